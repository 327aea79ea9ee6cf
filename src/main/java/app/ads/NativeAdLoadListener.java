/*
 * Receives the result of one InteractionAdView load request. Errors are logged, then reported as
 * action code 21 and as a business error. Loaded ads are queued and, when the request asked for
 * it, shown at once.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

import util.logging.Logger;
import app.report.BusinessH5ErrorReport;
import util.text.StringUtils;

public class NativeAdLoadListener implements TTAdNative.NativeAdListener {
    public final InteractionAdView owner;
    public final boolean showAfterLoad;

    public NativeAdLoadListener(InteractionAdView adView, boolean showAfterLoad) {
        this.owner = adView;
        this.showAfterLoad = showAfterLoad;
    }
    
    @Override
    public void onError(int code, String message) {
        String msg = "loadNativeAd onError code: " + code + " message: " + message;
        Logger.instance.debug("gamesdk_ttNativeAd", msg);
        this.owner.reportEvent((byte) 21);
        BusinessH5ErrorReport.report("onError-\u5f00\u5c4f\u5927\u5361", code, message);
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> ads) {
        // An empty result returns before anything else, so a show-on-arrival request then shows
        // nothing.
        if (ads.isEmpty()) {
            return;
        }
        for(TTNativeAd ttNativeAd: ads) {
        	String logMsg = StringUtils.builder("loadNativeAd onNativeAdLoad title:").append(ttNativeAd.getTitle()).append(" imageMode: ").append(ttNativeAd.getImageMode()).toString();
        	Logger.instance.debug("gamesdk_ttNativeAd", logMsg);
        }
        this.owner.pendingAds.addAll(ads);

        if (this.showAfterLoad) {
            // Uses the container, game and scene stored by loadAndShowAd. bindAndShowAd then
            // preloads with the flag off, so this chain does not repeat itself.
            this.owner.bindAndShowAd(this.owner.container, this.owner.gameName, this.owner.sceneName);
        }
    }
}
