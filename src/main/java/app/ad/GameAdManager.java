/*
 * Keeps one shared set of ad settings and the two ad back ends for the current game. initAd fills
 * it: per-game delays, the reward, banner and interaction probabilities, a fresh helper controller
 * and, when the optional SDK is present, a provider created by reflection. loadRewardAd and the
 * runnables in app.ads then read these public fields through getInstance() to decide which back
 * end loads or shows an ad.
 */
package app.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.lang.reflect.Constructor;

import game.ads.GameLauncher;
import ads.toutiao.GameAdController;
import app.gamelist.CmGameUtils;
import util.text.StringUtils;
import util.logging.Logger;

public class GameAdManager {
    public static GameAdManager instance;

    /**
     * Null unless the reflective load in initAd succeeds, so callers check it before use.
     */
    public GameAdProvider adProvider;

    public GameAdController adHelper;

    public String gameId;
    public int firstInteractionDelay;
    public int dailyDelay;
    /**
     * Reward and banner probabilities act as percentages: 0 or less means only the helper is used,
     * and 100 or more means only the provider is used when one exists.
     */
    public int rewardAdProbability;
    public int bannerAdProbability;
    public int interAdProbability;

    public void initAd(Activity activity, GameInfo gameInfo,
                       ViewGroup bannerContainer, ViewGroup interactionContainer) {
        // Returns before touching any field, so values from an earlier call stay in place.
        if (gameInfo == null) {
            Logger.instance.info("gamesdk_GameAd", "initAd fail and gameInfo is null");
            return;
        }

        gameId = gameInfo.getGameId();
        // Per-game values with defaults 2 and 1; this code only stores them and does not read
        // them.
        firstInteractionDelay = CmGameUtils.getAdConfigValue(gameId, "firstinteractiondelay",
                2, int.class);
        dailyDelay = CmGameUtils.getAdConfigValue(gameId, "dailydelay",
                1, int.class);
        // A negative value means no override is set, so the remote config is used
        rewardAdProbability = GameLauncher.AdConfigConstants.rewardAdProbability;
        if (rewardAdProbability < 0) {
            rewardAdProbability = CmGameUtils.getAdConfigValue("", "rv_ad_p",
                    0, Integer.class);
        }

        bannerAdProbability = GameLauncher.AdConfigConstants.bannerAdProbability;
        if (bannerAdProbability < 0) {
            bannerAdProbability = CmGameUtils.getAdConfigValue("", "bn_ad_p",
                    100, Integer.class);
        }

        interAdProbability = GameLauncher.AdConfigConstants.interAdProbability;
        if (interAdProbability < 0) {
            interAdProbability = CmGameUtils.getAdConfigValue("", "exi_ad_p",
                    0, Integer.class);

        }


        Logger.instance.info("gamesdk_GameAd",
                StringUtils.newBuilder("initAd mRewardAdProbability: ").append(rewardAdProbability)
                        .append(" mBannerAdProbability: ").append(bannerAdProbability)
                        .append(" mInterAdProbability: ").append(interAdProbability).toString()
        );

        // Rebuilt on every call that gets past the null check, replacing any earlier helper.
        adHelper = new GameAdController(activity, gameInfo, bannerContainer,
                interactionContainer);

        // The GDT provider is optional and loaded by reflection
        if (CmGameUtils.isGdtSdkPresent()) {
            try {
                Class<?> clazz = Class.forName("com.cmgame.gdtfit.GDTGameAd");
                Constructor<?> constructor = clazz.getConstructor();

                Object providerObj = constructor.newInstance();
                adProvider = (GameAdProvider) providerObj;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (adProvider != null) {
            adProvider.initAd(activity, gameInfo,
                    bannerContainer, interactionContainer);
        } else {
            Logger.instance.info("gamesdk_GameAd", "initAd and gdtGameAd is null");
        }

    }

    public void loadRewardAd() {
        if (rewardAdProbability > 0 && adProvider != null) {
            if (rewardAdProbability >= 100) {
                adProvider.loadRewardAd();
                return;
            }

            // With a probability between 1 and 99 both back ends load, helper first; within this
            // class adProvider is only set after the helper is built, so adHelper is not null
            // here.
            adHelper.loadRewardAd();
            adProvider.loadRewardAd();
        } else if (adHelper != null) {
            adHelper.loadRewardAd();
        }

    }

    /**
     * Rechecks under the class lock before creating the instance.
     */
    public static GameAdManager getInstance() {
        if (instance == null) {
            synchronized (GameAdManager.class) {
                if (instance == null) {
                    instance = new GameAdManager();
                }
            }
        }
        return instance;
    }
}
