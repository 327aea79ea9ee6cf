/*
 * Forwards only ad-close events to the controller's current listener, when one is set; the reward,
 * skip, error and show callbacks do nothing. showRewardAd uses it when a full-screen ad replaces
 * the reward video.
 */
package ads.toutiao;

import app.ad.AdRewardCallback;

public class AdCallbackForwarder implements AdRewardCallback {
    public final GameAdController adManager;

    public AdCallbackForwarder(GameAdController controller) {
        adManager = controller;
    }

    @Override
    public void onRewardVerified() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onAdClose() {
        if (adManager.listener != null) {
            adManager.listener.onAdClose();
        }
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onAdShow() {

    }
}
