/*
 * Runnable that logs a debug line and then finishes the game activity, so the log is written
 * before finish() is requested.
 */
package app.ads;

import com.cmcm.cmgame.activity.H5GameActivity;

import util.logging.Logger;

public class H5GameFinishRunnable implements Runnable {
    public final H5GameActivity activity;

    public H5GameFinishRunnable(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.instance.debug("gamesdk_h5gamepage", "setGameName finish()");
        activity.finish();
    }
}
