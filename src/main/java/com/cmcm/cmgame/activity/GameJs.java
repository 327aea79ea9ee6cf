/*
 * Gives the game page a game-token lookup and game-data reporting. The inner interface object
 * reads the game id from the owning H5GameActivity at the time of each call.
 */
package com.cmcm.cmgame.activity;

import android.webkit.JavascriptInterface;

import app.gamedata.request.GameTokenManager;
import app.gamedata.request.GameUrls;

/**
 * Holder of the "GameJs" JavaScript interface of the game page: game token and game data.
 */
public class GameJs {
    public final H5GameActivity activity;

    public GameJs(H5GameActivity activity) {
        this.activity = activity;
    }

    public class GameJsInterface {
        @JavascriptInterface
        public String getGameToken() {
            return GameTokenManager.getGameToken();
        }

        @JavascriptInterface
        public void reportGameData(String gameData) {
            GameUrls.reportGameData(activity.getGameId(), gameData);
        }
    }
}
