/*
 * Refresh-button handler that asks FeedBackWebActivity to reload the page of the activity given at
 * construction.
 */
package app.ads;

import com.cmcm.cmgame.activity.FeedBackWebActivity;
import com.cmcm.cmgame.misc.view.RefreshNotifyView;

public class FeedBackRefreshListener implements RefreshNotifyView.OnRefreshClickListener {
    public final FeedBackWebActivity activity;

    public FeedBackRefreshListener(FeedBackWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshClick() {
        FeedBackWebActivity.reloadPage(activity);
    }
}
