/*
 * Robolectric tests of the My tab, run against the backend from TestEnv.backend(), with
 * WeChat.install() set up so the test can read the app's auth request and send the answer back.
 * Each test starts MainActivity through a Session, switches to My and waits until the fragment
 * holds its data. It then clicks views and checks either the intent the app started
 * (Session.started) or the values saved in the "user" preferences. The login tests go from
 * LoginActivity to WeChat.request(), which takes the request the app sent, and then to
 * WeChat.answer(...), delivered by opening WXEntryActivity. tearDown closes the screens and stops
 * the backend so nothing reaches the next test.
 */
package com.talvinex.bumanman;

import static com.talvinex.bumanman.Session.pref;
import static com.talvinex.bumanman.Session.started;
import static com.talvinex.bumanman.Session.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.talvinex.bumanman.fragment.MyFragment;
import com.talvinex.bumanman.ui.BodyDataActivity;
import com.talvinex.bumanman.ui.LoginActivity;
import com.talvinex.bumanman.ui.MainActivity;
import com.talvinex.bumanman.ui.SettingsActivity;
import com.talvinex.bumanman.ui.WebViewActivity;
import com.talvinex.bumanman.utils.RequestNetData;
import com.talvinex.bumanman.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import infoc.log.AppUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The My tab and WeChat login: the WeChat app's part is played by the test through the real SDK. */
@RunWith(RobolectricTestRunner.class)
public class MyLoginTest {
    private BackendServer backend;
    private MainActivity main;
    /**
     * A field initialiser, so JUnit builds a new Session for every test; its constructor
     * re-enables ButterKnife clicks, which must happen before any click below.
     */
    private final Session screens = new Session();

    @Before
    public void setUp() {
        backend = TestEnv.backend();
        WeChat.install();
    }

    @After
    public void tearDown() {
        // Screens are destroyed before the backend stops, the reverse of the order in which setUp
        // and the tests created them.
        screens.close();
        backend.stop();
    }

    private MyFragment openMy() {
        main = screens.startMain();
        main.my.performClick();
        // The My tab fetches its data after the click; every later assertion on name, balance,
        // menu or links reads fields that are only filled once myResData is set.
        TestEnv.waitFor(() -> main.myFragment.myResData != null);
        return main.myFragment;
    }

    private View gridItem(int i) {
        // The menu grid is the first child of myMenu, and item i is child i of that grid, so
        // gridItem(1) is the second entry.
        return ((ViewGroup) main.myFragment.myMenu.getChildAt(0)).getChildAt(i);
    }

    private View link(int i) {
        RecyclerView list = main.myFragment.myRecyclerView;
        // RecyclerView binds rows only after layout, so the holder can be null at first; waiting
        // keeps the next line from dereferencing null.
        TestEnv.waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.frame);
    }

    /** The guest taps their ID, which asks for a login, and taps the WeChat button there. */
    private LoginActivity tapLogin() {
        main.myFragment.myUserDesc.performClick();
        // started() checks that the app launched LoginActivity and consumes that intent; the same
        // intent then opens the real screen so its WeChat button can be clicked.
        LoginActivity login = screens.open(LoginActivity.class, started(LoginActivity.class));
        login.login.performClick();
        return login;
    }

    /**
     * Builds the SDK response the WeChat app would return: errCode chooses success or cancel, and
     * the success tests pass the state taken from the app's own request.
     */
    private static SendAuth.Resp auth(int errCode, String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = state;
        return resp;
    }

    @Test
    public void guestSeesBalanceMenuAndLinksThatOpenTheirScreens() {
        MyFragment f = openMy();
        assertTrue(f.myUserName.getText().toString().startsWith("游客"));
        assertTrue(f.myUserDesc.getText().toString().startsWith("ID: "));
        assertEquals("200", f.myCoin.getText().toString());
        assertEquals("0.02", f.myMoney.getText().toString());
        assertEquals(4, ((ViewGroup) f.myMenu.getChildAt(0)).getChildCount());
        assertEquals(View.VISIBLE, gridItem(1).findViewById(R.id.item_dot).getVisibility());
        // The ad container fills in later than the rest, so the test waits both for it to show and
        // for exactly one child in it.
        TestEnv.waitFor(() -> f.myAdConner.getVisibility() == View.VISIBLE && f.myAdConner.getChildCount() == 1);
        gridItem(0).performClick();
        assertEquals("setStep", started(BodyDataActivity.class).getStringExtra("target"));
        gridItem(1).performClick();
        // As a guest, the second menu entry leads to login; started() only consumes the intent and
        // opens no screen.
        started(LoginActivity.class);
        link(0).performClick();
        started(SettingsActivity.class);
        f.myCurrentCoin.performClick();
        // The coin figure opens the backend's gold page, passed to WebViewActivity as the "url"
        // extra.
        assertEquals(backend.store.base + "/page/gold", started(WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void weChatLoginUpgradesGuestKeepsBalanceAndShowsLoggedInState() {
        MyFragment f = openMy();
        String guestToken = pref("token");
        // The ID is the text after the four-character "ID: " prefix, for example "ID: 123" gives
        // "123". It is kept to prove the ID survives the login.
        String id = f.myUserDesc.getText().toString().substring(4);
        LoginActivity login = tapLogin();
        // The request is rebuilt from what WeChat.request() returns, so its scope and state can be
        // read.
        SendAuth.Req req = new SendAuth.Req(WeChat.request());
        assertEquals("snsapi_userinfo", req.scope);
        // Opening WXEntryActivity with the answer is how the app receives the WeChat result;
        // ERR_OK with a code and the request's own state lets the login reach the backend.
        screens.open(WXEntryActivity.class, WeChat.answer(auth(BaseResp.ErrCode.ERR_OK, "wx-code-1", req.state)));
        // The login screen finishes only after the login has run, so the token checks below come
        // after it.
        TestEnv.waitFor(login::isFinishing);
        assertNotEquals(guestToken, pref("token"));
        assertEquals("true", pref("isUseWalk"));
        // myCopy turns visible once the fragment shows the logged-in state; the name, ID and
        // balance checks rely on that refresh.
        TestEnv.waitFor(() -> f.myCopy.getVisibility() == View.VISIBLE);
        assertTrue(f.myUserName.getText().toString().startsWith("微信用户"));
        assertEquals("ID: " + id, f.myUserDesc.getText().toString());
        assertEquals("200", f.myCoin.getText().toString());
        // Logged in, tapping the ID no longer asks for a login; it copies the bare ID to the
        // clipboard.
        f.myUserDesc.performClick();
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, cm.getText().toString());
    }

    @Test
    public void cancelledAuthorisationGivesNoCodeAndNoLogin() {
        openMy();
        String guestToken = pref("token");
        LoginActivity login = tapLogin();
        // The request is still taken off the queue even though the cancel answer carries no code
        // or state.
        WeChat.request();
        screens.open(WXEntryActivity.class, WeChat.answer(auth(BaseResp.ErrCode.ERR_USER_CANCEL, null, null)));
        toast("用户取消");
        assertTrue(login.isFinishing());
        assertEquals(guestToken, pref("token"));
    }

    @Test
    public void failedLoginAnswerKeepsGuestAndLoginScreen() {
        openMy();
        String guestToken = pref("token");
        LoginActivity login = tapLogin();
        SendAuth.Req req = new SendAuth.Req(WeChat.request());
        // apiUrl is static, so pointing it at a path the backend does not serve makes the login
        // request fail for the rest of this test.
        RequestNetData.apiUrl = backend.store.base + "/missing";
        screens.open(WXEntryActivity.class, WeChat.answer(auth(BaseResp.ErrCode.ERR_OK, "wx-code-1", req.state)));
        toast("登录失败，请稍后重试 ！\n服务器开小差了，一会儿再试~");
        // After the failure the login screen stays open and the guest token is unchanged.
        assertFalse(login.isFinishing());
        assertEquals(guestToken, pref("token"));
    }

    @Test
    public void withoutTokenTheMyTabOpensLogin() {
        main = screens.startMain();
        // Blanking the saved token after startMain has stored one makes the My tab treat the user
        // as having no token.
        AppUtils.putString(main, "user", "token", "");
        main.my.performClick();
        started(LoginActivity.class);
    }
}
