/*
 * Click handler that finishes the feedback activity it was built with, whichever view was clicked.
 */
package app.ads;

import android.view.View;

import com.cmcm.cmgame.activity.FeedBackWebActivity;

public class FeedBackCloseListener implements View.OnClickListener {
    public final FeedBackWebActivity activity;

    public FeedBackCloseListener(FeedBackWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
