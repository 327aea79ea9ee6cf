/*
 * Reads each Toutiao ad slot id from the ttInfo of GameLauncher.config at call time, so every
 * getter sees the current config and throws a NullPointerException while config or ttInfo is null.
 */
package app.gamelist;

import game.ads.GameLauncher;
import util.logging.Logger;

/**
 * Toutiao ad ids of the AppConfig given to GameLauncher.init.
 */
public class AdIdConfig {
    public static AppConfig.TtAdIds getAdConfig() {
        return GameLauncher.config.ttInfo;
    }

    public static String getRewardVideoId() {
        return getAdConfig().rewardVideoId;
    }

    public static String getFullVideoId() {
        return getAdConfig().fullVideoId;
    }

    public static String getInteractionId() {
        return getAdConfig().expressInteractionId;
    }

    /**
     * The card ad id comes from the loadingNativeId field.
     */
    public static String getCardAdId() {
        return getAdConfig().loadingNativeId;
    }

    /**
     * The game list and the game end each have a native feed id and a separate express feed id.
     */
    public static String getGameListFeedAdId() {
        return getAdConfig().gamelistFeedId;
    }

    public static String getGameListExpressAdId() {
        return getAdConfig().gamelistExpressFeedId;
    }

    public static String getGameEndFeedAdId() {
        return getAdConfig().gameEndFeedAdId;
    }

    public static String getGameEndExpressAdId() {
        return getAdConfig().gameEndExpressFeedAdId;
    }

    /**
     * Only logs the current id; it loads or reserves nothing.
     */
    public static void prepareGameEndExpressSlot() {
        Logger.instance.debug("gamesdk_adId", "game end express id " + getGameEndExpressAdId());
    }

    public static void prepareGameListExpressSlot() {
        Logger.instance.debug("gamesdk_adId", "game list express id " + getGameListExpressAdId());
    }
}
