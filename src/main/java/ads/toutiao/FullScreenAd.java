/*
 * Loads a Toutiao full-screen video ad, reports each of its events and forwards them to the
 * optional rewardCallback. loadAd requests one ad with this object as listener;
 * onFullScreenVideoAdLoad keeps it and sets adAvailable, and onAdClose drops it and starts the
 * next load with the same ids. Every callback files an AdActionReport with its own event code, and
 * a finished video counts as a reward only when withReward is set.
 */
package ads.toutiao;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.ad.AdRewardCallback;
import app.http.SdkState;
import app.report.AdActionReport;
import app.report.BusinessH5ErrorReport;

/**
 * Full-screen video ad; withReward makes a completed video count as a reward for rewardCallback.
 */
public class FullScreenAd implements TTAdNative.FullScreenVideoAdListener,
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public Activity activity;
    public String adId;
    public String gameName;
    public String gameId;
    public TTAdNative adNative;
    public TTFullScreenVideoAd fullScreenVideoAd;
    public boolean adAvailable;
    /**
     * When false, a completed video is still reported but onRewardVerified is not called.
     */
    public boolean withReward;
    public AdRewardCallback rewardCallback;

    public FullScreenAd(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(String adId, String gameName, String gameId) {
        this.adId = adId;
        this.gameName = gameName;
        this.gameId = gameId;
        // The native loader is created once and reused; if creation throws, the error is reported
        // and nothing is requested, so the next loadAd tries again.
        if (adNative == null) {
            try {
                adNative = TTAdSdk.getAdManager().createAdNative(activity);
            } catch (Exception e) {
                BusinessH5ErrorReport.report("createAdNative-全屏视频", 0, e.getMessage());
                return;
            }
        }
        // This object receives both the load result and any error for the request.
        adNative.loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(adId).setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920).setOrientation(1).build(), this);
    }

    public void reportEvent(byte event) {
        new AdActionReport().report(gameName, adId, "", event, "全屏视频", gameName, "全屏视频", "今日头条");
    }

    /**
     * A failed load is counted as event 21 and also sent to the H5 error report with the SDK's
     * code and message; no new load is started here.
     */
    @Override
    public void onError(int code, String message) {
        reportEvent((byte) 21);
        BusinessH5ErrorReport.report("onError-全屏视频", code, message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        fullScreenVideoAd = ad;
        adAvailable = true;
        // Registering here routes the show, click, close, completion and skip events of this ad to
        // the methods below.
        ad.setFullScreenVideoAdInteractionListener(this);
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onAdShow() {
        reportEvent((byte) 1);
        // rewardCallback is optional, so every forward to it is null-checked.
        if (rewardCallback != null) {
            rewardCallback.onAdShow();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        reportEvent((byte) 2);
        SdkState.stop();
    }

    @Override
    public void onAdClose() {
        reportEvent((byte) 20);
        if (rewardCallback != null) {
            rewardCallback.onAdClose();
        }
        // A shown ad is used up; the next one is loaded at once.
        fullScreenVideoAd = null;
        loadAd(adId, gameName, gameId);
    }

    @Override
    public void onVideoComplete() {
        reportEvent((byte) 22);
        // Only completion leads to onRewardVerified; a skip goes through onSkippedVideo, which
        // forwards the skip and grants nothing.
        if (withReward && rewardCallback != null) {
            rewardCallback.onRewardVerified();
        }
    }

    @Override
    public void onSkippedVideo() {
        reportEvent((byte) 25);
        if (rewardCallback != null) {
            rewardCallback.onSkippedVideo();
        }
    }
}
