/*
 * Handles the outcome of a reward-video load request started by loadRewardAd. On success, it
 * stores the ad in the controller and attaches the controller's shared rewardListener. On error,
 * it reports event 21 and an error record; when the replace switch is on, it also loads a
 * full-screen ad, so showRewardAd can fall back to it.
 */
package ads.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.gamelist.CmGameUtils;
import util.logging.Logger;
import app.report.BusinessH5ErrorReport;

public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    public final GameAdController adManager;

    public RewardVideoLoadListener(GameAdController controller) {
        adManager = controller;
    }

    @Override
    public void onError(int code, String message) {
        Logger.instance.error("gamesdk_TTGameAd", "loadRewardAd onError code: " + code + " message: " + message);
        adManager.reportAdEvent((byte) 21);
        BusinessH5ErrorReport.report("onError-游戏激励视频", code, message);
        // Config lookup failures are logged and swallowed, so this error callback does not throw.
        try {
            boolean replaceRewardADSwitch = CmGameUtils.getAdConfigValue("", "replace_rewardvideo", false, boolean.class);
            if (replaceRewardADSwitch) {
                adManager.loadFullScreenAd();
            }
        } catch (Exception e) {
            Logger.instance.error("gamesdk_TTGameAd", "loadRewardAd onError exception: " + e.getMessage());
        }

    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        Logger.instance.debug("gamesdk_TTGameAd", "loadRewardAd onRewardVideoAdLoad");
        adManager.rewardVideoAd = ad;
        adManager.rewardVideoAd.setRewardAdInteractionListener(adManager.rewardListener);
    }

    @Override
    public void onRewardVideoCached() {
        Logger.instance.debug("gamesdk_TTGameAd", "loadRewardAd onRewardVideoCached");
    }
}
