/*
 * Forwards a refresh-button click from RefreshNotifyView to H5GameActivity.handleRefreshClick for
 * the activity the listener was built with.
 */
package app.ads;

import com.cmcm.cmgame.activity.H5GameActivity;
import com.cmcm.cmgame.misc.view.RefreshNotifyView;

public class H5RefreshListener implements RefreshNotifyView.OnRefreshClickListener {
    public final H5GameActivity activity;

    public H5RefreshListener(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshClick() {
        H5GameActivity.handleRefreshClick(this.activity);
    }
}
