package com.talvinex.bumanman;

import static com.talvinex.bumanman.Screens.guest;
import static com.talvinex.bumanman.Screens.leave;
import static com.talvinex.bumanman.Screens.next;
import static com.talvinex.bumanman.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;
import androidx.fragment.app.FragmentPagerAdapter;
import backend.BackendServer;
import backend.Peek;
import com.talvinex.bumanman.fragment.LookFragment;
import com.talvinex.bumanman.fragment.NewsFragment;
import com.talvinex.bumanman.ui.GetCoinForLTActivity;
import com.talvinex.bumanman.ui.LoginActivity;
import com.talvinex.bumanman.ui.LookActivity;
import com.talvinex.bumanman.ui.MainActivity;
import com.talvinex.bumanman.ui.VideoActivity;
import com.talvinex.bumanman.ui.WebViewActivity;
import com.talvinex.bumanman.util.SchemeUtil;
import com.talvinex.bumanman.xlistview.XListView;
import com.talvinex.bumanman.xlistview.XListViewFooter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class NewsWebTest {
    private BackendServer backend;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every String posted on the bus during the test; cleared by hand when a test must see whether
     * a second post happens.
     */
    public final List<String> posted = new ArrayList<>();

    /**
     * EventBus calls this for each String event posted on the default bus while the test is
     * registered.
     */
    @Subscribe
    public void on(String event) { posted.add(event); }

    @Before
    public void setUp() {
        WalkEnv.reset();
        backend = TestEnv.backend();
        // Registered in setUp and unregistered first in tearDown, so events from one test never
        // land in the next test's list.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Screens are closed before the backend stops, so their requests do not reach a stopped
        // server.
        leave();
        backend.stop();
    }

    /** The news screen from the Earn task's link, showing its default channel. */
    NewsFragment news() {
        // The Earn task's link opens LookActivity; its LookFragment holds a pager whose current
        // page is the news list.
        SchemeUtil.go(app, "bumanman://look/");
        LookActivity look = next(app, LookActivity.class);
        LookFragment tabs = (LookFragment) look.lookFragment;
        // The pager and its adapter exist only after the fragment's view is made, so both are
        // waited for.
        TestEnv.waitFor(() -> tabs.viewPager != null && tabs.viewPager.getAdapter() != null);
        NewsFragment f = (NewsFragment) ((FragmentPagerAdapter) tabs.viewPager.getAdapter()).getItem(tabs.viewPager.getCurrentItem());
        // More than 2 children means the header plus at least two rows, since tests read rows 1
        // and 2.
        TestEnv.waitFor(() -> f.xListView != null && f.xListView.getChildCount() > 2);
        return f;
    }

    /** The title a list row shows (row 0 is the pull-to-refresh header). */
    static String title(XListView list, int row) {
        // Follows the row layout: the row's first child group, then that group's first child, is
        // the title TextView. If the item layout changes, this path must change with it.
        return ((TextView) ((ViewGroup) ((ViewGroup) list.getChildAt(row)).getChildAt(0)).getChildAt(0)).getText().toString();
    }

    static void click(XListView list, int row) {
        // Passes the row's view, position and id as a real tap would, so the list's item-click
        // listener runs.
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
    }

    @Test
    public void newsItemClickReportsTask() {
        String token = guest();
        NewsFragment f = news();
        // Channel 1043 is the default; each title carries the channel and the item's index,
        // starting at 1.
        assertEquals(1043, f.mChannelId);
        assertEquals("资讯 1043-1", title(f.xListView, 1));
        // Tapping a news row posts refreshCoin and reports task 10 for this guest's token.
        click(f.xListView, 1);
        TestEnv.waitFor(() -> posted.contains("refreshCoin"));
        assertEquals(1, Peek.task(backend, token, 10));
    }

    @Test
    public void newsClickWithoutTokenStillReports() {
        // No guest() here, so no token is stored; the tap still reports and posts refreshCoin, and
        // starts no login screen.
        NewsFragment f = news();
        click(f.xListView, 2);
        TestEnv.waitFor(() -> posted.contains("refreshCoin"));
        assertNull(shadowOf(f.getActivity()).peekNextStartedActivity());
    }

    @Test
    public void loadMoreAppendsAPageAndPullRefreshStartsOver() {
        NewsFragment f = news();
        XListView list = f.xListView;
        // Selecting the last row lays out the footer; clicking the footer loads the next page.
        list.setSelection(list.getCount() - 1);
        TestEnv.waitFor(() -> list.getChildAt(list.getChildCount() - 1) instanceof XListViewFooter);
        list.getChildAt(list.getChildCount() - 1).performClick();
        // 36 items is two pages of 18, and the 36th item's title shows that the index keeps
        // counting across pages.
        TestEnv.waitFor(() -> f.nrAdList.size() == 36);
        assertEquals("资讯 1043-36", f.nrAdList.get(35).getTitle());
        list.setSelection(0);
        TestEnv.waitFor(() -> list.getFirstVisiblePosition() == 0);
        // A 300 px downward drag from the top row and then a release make a pull-to-refresh.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        // The refresh replaces the list with a single page of 18 items and sets page back to 1.
        TestEnv.waitFor(() -> f.nrAdList.size() == 18);
        assertEquals(1, f.page);
    }

    /** A page opened through the app's link router, as the Earn and My tabs open their links; its load starts. */
    WebViewActivity page(String url) {
        // Uri.encode keeps the page URL's own ? and & inside the url parameter of the link.
        SchemeUtil.go(app, "bumanman://webview?url=" + Uri.encode(url));
        WebViewActivity w = next(app, WebViewActivity.class);
        // Fired by hand so the activity's client knows which page is loading; the bridge checks
        // this, as the other-host test shows.
        web(w).getWebViewClient().onPageStarted(w.mWebView, url, null);
        return w;
    }

    static ShadowWebView web(WebViewActivity w) { return shadowOf(w.mWebView); }

    /** The page calls its JS interface "android" as its script would. */
    static void js(WebViewActivity w, String method, String json) throws Exception {
        // Looks up the public one-String method by name and calls it with json, as the page's
        // script would.
        Object bridge = web(w).getJavascriptInterface("android");
        Method m = bridge.getClass().getMethod(method, String.class);
        // Reflection on a public method of a non-public class fails without setAccessible.
        m.setAccessible(true);
        m.invoke(bridge, json);
    }

    @Test
    public void linkOpensPageWithToken() {
        String token = guest();
        String url = backend.store.base + "/page/gold";
        WebViewActivity w = page(url);
        assertEquals(url, web(w).getLastLoadedUrl());
        // Before loading, the token is set in the _MEMAUTH cookie for the page's URL.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("_MEMAUTH=" + token));
        web(w).getWebViewClient().onPageFinished(w.mWebView, url);
        // When the page finishes, the app loads javascript:set_token with the token, so that call
        // becomes the last loaded URL.
        assertEquals("javascript:set_token('" + token + "')", web(w).getLastLoadedUrl());
    }

    @Test
    public void pageCoinDialogCallbackReachesPage() throws Exception {
        backend.store.ads = false;
        guest();
        WebViewActivity w = page(backend.store.base + "/page/lucky");
        // The page asks for a coin dialog and passes a callback; closing the dialog later loads
        // javascript: followed by that callback into the page.
        js(w, "startGetCoinLTCallback", "{\"title\":\"恭喜获得10金币\",\"content\":\"我的金币 210\",\"bt_content\":\"\",\"bt_type\":0,\"callback\":\"luckyDone()\"}");
        GetCoinForLTActivity dialog = next(w, GetCoinForLTActivity.class);
        assertEquals("恭喜获得10金币", dialog.successCoinTitle.getText().toString());
        // The close icon shows only after the dialog is up, so the test waits before tapping it.
        TestEnv.waitFor(() -> dialog.successCoinImgClose.getVisibility() == View.VISIBLE);
        dialog.successCoinImgClose.performClick();
        TestEnv.waitFor(() -> "javascript:luckyDone()".equals(web(w).getLastLoadedUrl()));
    }

    @Test
    public void pageVideoThenDoubleCoin() throws Exception {
        open(MainActivity.class, new Intent());
        guest();
        WebViewActivity w = page(backend.store.base + "/page/lucky");
        js(w, "startGetCoinLT", "{\"title\":\"恭喜获得10金币\",\"content\":\"\",\"bt_content\":\"看视频翻倍\",\"bt_type\":0,\"coin_times\":\"x2\"}");
        GetCoinForLTActivity first = next(w, GetCoinForLTActivity.class);
        TestEnv.waitFor(() -> first.getCoinIsShowAlert.getVisibility() == View.VISIBLE);
        // The dialog's video button opens VideoActivity. After the video, the page is told
        // adsVideoComplete and a second coin dialog offers to double.
        first.successCoinBtFb.performClick();
        next(first, VideoActivity.class);
        GetCoinForLTActivity twice = next(w, GetCoinForLTActivity.class);
        assertEquals("javascript:adsVideoComplete()", web(w).getLastLoadedUrl());
        TestEnv.waitFor(() -> twice.getCoinIsShowAlert.getVisibility() == View.VISIBLE);
        assertEquals("立即翻倍", twice.successCoinBtFb.getText().toString());
        // The double button calls clickMeDouble in the page.
        twice.successCoinBtFb.performClick();
        assertEquals("javascript:clickMeDouble()", web(w).getLastLoadedUrl());
        // getVideoPlay starts a video and, once it ends, calls the given callback in the page.
        js(w, "getVideoPlay", "{\"callback\":\"videoDone()\"}");
        next(w, VideoActivity.class);
        TestEnv.waitFor(() -> "javascript:videoDone()".equals(web(w).getLastLoadedUrl()));
    }

    /** The user taps a link in the page; the WebView asks the page's client first. */
    static boolean tap(WebViewActivity w, String url) {
        // A true result means the app handled the link and the WebView does not load it.
        return web(w).getWebViewClient().shouldOverrideUrlLoading(w.mWebView, url);
    }

    @Test
    public void pageLinksUseTheAppSchemes() {
        guest();
        String base = backend.store.base;
        WebViewActivity w = page(base + "/page/withdraw");
        assertTrue(tap(w, "bumanman://app/login/"));
        next(w, LoginActivity.class);
        assertTrue(tap(w, "bumanman://webview?url=" + Uri.encode(base + "/page/faq")));
        assertEquals(base + "/page/faq", next(w, WebViewActivity.class).url);
        // A webview link to another host is still answered true but starts nothing.
        assertTrue(tap(w, "bumanman://webview?url=" + Uri.encode("https://elsewhere.example/")));
        assertNull(shadowOf(w).peekNextStartedActivity());
        // The goldsync path posts refresh on the bus.
        assertTrue(tap(w, base + "/goldsync/"));
        assertTrue(posted.contains("refresh"));
        // The alert path shows describe in an AlertDialog, and with action syncgold this page
        // finishes.
        assertTrue(tap(w, base + "/alert/?describe=提现申请已提交&action=syncgold"));
        assertEquals("提现申请已提交", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(w.isFinishing());
        WebViewActivity other = page(base + "/page/faq");
        assertTrue(tap(other, "bumanman://viewcontrol/close/"));
        assertTrue(other.isFinishing());
    }

    @Test
    public void aPageOfAnotherHostGetsNeitherTheTokenNorTheBridge() throws Exception {
        guest();
        String other = "https://elsewhere.example/promo";
        WebViewActivity w = page(other);
        // String.valueOf covers a null cookie string; any result must lack _MEMAUTH.
        assertFalse(String.valueOf(CookieManager.getInstance().getCookie(other)).contains("_MEMAUTH"));
        // Finishing the other host's page loads no set_token, so the last loaded URL is still the
        // page itself.
        web(w).getWebViewClient().onPageFinished(w.mWebView, other);
        assertEquals(other, web(w).getLastLoadedUrl());
        WebViewActivity own = page(backend.store.base + "/page/lucky");
        // The own page's client last saw a start on the other host, so the bridge refuses
        // getVideoPlay and starts nothing.
        web(own).getWebViewClient().onPageStarted(own.mWebView, other, null);
        js(own, "getVideoPlay", "{\"callback\":\"videoDone()\"}");
        assertNull(shadowOf(own).peekNextStartedActivity());
    }

    @Test
    public void unknownSchemeIsIgnored() {
        guest();
        // A foreign scheme and an unknown bumanman host both start nothing through the router.
        SchemeUtil.go(app, "weixin://dl/business");
        SchemeUtil.go(app, "bumanman://nosuch/");
        assertNull(shadowOf(app).peekNextStartedActivity());
        WebViewActivity w = page(backend.store.base + "/page/faq");
        // Inside a page an unknown bumanman link returns false, leaving it to the WebView, and the
        // page stays open.
        assertFalse(tap(w, "bumanman://nosuch/"));
        assertNull(shadowOf(w).peekNextStartedActivity());
        assertFalse(w.isFinishing());
    }

    /** The share page's link: the picture is shared to WeChat, then the page reports the share task. */
    void share(WebViewActivity w) {
        // The image URL is encoded so that it stays one query value of the share link.
        assertTrue(tap(w, "bumanman://share/?image=" + Uri.encode(backend.store.base + "/img/share.png")));
    }

    @Test
    public void shareTaskCountsOnceADay() {
        String token = guest();
        WebViewActivity w = page(backend.store.base + "/page/share");
        share(w);
        TestEnv.waitFor(() -> posted.contains("refreshCoin"));
        assertEquals(1, Peek.task(backend, token, 8));
        posted.clear();
        // A second share on the same day: after 2 s there is no refreshCoin and the task count is
        // still 1.
        share(w);
        TestEnv.runFor(2000);
        assertFalse(posted.contains("refreshCoin"));
        assertEquals(1, Peek.task(backend, token, 8));
    }

    @Test
    public void shareWithoutTokenAsksForLogin() {
        // No guest() here, so no token; sharing opens login and reports nothing.
        WebViewActivity w = page(backend.store.base + "/page/share");
        share(w);
        next(w, LoginActivity.class);
        assertFalse(posted.contains("refreshCoin"));
    }
}
