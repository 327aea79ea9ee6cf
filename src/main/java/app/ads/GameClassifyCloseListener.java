/*
 * Click handler that finishes the game classification activity it holds, regardless of which view
 * was clicked.
 */
package app.ads;

import android.view.View;

import com.cmcm.cmgame.activity.GameClassifyActivity;

public class GameClassifyCloseListener implements View.OnClickListener {
    public final GameClassifyActivity activity;

    public GameClassifyCloseListener(GameClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
