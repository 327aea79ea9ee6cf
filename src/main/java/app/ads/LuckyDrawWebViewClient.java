/*
 * Links a lucky-draw WebView to LuckyDrawActivity. Each finished page goes to handlePageFinished
 * whatever its url. Loading errors are only logged with their description, after the default
 * WebViewClient handling.
 */
package app.ads;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import util.logging.Logger;
import com.cmcm.cmgame.activity.LuckyDrawActivity;
import util.text.StringUtils;

public class LuckyDrawWebViewClient extends WebViewClient {
    public final LuckyDrawActivity activity;

    public LuckyDrawWebViewClient(LuckyDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        LuckyDrawActivity.handlePageFinished(this.activity);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        String msg = StringUtils.builder("onReceivedError: ").append((Object) error.getDescription()).toString();
        Logger.instance.error("gamesdk_LuckyDraw", msg);
    }
}
