/*
 * Click handler that asks for an immediate play-time report and then quits the game, so the report
 * is requested before the activity's quit logic runs.
 */
package app.ads;

import android.view.View;

import com.cmcm.cmgame.activity.H5GameActivity;

import game.ads.PlayTimeReporter;

public class H5GameQuitListener implements View.OnClickListener {

    public final H5GameActivity activity;

    public H5GameQuitListener(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PlayTimeReporter.getInstance().reportNow();
        H5GameActivity.quitGame(activity);
    }
}
