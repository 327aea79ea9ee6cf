/*
 * Handles the result of a banner load request. Errors are logged and reported twice, as ad action
 * code 21 and as a business error with the SDK code and message. Successful results are logged and
 * queued on the owning BannerAd without being shown.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

import util.logging.Logger;
import app.report.BusinessH5ErrorReport;
import util.text.StringUtils;

public class BannerAdLoadListener implements TTAdNative.NativeAdListener {
    public final BannerAd owner;

    public BannerAdLoadListener(BannerAd ad) {
        this.owner = ad;
    }

    @Override
    public void onError(int code, String message) {
        String msg = "loadBannerAd ADId onError code: " + code + " message: " + message;
        Logger.instance.debug("gamesdk_ttBannerAd", msg);
        this.owner.reportEvent((byte) 21);
        BusinessH5ErrorReport.report("onError-\u539f\u751fbanner", code, message);
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> ads) {
        String msg;
        // An empty result changes nothing; otherwise every ad is appended to pendingAds, so
        // repeated loads accumulate.
        if (!ads.isEmpty()) {
            for (TTNativeAd ttNativeAd : ads) {
                msg = StringUtils.builder("loadBannerAd onNativeAdLoad:").append(ttNativeAd.getTitle()).append(",").append(ttNativeAd.getImageMode()).toString();
                Logger.instance.debug("gamesdk_ttBannerAd", msg);
            }
            this.owner.pendingAds.addAll(ads);
        }
    }
}
