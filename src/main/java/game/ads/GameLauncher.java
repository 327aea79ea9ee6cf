/*
 * Static front for a game SDK. init copies the AppConfig into SdkState and AdConfigConstants,
 * creates the key-value store and begins loading configs. The list, tab, lookup and start methods
 * then read that shared static state, so init must run first. startGame records recent plays in
 * the store and refreshes the token before it opens H5GameActivity.
 */
package game.ads;

import android.app.Application;
import android.text.TextUtils;

import app.data.AdConfigHolder;
import app.gamedata.request.GameTokenManager;
import app.gamedata.request.GameUrls;
import app.gamelist.AppConfig;
import app.gamelist.CmGameUtils;
import app.http.SdkState;
import app.http.SharedPrefsKeyValueStore;
import app.http.StoreRegistry;

import com.cmcm.cmgame.activity.H5GameActivity;
import com.cmcm.cmgame.bean.PlayGameBean;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.List;

import account.AccountManager;
import util.logging.AndroidLogger;
import util.logging.Logger;

/**
 * Entry point of the game SDK: set-up, the game list and tabs, and game start.
 */
public class GameLauncher {
    /**
     * Holds a default AppConfig until init replaces it.
     */
    public static AppConfig config = new AppConfig();

    public static class Holder {
        /**
         * Created on first access to Holder, through class-loading lazy initialisation.
         */
        public static final GameLauncher instance = new GameLauncher();
    }

    /**
     * Values of the AppConfig given to init; a negative probability means none is set.
     */
    public static class AdConfigConstants {
        public static String APP_ID = "";
        public static int rewardAdProbability = -1;
        public static int bannerAdProbability = -1;
        public static int interAdProbability = -1;
        public static AppConfig.GameListAdConfig gameListAdConfig = new AppConfig.GameListAdConfig();
        public static DefaultIds defaultIds = new DefaultIds();
    }

    /**
     * Ad ids used when the app gives none; the SDK has none built in.
     */
    public static class DefaultIds {
        public String interactionId = "";
        public String expressBannerId = "";
        public String nativeBannerId = "";
    }

    /**
     * appHost is the base URL of the game list and tabs.
     */
    public static void init(Application app, AppConfig cfg, ClickGuard imageLoader, boolean debug) {
        config = cfg;
        SdkState.application = app;
        SdkState.appContext = app;
        SdkState.appId = cfg.appId;
        // appHost is stored under channelId in SdkState.
        SdkState.channelId = cfg.appHost;
        SdkState.debug = debug;
        SdkState.imageLoader = imageLoader;
        // The quit-tip text is stored in SdkState.tag and the recommend flag in SdkState.enabled.
        SdkState.tag = cfg.quitGameConfirmTip;
        SdkState.enabled = cfg.quitGameConfirmRecommend;
        // The store must exist before startGame or getPlayingCount writes to
        // StoreRegistry.defaultStore.
        StoreRegistry.defaultStore = new SharedPrefsKeyValueStore(app);
        if (debug) {
            // The Android logger is installed only in debug mode.
            Logger.setInstance(new AndroidLogger());
        }
        AdConfigConstants.APP_ID = cfg.appId;
        AdConfigConstants.rewardAdProbability = cfg.rvAdP;
        AdConfigConstants.bannerAdProbability = cfg.bnAdP;
        AdConfigConstants.interAdProbability = cfg.exiAdP;
        AdConfigConstants.gameListAdConfig = cfg.gameListAd;
        CmGameUtils.initInfocReporter(app);
        // The flag is set before the config loads begin.
        SdkState.sdkInitialized = true;
        // cfg.isDefaultGameList() is passed along with the app id to the ad config load.
        GameUrls.loadAdConfig(cfg.appId, cfg.isDefaultGameList());
        GameUrls.preloadConfig(false);
    }

    public static List<GameInfo> getGameInfoList() {
        CmGameSdkInfo info = CmGameUtils.loadGameSdkInfo();
        // Returns null when no SDK info is available, and the callers below handle that.
        return info == null ? null : info.getGameList();
    }

    public static List<CmGameClassifyTabInfo> getClassifyTabs() {
        // Returns null until classifyTabsInfo has been loaded.
        return AdConfigHolder.classifyTabsInfo == null ? null : AdConfigHolder.classifyTabsInfo.getTabs();
    }

    public static GameInfo getGameInfoByGameId(String gameId) {
        List<GameInfo> games = getGameInfoList();
        if (games != null) {
            for (GameInfo game : games) {
                // TextUtils.equals treats two nulls as equal and does not throw on null.
                if (TextUtils.equals(game.getGameId(), gameId)) {
                    return game;
                }
            }
        }
        return null;
    }

    public static boolean hasGame(String gameId) {
        return getGameInfoByGameId(gameId) != null;
    }

    /**
     * Adds the game to the recently played list (last 10 kept) and opens it.
     */
    public static void startGame(String gameId) {
        GameInfo game = getGameInfoByGameId(gameId);
        if (game == null) {
            Logger.instance.error("gamesdk_start", "no game " + gameId);
            return;
        }
        // Nine earlier games plus this one gives the ten kept entries.
        List<PlayGameBean> played = CmGameUtils.getLastPlayGames(9);
        played.add(new PlayGameBean(gameId));
        // The whole list is saved as JSON under "LASTPLAY_GAMELIST".
        StoreRegistry.defaultStore.putString2("LASTPLAY_GAMELIST", CmGameUtils.toJson(played));
        // The token refresh runs before the game page opens.
        Holder.instance.onGameStart();
        H5GameActivity.start(SdkState.appContext, game, null);
    }

    /**
     * The online count the game list shows for this game: the stored count (a random default)
     * plus randomBelow(50), written back, so it grows on every bind.
     */
    public static int getPlayingCount(String gameId) {
        // Example: a stored value of 15000 plus a draw of 23 gives 15023. On the first call, the
        // stored value is a random default between 10000 and 20000.
        int count = CmGameUtils.getPrefInt(gameId, CmGameUtils.randomInRange(10000, 20000)) + CmGameUtils.randomBelow(50);
        // Saved back so the next call starts from the raised count.
        StoreRegistry.defaultStore.putInt2(gameId, count);
        return count;
    }

    public static void initAccount() {
        AccountManager.instance.initAccount();
    }

    public static String getSdkVersion() {
        return SdkState.getSdkVersion();
    }

    public static String getCubeVersion() {
        // Always returns the constant "1".
        return "1";
    }

    /**
     * Refreshes the game token the game page asks for.
     */
    public void onGameStart() {
        GameTokenManager.getGameToken();
    }

    // The app registers no callbacks with the SDK, so its removals find none.
    public static void removeGameClickCallback() {}
    public static void removeGamePlayTimeCallback() {}
    /**
     * Each of these removals does nothing.
     */
    public static void removeGameAdCallback() {}
    public static void removeGameAccountCallback() {}
    public static void removeGameStateCallback() {}
    public static void removeMoveGameCallback() {}
    public static void removeGameExitInfoCallback() {}
    public static void removeGameLoadingCallback() {}
}
