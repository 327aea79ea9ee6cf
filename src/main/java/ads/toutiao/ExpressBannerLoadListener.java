/*
 * Receives the result of an express banner load request and passes the ads to the banner view. On
 * failure it logs the error, records event 21 through the banner view and files an error report.
 * On success it hands the whole list to the banner view, then renders the first ad and removes it
 * from the list.
 */
package ads.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import util.logging.Logger;
import app.report.BusinessH5ErrorReport;

import java.util.List;

public class ExpressBannerLoadListener implements TTAdNative.NativeExpressAdListener {
    public final AdBannerView expressBanner;

    public ExpressBannerLoadListener(AdBannerView expressBanner) {
        this.expressBanner = expressBanner;
    }

    @Override
    public void onError(int code, String message) {
        String logs = "loadExpressBannerAd  onError - code: " + code + " message: " + message;
        Logger.instance.debug("gamesdk_ExpressBanner", logs);
        expressBanner.reportEvent((byte) 21);
        BusinessH5ErrorReport.report("onError-模板banner", code, message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // An empty list is ignored: nothing is logged, rendered or reported.
        if (!ads.isEmpty()) {
            Logger.instance.debug("gamesdk_ExpressBanner", "load success express : " + ads.size());
            expressBanner.addAds(ads);
            ads.get(0).render();
            ads.remove(0);
        }
    }
}
