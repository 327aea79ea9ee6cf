/*
 * Connects a WebView's page events to CommonWebviewActivity. A finished page is handed to
 * handlePageFinished. A loading error is only logged with its description, after the default
 * WebViewClient handling.
 */
package app.ads;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import util.logging.Logger;
import com.cmcm.cmgame.activity.CommonWebviewActivity;
import util.text.StringUtils;

public class CommonWebViewClient extends WebViewClient {
    public final CommonWebviewActivity activity;

    public CommonWebViewClient(CommonWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The url is not passed on, so the activity handles every finished page the same way.
        CommonWebviewActivity.handlePageFinished(this.activity);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        String msg = StringUtils.builder("onReceivedError: ").append((Object) error.getDescription()).toString();
        Logger.instance.error("gamesdk_CommonWebview", msg);
    }
}
