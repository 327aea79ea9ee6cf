/*
 * Wraps a platform WebView as a WebViewHost for an H5GameActivity. initView installs the client,
 * two JavaScript bridges and the settings, and creates the FirstPacketLoader that later calls rely
 * on. loadUrl passes the first load to that loader while its static enabled flag is set, and the
 * client's shouldInterceptRequest serves matching requests from the loader's local files. The
 * inner client also drives the activity's loading state, reports load timing and HTTP, network and
 * SSL errors, and shows the net-error view when the device is offline. destroyWebView detaches the
 * view and nulls the field, after which most methods do nothing.
 */
package app.http;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ads.GameTimeReporter;
import app.gamelist.CmGameUtils;
import app.report.WebLoadReport;
import com.talvinex.bumanman.R;
import com.cmcm.cmgame.activity.GameJs;
import com.cmcm.cmgame.activity.H5GameActivity;
import com.cmcm.cmgame.activity.RewardVideoJs;
import util.logging.Logger;

import java.io.FileInputStream;

public class WebViewModule implements WebViewHost {

    private static final String TAG = "gamesdk_WebViewModule";
    private static final String CLIENT_TAG = "gamesdk_WebViewClientN";
    /**
     * Set by the constructor and cleared by destroyWebView; most methods and client callbacks
     * check it for null, since they can run after destruction.
     */
    public android.webkit.WebView webView;
    /**
     * Created in initView and read by loadUrl and the client, so initView must run before loadUrl
     * whenever the loader is enabled.
     */
    public FirstPacketLoader firstPacketLoader;

    public WebViewModule(android.webkit.WebView webView) {
        this.webView = webView;
    }

    @Override
    public void initView(final H5GameActivity activity) {
        // Without a view nothing is set up, not even the loader.
        if (webView == null) {
            return;
        }
        firstPacketLoader = new FirstPacketLoader(activity);
        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);

        webView.setWebViewClient(new GameWebViewClient(activity));
        // RewardVideo and GameJs become global objects in the page's JavaScript, each bound to the
        // activity.
        webView.addJavascriptInterface(new RewardVideoJs(activity).new RewardVideoJsInterface(),
                "RewardVideo");

        webView.addJavascriptInterface(new GameJs(activity).new GameJsInterface(), "GameJs");

        initWebviewSetting(webView);
    }

    private void initWebviewSetting(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, lets an https page load http subresources, which the platform
            // otherwise blocks.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setDefaultTextEncodingName("UTF-8");
        // File URLs may be loaded, but scripts in file pages may not read other files or other
        // origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setDisplayZoomControls(false);
        // Pinch zoom works while the on-screen zoom buttons stay hidden.
        webSettings.setBuiltInZoomControls(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(true);
        webSettings.setSupportMultipleWindows(true);

        webSettings.setDatabaseEnabled(true);

        try {
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            // The path is the parent of the files directory plus /databases/; if getParentFile
            // returns null, the NullPointerException is caught and only setDatabasePath is
            // skipped, because the settings before it have already run.
            String dir = webView.getContext().getFilesDir().getParentFile().getPath()
                    + "/databases/";
            webSettings.setDatabasePath(dir);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    @Override
    public void loadUrl(String url) {
        // While the loader is enabled and has not started, the call goes to the loader along with
        // this host so it can load the page itself; after that, or when the loader is disabled,
        // the URL goes straight to the view.
        if (FirstPacketLoader.enabled && !firstPacketLoader.loadStarted) {
            firstPacketLoader.load(url, this);
        } else if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public android.view.View getWebView() {
        return webView;
    }

    @Override
    public void pauseWebView() {
    }

    @Override
    public void resumeWebview() {
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    @Override
    public void destroyWebView() {
        if (webView != null) {
            // The view is detached from its parent before loads are stopped and children cleared;
            // if that cast or removal throws, the exception is caught and webView stays non-null.
            try {
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.stopLoading();
                webView.removeAllViews();

                // On Android 10 (Q) and later the view is destroyed only when the "destroyas10"
                // ad-config value is true; otherwise it is only detached.
                boolean destroyas10 = CmGameUtils.getAdConfigValue("", "destroyas10", false, boolean.class);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || destroyas10) {
                    webView.destroy();
                }

                // Nulled even when destroy was skipped, so later calls here and the client's
                // onPageFinished treat the host as destroyed.
                webView = null;
                Logger.instance.debug(TAG, "destroyWebView finish");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.instance.debug(TAG, "destroyWebView exception: " + e.getMessage());
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (webView != null) {
            webView.setVisibility(visibility);
        }
    }

    @Override
    public void reload() {
        if (webView != null) {
            webView.reload();
        }

    }

    @Override
    public void androidCallJs(String jsMethod) {
        String content = "androidCallJs jsMethod: " + jsMethod;
        Logger.instance.debug(TAG, content);

        try {
            if (webView != null) {
                // Runs jsMethod as script text with a null callback, which discards its result;
                // any exception is printed, not rethrown.
                webView.evaluateJavascript(jsMethod, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isX5() {
        return false;
    }

    @Override
    public void lowOnPause() {
        try {
            // onPause is called by reflection, so any failure, including a null webView after
            // destroy, is only printed.
            webView.getClass().getMethod("onPause").invoke(webView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void lowOnResume() {
        try {
            // Same reflective pattern for onResume; unlike resumeWebview, it does not resume
            // timers.
            webView.getClass().getMethod("onResume").invoke(webView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Client bound to one activity; lastUrl keeps the game URL seen at the last finished page, so
     * start and finish reports fire once per distinct game URL.
     */
    class GameWebViewClient extends WebViewClient {

        public H5GameActivity activity;

        public String lastUrl;

        /**
         * Timing holder whose lastStartTime is stamped on every page start.
         */
        public GameTimeReporter stats;

        public GameWebViewClient(H5GameActivity activity) {
            this.activity = activity;
            stats = new GameTimeReporter();
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Requests without a URL go the default network way, as do all requests while the
            // loader is disabled or not yet created.
            if (request == null
                    || request.getUrl() == null) {
                return super.shouldInterceptRequest(view, request);
            }
            // Read into a local once, so the checks and the use below see the same loader.
            FirstPacketLoader loader = firstPacketLoader;
            if (!FirstPacketLoader.enabled || loader == null) {
                return super.shouldInterceptRequest(view, request);
            }
            String url1 = request.getUrl().toString();
            WebResourceResponse resources = null;
            // A local file is tried only while interceptEnabled is set; if openResource returns
            // null or anything throws, resources stays null and the request goes to the network.
            if (loader.interceptEnabled) {
                try {
                    // serve the file from the unpacked first packet, typed by its extension
                    String mimeType = "*";
                    if (url1.endsWith(".html")) {
                        mimeType = "text/html";
                    } else if (url1.endsWith(".js")) {
                        mimeType = "application/javascript";
                    } else if (url1.endsWith(".css")) {
                        mimeType = "text/css";
                    } else if (url1.endsWith(".png") || url1.endsWith(".jpg")) {
                        // Both .png and .jpg are labelled image/jpeg, and other extensions keep
                        // "*"; for example, a URL ending in .js is served as
                        // application/javascript.
                        mimeType = "image/jpeg";
                    }
                    FileInputStream stream = loader.openResource(url1);
                    if (stream != null) {
                        resources = new WebResourceResponse(mimeType, "utf-8", stream);
                    }
                } catch (Exception e) {
                    Logger.instance.debug("gamesdk_first_packet", "getInterceptResponse: " + e);
                    resources = null;
                }
            }
            if (resources != null) {
                return resources;
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(final WebView view, final String url, Bitmap favicon) {
            Logger.instance.debug(CLIENT_TAG, "onPageStarted");
            super.onPageStarted(view, url, favicon);
            String content = "onPageStarted is be called url is " + url;
            Logger.instance.info(CLIENT_TAG, content);
            // Every page start, reloads included, clears readiness and hides the view.
            activity.setPageReady(false);
            if (webView != null) {
                webView.setVisibility(View.INVISIBLE);
            }

            // The start time is stamped every time, but a load report is sent only when the
            // activity asks for one and its game URL differs from the one saved at the last
            // finish.
            stats.lastStartTime = System.currentTimeMillis();
            if (activity.shouldReportLoad() && !TextUtils.equals(lastUrl, activity.getGameUrl())) {
                WebLoadReport.report(1, activity.getGameId(), url, false);
            }
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            // Once destroyWebView has nulled the field, late finish callbacks are ignored.
            if (webView == null) {
                return;
            }

            String vgId = "";
            if (activity.getVgId() != null) {
                vgId = activity.getVgId();
            }

            // Same lastUrl check as in onPageStarted, so game time is reported once per distinct
            // game URL.
            if (!TextUtils.equals(lastUrl, activity.getGameUrl())) {
                stats.reportGameTime(activity.getGameId(), vgId, "pagefinish", activity.getReportSource());
            }

            activity.setPageFinished(true);
            // finishLoading runs only while the activity's loading is not yet marked done.
            if (!activity.isLoadingDone()) {
                activity.finishLoading();
            }

            String content = "onPageFinished is be called url is " + url;
            Logger.instance.info(CLIENT_TAG, content);

            // Saved last, so both callbacks of this load are compared against the previous value.
            lastUrl = activity.getGameUrl();
        }

        @Override
        public void onReceivedHttpError(android.webkit.WebView webView,
                                        @SuppressWarnings("checkstyle:ParameterNumber")
                                        final android.webkit.WebResourceRequest webResourceRequest,
                                        @SuppressWarnings("checkstyle:ParameterNumber")
                                        final android.webkit.WebResourceResponse
                                                webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);

            String pkgName = activity.getGameId();
            try {
                String url = "";
                // Below API 21 the URL and status code both stay empty; any exception while
                // building or sending the report is swallowed.
                if (Build.VERSION.SDK_INT >= 21) {
                    url = webResourceRequest.getUrl().toString();
                }
                String statusCode = "";
                if (Build.VERSION.SDK_INT >= 21) {
                    statusCode = String.valueOf(webResourceResponse.getStatusCode());
                }
                CmGameUtils.reportEvent(
                        5, pkgName, url, "",
                        statusCode, false);
            } catch (Exception e) {
                // pass
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            Logger.instance.debug(CLIENT_TAG, "onReceivedError");

            // The detailed log needs API 23 for the error code and description; on API 21 and 22
            // only the URL is logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String content =
                        "onReceivedError request url: " + request.getUrl().toString() + " code: "
                                + error.getErrorCode() + " desc: " + error.getDescription();
                Logger.instance.info(CLIENT_TAG, content);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String content = "onReceivedError request url: " + request.getUrl().toString();
                Logger.instance.info(CLIENT_TAG, content);
            }

            /**
             * 当加载html页面发生error时，如果是网络问题则显示自定义刷新的页面
             */
            if (!CmGameUtils.isNetworkConnected(SdkState.appContext)) {
                // The net-error view, with its refresh text and image, is shown only when the
                // device is offline; other load errors are only reported.
                activity.showNetError(true);
                activity.getNetErrorView().setRefreshText(R.string.cmgame_sdk_net_error_text);
                activity.getNetErrorView().setRefreshImage(R.drawable.cmgame_sdk_net_error_icon);
            }

            String pkgName1 = activity.getGameId();
            try {
                String statusCode = "";
                if (Build.VERSION.SDK_INT >= 23) {
                    statusCode = String.valueOf(error.getErrorCode());
                }
                String description = "";
                if (Build.VERSION.SDK_INT >= 23) {
                    description = error.getDescription().toString();
                }
                // The event is sent only on API 21 and later, with the code and description left
                // empty below API 23.
                if (Build.VERSION.SDK_INT >= 21) {
                    CmGameUtils.reportEvent(3,
                            pkgName1, request.getUrl().toString(),
                            description, statusCode, false);
                }
            } catch (Exception e) {
                // pass
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                       SslError sslError) {
            Logger.instance.debug(CLIENT_TAG, "onReceivedSslError");
            // Cancelling stops loading the resource with the failed certificate; the default super
            // implementation also cancels, so the handler is never told to proceed.
            sslErrorHandler.cancel();
            super.onReceivedSslError(webView, sslErrorHandler, sslError);

            String pkgName = activity.getGameId();
            try {
                // The report uses the view's current URL, with the primary SSL error code as its
                // status.
                CmGameUtils.reportEvent(
                        4,
                        pkgName, webView.getUrl(), "",
                        String.valueOf(sslError.getPrimaryError()), false);
            } catch (Exception e) {
                //pass
            }
        }
    }
}
