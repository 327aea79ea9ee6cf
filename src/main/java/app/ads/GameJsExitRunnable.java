/*
 * Runnable that, when run, finishes the activity referenced by the given JavaScript interface
 * object.
 */
package app.ads;

import com.cmcm.cmgame.activity.FeedBackWebActivity;

public class GameJsExitRunnable implements Runnable {

    public final FeedBackWebActivity.GameJsInterface gameJsInterface;

    public GameJsExitRunnable(FeedBackWebActivity.GameJsInterface gji) {
        this.gameJsInterface = gji;
    }

    @Override
    public void run() {
        gameJsInterface.activity.finish();
    }
}
