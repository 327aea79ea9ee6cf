/*
 * Turns a banner ad's interaction callbacks into action reports on the owning BannerAd. Both click
 * callbacks report code 2 on every call, while a show reports code 1 only the first time. Each
 * reporting path then calls SdkState.stop().
 */
package app.ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import app.http.SdkState;
import util.logging.Logger;

public class BannerAdInteractionListener implements TTNativeAd.AdInteractionListener {
    public final BannerAd owner;

    public BannerAdInteractionListener(BannerAd ad) {
        this.owner = ad;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ttNativeAd) {
    	Logger.instance.debug("gamesdk_ttBannerAd", "NativeBanner  onAdClicked");
        this.owner.reportEvent((byte) 2);
    	String sceneId = this.owner.sceneName;
    	SdkState.stop();
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
    	Logger.instance.debug("gamesdk_ttBannerAd", "NativeBanner  onAdCreativeClick");
        this.owner.reportEvent((byte) 2);
    	String sceneId = this.owner.sceneName;
    	SdkState.stop();
    }

    @Override
    public void onAdShow(TTNativeAd ttNativeAd) {
        // Only the first show is reported
        if (!this.owner.adShown) {
            this.owner.adShown = true;
            Logger.instance.debug("gamesdk_ttBannerAd", "NativeBanner onAdShow");
            this.owner.reportEvent((byte) 1); 
            String sceneId = this.owner.sceneName;
            SdkState.stop();
        } else {
            Logger.instance.debug("gamesdk_ttBannerAd", "NativeBanner onAdShow and not report");
        }
    }
}
