/*
 * Hides whichever banner the helper currently holds, then asks the provider to hide its own
 * banner.
 */
package app.ads;

import android.view.View;

import com.cmcm.cmgame.activity.H5GameActivity;

import app.ad.GameAdManager;
import ads.toutiao.AdBannerView;
import app.ads.BannerAd;
import ads.toutiao.GameAdController;
import util.logging.Logger;

public class BannerAdHideRunnable implements Runnable {
    /**
     * The activity argument is not kept.
     */
    public BannerAdHideRunnable(H5GameActivity activity) {
    }

    @Override
    public void run() {
        GameAdManager gameAd = GameAdManager.getInstance();
        GameAdController adHelper = gameAd.adHelper;
        if (adHelper != null) {
            // The helper's views are touched only while its activity is alive; the provider call
            // below runs either way.
            if (adHelper.activity != null
                    && !adHelper.activity.isDestroyed()
                    && !adHelper.activity.isFinishing()) {

                // Only one banner is hidden, checked in order: express banner, native banner, then
                // the bare container.
                if (adHelper.expressBanner != null) {
                    AdBannerView bannerView = adHelper.expressBanner;
                    if (bannerView.container != null) {
                        bannerView.container.setVisibility(View.GONE);
                        // State 3 is set only when the express banner has a container to hide.
                        bannerView.state = 3;
                    }
                } else if (adHelper.bannerAd != null) {
                    BannerAd nativeBanner = adHelper.bannerAd;
                    if (nativeBanner.bannerView != null) nativeBanner.bannerView.setVisibility(View.GONE);
                } else if (adHelper.bannerContainer != null) {
                    adHelper.bannerContainer.setVisibility(View.GONE);
                }
            } else {
                Logger.instance.info("gamesdk_TTGameAd", "hideBannerAd activity destroyed");
            }
        }

        if (gameAd.adProvider != null) {
            gameAd.adProvider.hideBannerAd();
        }
    }
}
