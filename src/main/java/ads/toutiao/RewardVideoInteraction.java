/*
 * Receives playback events for the loaded reward video, reports each one as a numbered event
 * through the controller and relays it to the controller's current listener. Two per-show flags
 * are reset in onAdShow: one records that a reward has been passed on, the other that the video
 * bar was already clicked. onRewardVerify and onAdClose check the reward flag before granting. On
 * close, this object detaches itself from the ad, clears the controller's ad and starts loading
 * the next one.
 */
package ads.toutiao;

import android.app.Activity;

import app.http.SdkState;
import util.logging.Logger;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cmcm.cmgame.activity.H5GameActivity;

public class RewardVideoInteraction implements TTRewardVideoAd.RewardAdInteractionListener {
    public final GameAdController adManager;
    /**
     * Set once onVideoComplete or onRewardVerify has run during the current show; reset in
     * onAdShow.
     */
    public boolean rewardTriggeredViaVideoComplete = false;
    /**
     * Set by the first bar click of a show, so that event 5 is recorded once per show; reset in
     * onAdShow.
     */
    public boolean playbackStartedByVideoBar = false;

    public RewardVideoInteraction(GameAdController controller) {
        adManager = controller;
    }

    /**
     * 视频播放结束
     */
    @Override
    public void onVideoComplete() {
        // Notifies without consulting the flag; afterwards, onRewardVerify and onAdClose see the
        // flag set and skip their own notification.
        rewardTriggeredViaVideoComplete = true;
        Logger.instance.debug("gamesdk_TTGameAd", "rewardVideoAd onVideoComplete");
        adManager.reportAdEvent((byte) 22);
        if (adManager.listener != null) {
            adManager.listener.onRewardVerified();
        }
    }

    /**
     * 视频播放出错
     */
    @Override
    public void onVideoError() {
        Logger.instance.debug("gamesdk_TTGameAd", "rewardVideoAd onVideoError");
        adManager.reportAdEvent((byte) 26);
        if (adManager.listener != null) {
            adManager.listener.onVideoError();
        }
    }


    /**
     * 激励视频广告奖励验证
     */
    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        // Notifies the listener unless onVideoComplete already did, then sets the flag so
        // onAdClose does not grant the reward a second time.
        if (!rewardTriggeredViaVideoComplete && adManager.listener != null) {
            adManager.listener.onRewardVerified();
        }
        rewardTriggeredViaVideoComplete = true;
        String logs = "rewardVideoAd onRewardVerify verify: " + rewardVerify + " amount: " + rewardAmount + " name: " + rewardName;
        Logger.instance.debug("gamesdk_TTGameAd", logs);
        // The listener is notified and event 23 reported whatever rewardVerify holds; that value
        // only appears in the log.
        adManager.reportAdEvent((byte) 23);
    }


    @Override
    public void onAdShow() {
        // Each show starts with both per-show flags cleared.
        rewardTriggeredViaVideoComplete = false;
        playbackStartedByVideoBar = false;
        Logger.instance.debug("gamesdk_TTGameAd", "rewardVideoAd show mRewardVideoADId: " + adManager.rewardVideoId);
        adManager.reportAdEvent((byte) 1);
        SdkState.stop();
        if (adManager.listener != null) {
            adManager.listener.onAdShow();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        Logger.instance.debug("gamesdk_TTGameAd", "rewardVideoAd onAdVideoBarClick");
        if (!playbackStartedByVideoBar) {
            adManager.reportAdEvent((byte) 5);
        }
        playbackStartedByVideoBar = true;
        // Event 2 is reported on every bar click, while event 5 is reported only on the first
        // click of a show.
        adManager.reportAdEvent((byte) 2);
        SdkState.stop();
    }

    //跳过视频激励回调
    @Override
    public void onSkippedVideo() {
        Logger.instance.debug("gamesdk_TTGameAd", "rewardVideoAd has onSkippedVideo");
        adManager.reportAdEvent((byte) 25);
        if (adManager.listener != null) {
            adManager.listener.onSkippedVideo();
        }
    }

    /**
     * 视频广告关闭回调
     */
    @Override
    public void onAdClose() {
        Activity activity = adManager.activity;
        // Only an H5GameActivity with its clear-reward flag set takes the first branch: the flag
        // is reset to false, event 29 is reported, and no reward is granted.
        boolean cmGameOverDetail = activity instanceof H5GameActivity && ((H5GameActivity) activity).getClearRewardFlag();
        String logs = "rewardVideoAd onAdClose clearTTRewardFlag: " + cmGameOverDetail;
        Logger.instance.debug("gamesdk_TTGameAd", logs);
        if (cmGameOverDetail) {
            ((H5GameActivity) adManager.activity).setClearRewardFlag(false);
            adManager.reportAdEvent((byte) 29);
            if (adManager.listener != null) {
                adManager.listener.onAdClose();
            }
        } else {
            adManager.reportAdEvent((byte) 20);
            SdkState.stop();
            if (adManager.listener != null) {
                adManager.listener.onAdClose();
            }

            // If neither onVideoComplete nor onRewardVerify ran during this show, closing still
            // grants the reward, after onAdClose has been delivered, and reports event 27.
            if (!rewardTriggeredViaVideoComplete) {
                adManager.reportAdEvent((byte) 27);
                if (adManager.listener != null) {
                    adManager.listener.onRewardVerified();
                }
            }
        }
        // Nulling the field makes showRewardAd treat the ad as gone until the load below delivers
        // a replacement.
        if (adManager.rewardVideoAd != null) {
            adManager.rewardVideoAd.setRewardAdInteractionListener(null);
            adManager.rewardVideoAd = null;
        }
        adManager.loadRewardAd();
    }
}
