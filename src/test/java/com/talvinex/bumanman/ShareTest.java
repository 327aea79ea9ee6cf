/*
 * Drives the share deep link through SchemeUtil.go against the local backend and checks what
 * reaches WeChat. setUp gives each test a fresh backend and installs the WeChat package before any
 * share runs, since the SDK needs that package to accept a request. sent() then waits for a
 * started activity, reads it back through WeChat.request() and rebuilds the SDK request from its
 * extras. The image comes from the backend's /img/share.png, and a path the backend doesn't serve
 * drives the failure branch.
 */
package com.talvinex.bumanman;

import static com.talvinex.bumanman.Session.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import backend.BackendServer;
import com.talvinex.bumanman.custombean.LoginSuccess;
import com.talvinex.bumanman.util.SchemeUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import java.net.URLEncoder;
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
import org.robolectric.annotation.GraphicsMode;

/**
 * Sharing to WeChat: the image is fetched and scaled and the request handed to the real SDK, which sends it to
 * WeChat. Native graphics, so the thumbnail is a real PNG within the SDK's 64 KB limit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    /** What the app posts after an image share (WebViewActivity turns it into task 8). */
    public static class Shares {
        final List<String> posted = new ArrayList<>();

        /**
         * Registered on the default bus only for the image-share test and unregistered in a
         * finally block, so a failed assertion doesn't leave it subscribed for later tests.
         */
        @Subscribe
        public void onShare(LoginSuccess s) { posted.add(s.getShareSuccess()); }
    }

    @Before
    public void setUp() {
        backend = TestEnv.backend();
        WeChat.install();
    }

    @After
    public void tearDown() { backend.stop(); }

    /** Waits for the request the app hands to WeChat. */
    private SendMessageToWX.Req sent() {
        // peek leaves the intent in place so WeChat.request() can take it and check its package;
        // the wait runs the main looper so the image download and scaling can finish.
        TestEnv.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Rebuilds the request from the extras the SDK put on the intent; a scene other than a
        // chat session fails every test here.
        SendMessageToWX.Req req = new SendMessageToWX.Req(WeChat.request());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        return req;
    }

    private static Bitmap thumb(SendMessageToWX.Req req) {
        // The thumbnail bytes are decoded back into a Bitmap so their size in pixels can be
        // compared.
        return BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
    }

    @Test
    public void webPageShareSendsPageTitleAndScaledThumb() throws Exception {
        String page = backend.store.base + "/page/invite";
        // Both the page and image URLs are URL-encoded so their own slashes and query marks don't
        // split the deep link's query.
        SchemeUtil.go(app, "bumanman://share/?url=" + URLEncoder.encode(page, "UTF-8") + "&title=T&desc=D&image="
                + URLEncoder.encode(backend.store.base + "/img/share.png", "UTF-8"));
        SendMessageToWX.Req req = sent();
        assertEquals(page, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("T", req.message.title);
        assertEquals("D", req.message.description);
        // A web-page share gets a thumbnail scaled to 110 by 150 pixels.
        assertEquals(110, thumb(req).getWidth());
        assertEquals(150, thumb(req).getHeight());
    }

    @Test
    public void imageShareSendsImageAndPostsShareSuccess() throws Exception {
        Shares shares = new Shares();
        EventBus.getDefault().register(shares);
        try {
            SchemeUtil.go(app, "bumanman://share/?image=" + URLEncoder.encode(backend.store.base + "/img/share.png", "UTF-8"));
            SendMessageToWX.Req req = sent();
            // The image object carries the full image, 4 pixels wide, while the thumbnail checked
            // next is 170 pixels high, so the two are scaled separately.
            assertEquals(4, BitmapFactory.decodeByteArray(((WXImageObject) req.message.mediaObject).imageData, 0,
                    ((WXImageObject) req.message.mediaObject).imageData.length).getWidth());
            assertEquals(170, thumb(req).getHeight());
            // The first LoginSuccess posted after the share carries "1"; get(0) throws if nothing
            // was posted.
            assertEquals("1", shares.posted.get(0));
        } finally {
            EventBus.getDefault().unregister(shares);
        }
    }

    @Test
    public void imageThatCannotBeFetchedToastsAndSendsNothing() throws Exception {
        SchemeUtil.go(app, "bumanman://share/?image=" + URLEncoder.encode(backend.store.base + "/missing.png", "UTF-8"));
        // toast is given the message expected for a failed image load, and then the app must have
        // started no activity at all, so nothing went to WeChat.
        toast("图片加载失败，请稍后重试。");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
