/*
 * Tracks whether the reward was earned during one reward ad and passes that flag to the activity
 * when the ad closes; a video error calls the page's onAdShowFailed() script instead.
 */
package app.ads;

import com.cmcm.cmgame.activity.H5GameActivity;

import app.ad.AdRewardCallback;
import util.logging.Logger;

public class H5GameRewardAdListener implements AdRewardCallback {
    public final H5GameActivity activity;
    public boolean rewardEarned;

    public H5GameRewardAdListener(H5GameActivity activity) {
        this.activity = activity;
        this.rewardEarned = false;
    }

    @Override
    public void onRewardVerified() {
        rewardEarned = true;
    }

    @Override
    public void onVideoError() {
        Logger.instance.debug("gamesdk_h5gamepage", "showRewardAd onVideoError");
        H5GameActivity.loadJavascript(activity, "javascript:onAdShowFailed()", null);
    }

    @Override
    public void onAdClose() {
        Logger.instance.debug("gamesdk_h5gamepage", "showRewardAd onAdClose");
        H5GameActivity.onRewardAdClosed(activity, rewardEarned);
    }

    @Override
    public void onAdShow() {
        // Showing or skipping clears the flag, so show, verify, close passes true, while verify
        // then skip then close passes false.
        rewardEarned = false;
    }

    @Override
    public void onSkippedVideo() {
        rewardEarned = false;
    }
}
