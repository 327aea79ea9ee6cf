/*
 * Robolectric tests that drive the games tab, the SDK's game page with its ads, play-time report
 * and quit dialog, and the SDK's other web pages. A local game server serves them all; it is
 * started once for the class, and each test also gets its own backend. The server's URL goes into
 * the cmgame.host and cmgame.servers system properties before any test runs. The server records
 * request paths in received and request bodies in bodies, and tests read these to check what was
 * reported. Helpers build MainActivity with a stored token, open each screen from the last started
 * intent, and call the WebView client's callbacks by hand.
 */
package com.talvinex.bumanman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ad.GameAdManager;
import app.ad.GameAdProvider;
import app.gamedata.request.GameUrls;
import app.http.FileUtils;
import backend.BackendServer;
import com.cmcm.cmgame.activity.CommonWebviewActivity;
import com.cmcm.cmgame.activity.FeedBackWebActivity;
import com.cmcm.cmgame.activity.GameClassifyActivity;
import com.cmcm.cmgame.activity.GameJs;
import com.cmcm.cmgame.activity.H5GameActivity;
import com.cmcm.cmgame.activity.LuckyDrawActivity;
import com.cmcm.cmgame.activity.RewardVideoJs;
import com.talvinex.bumanman.fragment.WanWanFragment;
import com.talvinex.bumanman.ui.AcyWanWan;
import com.talvinex.bumanman.ui.MainActivity;
import game.ads.GameLauncher;
import gameserver.GameServer;
import infoc.log.AppUtils;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The games tab, a game's page with its ads and play time, the quit dialog and the SDK's other pages. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /**
     * One server for the whole class; the static helpers and every test take its address only from
     * url().
     */
    static GameServer games;
    private BackendServer backend;

    @BeforeClass
    public static void startGames() throws IOException {
        games = GameServer.start(0);
        // Set in @BeforeClass, before any test builds an activity, so code that reads these
        // properties sees the local server.
        System.setProperty("cmgame.host", games.url());
        System.setProperty("cmgame.servers", games.url());
    }

    @AfterClass
    public static void stopGames() { games.stop(); }

    @Before
    public void setUp() {
        // A fresh backend per test, stopped in tearDown, so each test's tokens and task counts
        // start from nothing.
        backend = TestEnv.backend();
        // Each test blocks until GameUrls.initLatch has counted down to zero before it touches any
        // game list.
        TestEnv.waitFor(() -> GameUrls.initLatch.getCount() == 0);
    }

    @After
    public void tearDown() { backend.stop(); }

    /**
     * Pops the next intent the application started, or null when none is left. Tests use it both
     * to open the started screen and, with assertNull, to show that nothing was started.
     */
    static Intent next() { return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); }

    MainActivity main() {
        // The "harmony" flag and a new backend token are stored in the "user" prefs before
        // MainActivity is built, so the screen comes up logged in.
        AppUtils.putBoolean(RuntimeEnvironment.getApplication(), "user", "harmony", true);
        AppUtils.putString(RuntimeEnvironment.getApplication(), "user", "token", backend.store.newToken());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    WanWanFragment gamesTab() {
        // The games entry starts AcyWanWan, which is built from that intent; its first fragment is
        // taken as the games tab.
        main().wanwan.performClick();
        AcyWanWan acy = Robolectric.buildActivity(AcyWanWan.class, next()).setup().get();
        WanWanFragment f = (WanWanFragment) acy.getSupportFragmentManager().getFragments().get(0);
        // The "more" list fills after setup returns, so this waits until at least one row is
        // drawn.
        TestEnv.waitFor(() -> f.recyclerViewMore.getChildCount() > 0);
        return f;
    }

    /** Starts a game as the SDK does and opens its page; the WebView reports the page finished. */
    static H5GameActivity play(String gameId) {
        GameLauncher.startGame(gameId);
        // open() pops the intent that startGame fired; if startGame started nothing, next() gives
        // null and the build below has no intent.
        return open(next());
    }

    /**
     * Builds the game page from the intent. The shadow WebView loads nothing, so onPageStarted and
     * then onPageFinished are called here with the last loaded URL. Waiting for loadingView to be
     * hidden shows that the page-finished handling ran.
     */
    static H5GameActivity open(Intent intent) {
        H5GameActivity game = Robolectric.buildActivity(H5GameActivity.class, intent).setup().get();
        WebView view = game.webViewModule.webView;
        web(game).getWebViewClient().onPageStarted(view, web(game).getLastLoadedUrl(), null);
        web(game).getWebViewClient().onPageFinished(view, web(game).getLastLoadedUrl());
        TestEnv.waitFor(() -> game.loadingView.getVisibility() == View.GONE);
        return game;
    }

    /**
     * Shadow of the game page's WebView, giving access to its client, its JS interfaces and the
     * URLs and scripts it was asked to load.
     */
    static ShadowWebView web(H5GameActivity game) { return Shadow.extract(game.webViewModule.webView); }

    static String text(View item, int id) { return ((TextView) item.findViewById(id)).getText().toString(); }

    /**
     * A dynamic proxy for WebResourceRequest. Every call on it returns the parsed Uri, so it
     * serves only where the code under test reads getUrl().
     */
    static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(GamesTest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> Uri.parse(url));
    }

    static void touch(H5GameActivity game, int action) {
        // The down time and the event time are both the current uptime, which the tests move
        // forward with SystemClock.sleep.
        long t = SystemClock.uptimeMillis();
        game.webViewModule.webView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
    }

    @Test
    public void gamesTabListsHotAndAllGamesAndTapStartsGameAndTask11() {
        WanWanFragment f = gamesTab();
        // The often-played section stays hidden until a game has been started from this tab.
        assertEquals(View.GONE, f.linofTen.getVisibility());
        // The server's list gives 3 hot games and 6 games in the full list; row 1 of the hot list
        // is the snake game.
        assertEquals(3, f.recyclerViewRecommend.getAdapter().getItemCount());
        assertEquals("贪吃蛇", text(f.recyclerViewRecommend.getChildAt(1), R.id.name));
        assertEquals(6, f.recyclerViewMore.getAdapter().getItemCount());
        // Row 2 of the full list is gomoku; its start intent carries the game as JSON in the
        // game_info extra.
        f.recyclerViewMore.getChildAt(2).performClick();
        assertTrue(next().getStringExtra("game_info").contains("\"gameId\":\"gomoku\""));
        // Starting a game also reports task 11 to the backend, and the count reaches exactly one.
        TestEnv.waitFor(() -> backend.store.taskCount(11) == 1);
        // After the start, the often-played list shows the single game played, and its section
        // becomes visible.
        TestEnv.waitFor(() -> f.recyclerViewOftenPlay.getChildCount() == 1);
        assertEquals(View.VISIBLE, f.linofTen.getVisibility());
    }

    @Test
    public void withoutTheServersGameListTheBundledGamesAreListedAndPlayStartsTheFirst() {
        // What the SDK saved of the server's list is gone: as on a phone that never reached the game server.
        new File(FileUtils.getCacheDir(RuntimeEnvironment.getApplication()), "cmgamenetinfo.json").delete();
        // Without the saved list, only the 3 bundled games are listed instead of the server's 6.
        assertEquals(3, gamesTab().recyclerViewMore.getAdapter().getItemCount());
        main().walkFragment.joinGame.performClick();
        // The URL here is the bundled entry's own address, not the local server's, which shows the
        // bundled data was used.
        assertTrue(next().getStringExtra("game_info").contains("\"gameUrl\":\"https://minigame-api.example/game/g2048/1/index.html\""));
    }

    @Test
    public void gamesTabWithoutTokenOpensLogin() {
        MainActivity main = main();
        // The token is emptied after MainActivity was built. The games tap checks the stored token
        // when it is clicked and routes to LoginActivity instead.
        AppUtils.putString(main, "user", "token", "");
        main.wanwan.performClick();
        assertEquals(com.talvinex.bumanman.ui.LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void unknownGameIdShowsToastAndStartsNothing() {
        WanWanFragment f = gamesTab();
        ((app.list.adapter.GameListAdapter) f.recyclerViewMore.getAdapter()).listener.onClick("nope");
        TestEnv.waitFor(() -> ShadowToast.showedToast("该游戏无法启动"));
        // Besides the toast, no screen is started and the often-played section stays hidden.
        assertNull(next());
        assertEquals(View.GONE, f.linofTen.getVisibility());
    }

    @Test
    public void joinGameOpensFirstGameAndQuitButtonQuitsWithRecommendationsAndReportsPlayTimeOnce() {
        // joinGame on the walk tab starts the first game, g2048, whose page comes from the local
        // game server.
        main().walkFragment.joinGame.performClick();
        H5GameActivity game = open(next());
        assertEquals(games.url() + "/game/g2048/1/index.html", web(game).getLastLoadedUrl());
        // The clock runs 60 s with no touch, then gets two touches 7 s apart. The assertion below
        // looks for gametime 7, the span between the touches, so the idle minute before the first
        // touch is expected not to count.
        SystemClock.sleep(60000);
        touch(game, MotionEvent.ACTION_DOWN);
        SystemClock.sleep(7000);
        touch(game, MotionEvent.ACTION_MOVE);
        // The play time goes out 10 s after the last touch, and once only: quitting later reports nothing again.
        TestEnv.waitFor(() -> games.bodies.containsKey("/xyxjili/gametime_report") && games.received.contains("/bulk/v2/"));
        String report = new String(games.bodies.get("/xyxjili/gametime_report"), StandardCharsets.UTF_8);
        assertTrue(report, report.contains("\"gameid\":\"g2048\",\"gametime\":7"));
        // The quit button opens the quit dialog; the first child of its recommend layout is the
        // list of 4 recommended games.
        game.findViewById(R.id.cmgame_sdk_quit_btn).performClick();
        Dialog quit = ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) ((ViewGroup) quit.findViewById(R.id.cmgame_sdk_game_recommend_layout)).getChildAt(0);
        assertEquals(4, list.getAdapter().getItemCount());
        // Confirming in the dialog finishes the game page.
        quit.findViewById(R.id.cmgame_sdk_tv_quit_btn).performClick();
        assertTrue(game.isFinishing());
        // One more second of run time gives any repeated report the chance to arrive; the path
        // must still appear exactly once.
        TestEnv.runFor(1000);
        assertEquals(1, Collections.frequency(games.received, "/xyxjili/gametime_report"));
    }

    @Test
    public void recommendedGameInQuitDialogStartsThatGame() {
        H5GameActivity game = play("snake");
        // Back press shows the same quit dialog that the quit button shows.
        game.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) ((ViewGroup) quit.findViewById(R.id.cmgame_sdk_game_recommend_layout)).getChildAt(0);
        // The recommended rows are laid out after the dialog appears, so this waits for all 4.
        TestEnv.waitFor(() -> list.getChildCount() == 4);
        assertEquals("五子棋", text(list.getChildAt(2), R.id.cmgame_sdk_name_tv));
        // Tapping a recommendation both finishes the current page and starts the chosen game.
        list.getChildAt(2).performClick();
        assertTrue(game.isFinishing());
        assertTrue(next().getStringExtra("game_info").contains("\"gameId\":\"gomoku\""));
    }

    @Test
    public void pageRewardVideoClosesWithRewardAndGameTokenComesFromServer() {
        H5GameActivity game = play("sudoku");
        ((RewardVideoJs.RewardVideoJsInterface) web(game).getJavascriptInterface("RewardVideo")).showRewardVideo();
        TestEnv.waitFor(() -> "javascript:onAdClose(true)".equals(web(game).getLastEvaluatedJavascript()));
        GameJs.GameJsInterface js = (GameJs.GameJsInterface) web(game).getJavascriptInterface("GameJs");
        // String.valueOf keeps the wait going while getGameToken still returns null.
        TestEnv.waitFor(() -> String.valueOf(js.getGameToken()).startsWith("gt-"));
    }

    @Test
    public void rewardVideoAskedBeforeAdLoadedShowsNoAd() {
        GameLauncher.startGame("mines");
        // Only create() runs, not setup(), so the page exists but its reward ad has not loaded
        // when the page asks for the video.
        H5GameActivity game = Robolectric.buildActivity(H5GameActivity.class, next()).create().get();
        ((RewardVideoJs.RewardVideoJsInterface) web(game).getJavascriptInterface("RewardVideo")).showRewardVideo();
        // With no ad yet, a toast answers instead; the ad then finishes loading into
        // adHelper.rewardVideoAd.
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        TestEnv.waitFor(() -> GameAdManager.getInstance().adHelper.rewardVideoAd != null);
    }

    @Test
    public void theOptionalAdProviderLoadsItsRewardAd() {
        List<String> calls = new ArrayList<>();
        // A new manager rather than getInstance(), so swapping the provider stays out of the
        // shared instance.
        GameAdManager ads = new GameAdManager();
        // The proxy records the name of each method called on the provider and returns null.
        ads.adProvider = (GameAdProvider) Proxy.newProxyInstance(GameAdProvider.class.getClassLoader(),
                new Class<?>[]{GameAdProvider.class}, (provider, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        // Set to 100 before loading; the test then expects exactly one provider call,
        // loadRewardAd.
        ads.rewardAdProbability = 100;
        ads.loadRewardAd();
        assertEquals(Collections.singletonList("loadRewardAd"), calls);
    }

    @Test
    public void noNetworkShowsRefreshViewUntilOnline() {
        H5GameActivity game = play("klotski");
        ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept so it can be put back later.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the page's connectivity check see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Feeds the page's client a load error for its own URL, as the WebView would when the
        // connection is lost.
        web(game).getWebViewClient().onReceivedError(game.webViewModule.webView, request(web(game).getLastLoadedUrl()), new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_INTERNET_DISCONNECTED"; }
        });
        assertEquals(View.VISIBLE, game.netErrorView.getVisibility());
        // Retrying while still offline keeps the error view shown.
        game.netErrorView.performClick();
        assertEquals(View.VISIBLE, game.netErrorView.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Once online, retry hides the error view and shows the loading view again as the page
        // reloads.
        game.netErrorView.performClick();
        assertEquals(View.GONE, game.netErrorView.getVisibility());
        assertEquals(View.VISIBLE, game.loadingView.getVisibility());
    }

    @Test
    public void feedbackDebugSwitchServesNextGameFromFirstPacket() throws IOException {
        H5GameActivity game = play("g2048");
        // The more button opens a popup whose feedback item starts FeedBackWebActivity.
        game.moreButton.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.cmgame_sdk_item_feedback).performClick();
        FeedBackWebActivity feedback = Robolectric.buildActivity(FeedBackWebActivity.class, next()).setup().get();
        assertEquals(FeedBackWebActivity.FEEDBACK_URL, ((ShadowWebView) Shadow.extract(feedback.webView)).getLastLoadedUrl());
        // Six taps on the title open the debug dialog that holds the first-packet switch.
        for (int i = 0; i < 6; i++) feedback.findViewById(R.id.cmgame_sdk_title_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cmgame_sdk_first_package_switch).performClick();
        // With the switch on, the next game's resource zip is fetched from the server, as the
        // check on received shows.
        GameLauncher.startGame("snake");
        H5GameActivity next = Robolectric.buildActivity(H5GameActivity.class, next()).setup().get();
        String url = games.url() + "/game/snake/1/index.html";
        TestEnv.waitFor(() -> url.equals(web(next).getLastLoadedUrl()));
        assertTrue(games.received.contains("/game/snake/1/resource_snake_1.zip"));
        // Asks the new page's client to intercept the game URL; the response body comes from the
        // fetched package and holds the game's own page.
        byte[] page = web(next).getWebViewClient().shouldInterceptRequest(next.webViewModule.webView, request(url)).getData().readAllBytes();
        assertTrue(new String(page, StandardCharsets.UTF_8).contains("<h1>snake</h1>"));
    }

    @Test
    public void luckyDrawPageLoadsUrlAndClosesWithCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuckyDrawActivity.class).putExtra("url", games.url() + "/lucky");
        LuckyDrawActivity lucky = Robolectric.buildActivity(LuckyDrawActivity.class, intent).setup().get();
        ShadowWebView web = Shadow.extract(lucky.findViewById(R.id.cmgame_sdk_web_view));
        assertEquals(games.url() + "/lucky", web.getLastLoadedUrl());
        // Finishing the page load hides the loading view.
        web.getWebViewClient().onPageFinished(null, games.url() + "/lucky");
        assertEquals(View.GONE, lucky.loadingView.getVisibility());
        ((LuckyDrawActivity.LuckyDrawJs) web.getJavascriptInterface("GameJs")).close(2);
        assertTrue(lucky.isFinishing());
        assertEquals(2, shadowOf(lucky).getResultCode());
    }

    @Test
    public void commonPageShowsTitleAndBackGoesBackThenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebviewActivity.class).putExtra("url", games.url() + "/help");
        CommonWebviewActivity page = Robolectric.buildActivity(CommonWebviewActivity.class, intent).setup().get();
        ShadowWebView web = Shadow.extract(page.webView);
        assertEquals(games.url() + "/help", web.getLastLoadedUrl());
        // The title from the chrome client becomes the screen's title.
        web.getWebChromeClient().onReceivedTitle(page.webView, "帮助");
        assertEquals("帮助", page.titleView.getText().toString());
        // While the WebView can go back, the back button goes back one page; once it cannot, the
        // same button finishes the screen.
        web.setCanGoBack(true);
        page.findViewById(R.id.cmgame_sdk_back_btn).performClick();
        assertEquals(1, web.getGoBackInvocations());
        web.setCanGoBack(false);
        page.findViewById(R.id.cmgame_sdk_back_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void classifyPageMovesLastPlayedUpWithFeedAdsAndReportsViewsAndTap() {
        // Starting mines first makes it the last played game, which the classify page then lists
        // first under its first header.
        GameLauncher.startGame("mines");
        // Drops the start intent so that the later next() sees only the intent from the tap.
        next();
        GameClassifyActivity page = Robolectric.buildActivity(GameClassifyActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.cmgame_sdk_gameInfoClassifyView);
        // Rows arrive after setup, so this waits until row 5, the second header, is laid out as a
        // TextView.
        TestEnv.waitFor(() -> list.getChildCount() > 5 && list.getChildAt(5) instanceof TextView);
        assertEquals("热门推荐", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("扫雷", text(list.getChildAt(1), R.id.cmgame_sdk_gameNameTv));
        assertEquals(3, list.getAdapter().getItemViewType(4));
        assertEquals("最近上新", ((TextView) list.getChildAt(5)).getText().toString());
        // A small scroll makes the list report the games in view, including mines.
        list.smoothScrollBy(0, 30);
        list.getChildAt(2).performClick();
        assertTrue(next().getStringExtra("game_info").contains("\"gameId\":\"g2048\""));
        // The multi report carries both the view of mines and the click on g2048.
        TestEnv.waitFor(() -> games.bodies.containsKey("/di/xyx_sdk/multi_report"));
        String report = new String(games.bodies.get("/di/xyx_sdk/multi_report"), StandardCharsets.UTF_8);
        assertTrue(report, report.contains("{\"action\":\"view\",\"game_id\":\"mines\"") && report.contains("{\"action\":\"click\",\"game_id\":\"g2048\""));
    }
}
