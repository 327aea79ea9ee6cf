/*
 * Keeps one process-wide InteractionAdView for the card ad and gates it with the
 * loading_cardad_switch config value, which defaults to on. loadAd preloads an ad into the view's
 * queue. showAd either binds a queued ad right away or, on first use, creates the view and loads
 * with show-on-arrival.
 */
package app.ads;

import android.text.TextUtils;
import android.view.ViewGroup;

import app.gamelist.AdIdConfig;
import app.gamelist.CmGameUtils;
import util.logging.Logger;

public class CardAdManager {
    public static CardAdManager instance;
    public InteractionAdView interactionAd;

    public CardAdManager() {

    }

    /**
     * Creates the single instance lazily, checking again inside the class lock so that two threads
     * do not both create one.
     */
    public static CardAdManager getInstance() {
        if (instance == null) {
            synchronized (CardAdManager.class) {
                if (instance == null) {
                    instance = new CardAdManager();
                }
            }
        }

        return instance;
    }

    public void loadAd() {
       boolean  adSwitch = CmGameUtils.getAdConfigValue("","loading_cardad_switch", true, boolean.class);
        if (!adSwitch) {
            Logger.instance.info("gamesdk_ttNativeAdM", "loadAd adSwitch is false");
            return;
        }
        
        String adId = AdIdConfig.getCardAdId();
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        if (this.interactionAd == null) {
            this.interactionAd = new InteractionAdView(adId);
        }
        // Preload only: the load listener queues the ad without showing it.
        this.interactionAd.loadAd(false);
    }

    public boolean showAd(ViewGroup container, String gameId, String sceneId) {
        boolean  adSwitch = CmGameUtils.getAdConfigValue("","loading_cardad_switch", true, boolean.class);
        if (!adSwitch) {
            Logger.instance.info("gamesdk_ttNativeAdM", "showAd adSwitch is false");
            return false;
        }
        // On first use no ad can be queued yet, so the view loads and shows once the load returns;
        // true here means a request was started, not that an ad is visible.
        if (this.interactionAd == null) {
            String adId = AdIdConfig.getCardAdId();
            if (TextUtils.isEmpty(adId)) {
                return false;
            }
            this.interactionAd = new InteractionAdView(adId);
            this.interactionAd.loadAndShowAd(container, gameId, sceneId);
            return true;
        }
        // When the queue is empty the view hides itself, starts a preload and returns false.
        return this.interactionAd.bindAndShowAd(container, gameId, sceneId);
    }
}
