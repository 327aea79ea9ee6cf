/*
 * Hosts a JavaScript-enabled WebView whose page can close the activity and return a result code.
 * onCreate wires up the back button, the page and chrome clients, and a "GameJs" bridge, then
 * loads the url. The page client hides the loading view through handlePageFinished. The bridge's
 * close call is posted to the UI thread and ends in handleJsCallback. The static accessors let
 * those helper classes reach the activity's views.
 */
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.talvinex.bumanman.R;

import app.ads.CommonGameJsRunnable;
import app.ads.CommonWebChromeClient;
import app.ads.CommonWebViewClient;
import app.ads.CommonWebviewBackListener;

/**
 * Plain web page with a title bar; the intent extra "url" names the page.
 */
public class CommonWebviewActivity extends Activity {
    public WebView webView;
    public TextView titleView;
    public View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmgame_sdk_activity_common_webview);
        titleView = findViewById(R.id.cmgame_sdk_title_tv);
        loadingView = findViewById(R.id.cmgame_sdk_loading_view);
        findViewById(R.id.cmgame_sdk_back_btn).setOnClickListener(new CommonWebviewBackListener(this));
        webView = findViewById(R.id.cmgame_sdk_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CommonWebViewClient(this));
        webView.setWebChromeClient(new CommonWebChromeClient(this));
        // The bridge is registered before loadUrl so the first page loaded already sees
        // window.GameJs.
        webView.addJavascriptInterface(new CommonGameJs(), "GameJs");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page's own history first and only leaves the activity once there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The page closes itself and hands code back to the caller as the activity result.
     */
    public static void handleJsCallback(CommonWebviewActivity activity, int code) {
        activity.setResult(code);
        activity.finish();
    }

    public static TextView getTitleView(CommonWebviewActivity activity) {
        return activity.titleView;
    }

    public static void handlePageFinished(CommonWebviewActivity activity) {
        activity.loadingView.setVisibility(View.GONE);
    }

    public class CommonGameJs {
        public final CommonWebviewActivity activity = CommonWebviewActivity.this;

        @JavascriptInterface
        public void close(int code) {
            // Bridge calls arrive on a WebView background thread, so setResult and finish are
            // posted to the UI thread.
            runOnUiThread(new CommonGameJsRunnable(this, code));
        }
    }
}
