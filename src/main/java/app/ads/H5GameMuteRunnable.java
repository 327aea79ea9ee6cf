/*
 * Runnable that logs, then has the game page evaluate its mute() script function, passing no
 * result callback.
 */
package app.ads;

import com.cmcm.cmgame.activity.H5GameActivity;

import util.logging.Logger;

public class H5GameMuteRunnable implements Runnable {
    public final H5GameActivity activity;

    public H5GameMuteRunnable(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.instance.debug("gamesdk_h5gamepage", "mute");
        H5GameActivity.loadJavascript(activity, "javascript:mute()", null);
    }
}
