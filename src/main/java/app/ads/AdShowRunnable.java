/*
 * When run, chooses between the helper's banner and the provider's interaction ad using the banner
 * probability from GameAdManager, trying the other if the first reports it did not show.
 */
package app.ads;

import com.cmcm.cmgame.activity.H5GameActivity;

import app.ad.GameAdManager;
import app.gamelist.CmGameUtils;
import util.text.StringUtils;
import util.logging.Logger;

public class AdShowRunnable implements Runnable {


    /**
     * The activity argument is not kept.
     */
    public AdShowRunnable(H5GameActivity activity) {
    }

    @Override
    public void run() {
        GameAdManager adManager = GameAdManager.getInstance();

        // The probability decides whether the provider or the helper is tried first
        if (adManager.bannerAdProbability > 0 && adManager.adProvider != null) {
            if (adManager.bannerAdProbability >= 100) {
                adManager.adProvider.showInteractionAd();
                return;
            }

            // Example with probability 30: n of 45 tries the helper banner first, while n of 10
            // tries the provider first.
            int n = CmGameUtils.randomBelow(100);
            Logger.instance.info("gamesdk_GameAd", StringUtils.concat("randValue: ", n));
            if (n >= adManager.bannerAdProbability) {
                if (!adManager.adHelper.showBannerAd()) {
                    adManager.adProvider.showInteractionAd();
                }
            } else {
                if (!adManager.adProvider.showInteractionAd()) {
                    adManager.adHelper.showBannerAd();
                }
            }
        } else {
            adManager.adHelper.showBannerAd();
        }
    }
}
