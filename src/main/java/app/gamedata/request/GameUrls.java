/*
 * Holds endpoint URLs and static entry points, each of which wraps one request task and hands it
 * to CmGameUtils.runWithTimeout, so every load or report runs asynchronously and the caller gets
 * nothing back. The URL constants are computed once, when the class is initialized, from
 * SdkState.channelId, SdkState.debug and SdkState.server. Those values must therefore be set
 * before this class is first used.
 */
package app.gamedata.request;

import app.gamelist.CmGameUtils;
import app.http.SdkState;

import java.util.concurrent.CountDownLatch;

public class GameUrls {
    /**
     * Each preloadConfig call replaces this with a new latch counting two; it stays null until the
     * first call.
     */
    public static CountDownLatch initLatch;

    public static final String GAME_INFO_URL =
            SdkState.channelId + "/xyx_sdk/config/get_game_info";

    public static final String STYLE3_TABS_URL =
            SdkState.channelId + "/xyx_sdk/config/get_style3_tabs";

    /**
     * SdkState.debug picks the test report host, and both report URLs make the same choice.
     */
    public static final String GAMETIME_REPORT_URL = SdkState.server((SdkState.debug ?
            "http://report-test.example" :
            "https://report.example") + "/xyxjili/gametime_report");

    public static final String GAMEDATA_REPORT_URL = SdkState.server((SdkState.debug ?
            "http://report-test.example" :
            "https://report.example") + "/xyxjili/gamedata/report");

    static {
        String support = SdkState.channelId + "/xyx_sdk/config/support";
    }

    public static void preloadConfig(boolean isLandScape) {
        // The new latch is assigned before the preload task is submitted.
        initLatch = new CountDownLatch(2);
        CmGameUtils.runWithTimeout(new PreloadConfigTask(isLandScape));
    }

    public static void loadStyle3Tabs() {
        CmGameUtils.runWithTimeout(new Style3TabsTask());
    }

    public static void loadQuitRecommend(String configId, boolean isLandScape) {
        // When isLandScape is true the shared default path is used and configId is ignored.
        String url = SdkState.server(isLandScape ?
                "https://config.example/gamesdk/default/cmgamesdk_quit_recommend_info.json" :
                "https://config.example/gamesdk/" + configId + "/cmgamesdk_quit_recommend_info.json");

        CmGameUtils.runWithTimeout(new QuitRecommendTask(url));
    }

    public static void loadGameInfo() {
        CmGameUtils.runWithTimeout(new GameInfoTask());
    }

    public static void reportGameData(String gameId, String gameData) {
        // When logging is disabled, the game data is dropped without making a request.
        if (!SdkState.logEnabled) {
            return;
        }

        CmGameUtils.runWithTimeout(new ReportGameDataTask(gameId, gameData));
    }

    public static void loadAdConfig(String configId, boolean isDefaultGame) {
        // isDefaultGame selects the shared default file; otherwise configId is inserted as a path
        // segment of the URL.
        String url = SdkState.server(isDefaultGame ?
                "https://config.example/gamesdk/default/cmgamesdk_ad_config.json" :
                "https://config.example/gamesdk/" + configId + "/cmgamesdk_ad_config.json");

        CmGameUtils.runWithTimeout(new GameAdConfigTask(url));
    }

    public static void reportPlayTime(String gameId, int gameTime) {
        CmGameUtils.runWithTimeout(new ReportPlayTimeTask(gameId, gameTime));
    }

    public static boolean initialized = false;

    public static boolean ready = false;
}
