/*
 * Shows a JavaScript-enabled page with a loading view, which the page client hides through
 * handlePageFinished. A "GameJs" bridge's close call ends the activity with a result code through
 * handleJsCallback on the UI thread.
 */
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.talvinex.bumanman.R;

import app.ads.LuckyDrawJsRunnable;
import app.ads.LuckyDrawWebViewClient;

/**
 * Lucky draw web page; the intent extra "url" names the page.
 */
public class LuckyDrawActivity extends Activity {
    public View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmgame_sdk_activity_lucky_draw);
        loadingView = findViewById(R.id.cmgame_sdk_loading_view);
        WebView webView = findViewById(R.id.cmgame_sdk_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new LuckyDrawWebViewClient(this));
        webView.addJavascriptInterface(new LuckyDrawJs(), "GameJs");
        // Callers must supply the "url" extra. The client and bridge are attached first so the
        // initial page already has them.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * The page closes itself and hands code back to the caller as the activity result.
     */
    public static void handleJsCallback(LuckyDrawActivity activity, int code) {
        activity.setResult(code);
        activity.finish();
    }

    public static void handlePageFinished(LuckyDrawActivity activity) {
        activity.loadingView.setVisibility(View.GONE);
    }

    public class LuckyDrawJs {
        public final LuckyDrawActivity activity = LuckyDrawActivity.this;

        @JavascriptInterface
        public void close(int code) {
            // JavaScript calls come in on a WebView background thread, so setResult and finish are
            // posted to the UI thread.
            runOnUiThread(new LuckyDrawJsRunnable(this, code));
        }
    }
}
