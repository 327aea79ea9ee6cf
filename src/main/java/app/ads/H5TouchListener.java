/*
 * Watches touches on a view of the H5 game screen: every event is fed to PlayTimeReporter and the
 * activity is told of the touch.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.cmcm.cmgame.activity.H5GameActivity;

import game.ads.PlayTimeReporter;

public class H5TouchListener implements View.OnTouchListener {
    public final H5GameActivity activity;

    public H5TouchListener(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PlayTimeReporter.getInstance().onTouchEvent(event);
        H5GameActivity.onUserTouch(this.activity);
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
