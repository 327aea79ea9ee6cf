/*
 * Click handler that picks one of two static handlers on H5GameActivity from two flags fixed at
 * construction.
 */
package app.ads;

import android.view.View;

import com.cmcm.cmgame.activity.H5GameActivity;

public class H5GameClickListener implements View.OnClickListener {

    public final H5GameActivity activity;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public H5GameClickListener(H5GameActivity activity, boolean flag1, boolean flag2) {
        this.activity = activity;
        this.firstFlag = flag1;
        this.secondFlag = flag2;
    }

    @Override
    public void onClick(View v) {
        // Only both flags true take the flagged path; true/false, false/true and false/false all
        // go to handleClick.
        if (firstFlag && secondFlag) {
            H5GameActivity.handleClickWithFlags(activity);
        } else {
            H5GameActivity.handleClick(activity);
        }
    }
}
