/*
 * Makes a clicked view act like the system back key by calling the activity's onBackPressed, so
 * both paths share one handling.
 */
package app.ads;

import android.view.View;

import com.cmcm.cmgame.activity.CommonWebviewActivity;

public class CommonWebviewBackListener implements View.OnClickListener {
    public final CommonWebviewActivity activity;

    public CommonWebviewBackListener(CommonWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
