/*
 * Lets the game page ask for a reward video. The bridge call is handed to the activity's UI thread
 * because JavaScript calls arrive on another thread.
 */
package com.cmcm.cmgame.activity;

import android.webkit.JavascriptInterface;

import app.ads.RewardVideoJsRunnable;

/**
 * Holder of the "RewardVideo" JavaScript interface of the game page.
 */
public class RewardVideoJs {
    public final H5GameActivity activity;

    public RewardVideoJs(H5GameActivity activity) {
        this.activity = activity;
    }

    public class RewardVideoJsInterface {
        public final RewardVideoJs rewardVideoJs = RewardVideoJs.this;

        @JavascriptInterface
        public void showRewardVideo() {
            activity.runOnUiThread(new RewardVideoJsRunnable(this));
        }
    }
}
