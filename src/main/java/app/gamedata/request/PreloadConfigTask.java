/*
 * Starts the quit-recommendation, game-list and tabs loads, then waits up to 25 seconds on
 * GameUrls.initLatch before marking setup done.
 */
package app.gamedata.request;

import app.http.NamedRunnable;
import app.http.SdkState;

import java.util.concurrent.TimeUnit;

/**
 * Fetches the quit list, the game list and the tabs; ready once the last two have answered.
 */
public final class PreloadConfigTask implements NamedRunnable {
    private final boolean isLandscape;

    public PreloadConfigTask(boolean isLandscape) {
        this.isLandscape = isLandscape;
    }

    @Override
    public void run() {
        GameUrls.loadQuitRecommend(SdkState.appId, isLandscape);
        GameUrls.loadGameInfo();
        GameUrls.loadStyle3Tabs();
        try {
            // ready becomes true only if the latch reached zero in time; a timeout stores false,
            // and an interrupt leaves ready unchanged.
            GameUrls.ready = GameUrls.initLatch.await(25, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
        }
        // Set after the wait in every case, so it means waiting is over, not that the data
        // arrived.
        GameUrls.initialized = true;
    }

    @Override
    public String getTaskName() {
        return "preloadConfig";
    }
}
