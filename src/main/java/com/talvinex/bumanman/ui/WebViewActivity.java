/*
 * Hosts a single web page inside the app and bridges it to native screens. initView binds the
 * views, reads the start address from the intent, exposes JsInterface to page script and puts the
 * login token in a cookie; preparingData then installs the WebView callbacks, starts a retry loop
 * on mHandler and loads the page. Custom-scheme links the page tries to open are handled in
 * shouldOverrideUrlLoading instead of being loaded. The token, the cookie and the script bridge
 * are limited to pages whose host equals the API host. EventBus events from other screens come
 * back as script calls into the current page.
 */
package com.talvinex.bumanman.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import infoc.log.AppUtils;

import com.google.protobuf.ByteString;
import com.talvinex.bumanman.R;
import com.talvinex.bumanman.base.BaseActivity;
import com.talvinex.bumanman.custombean.LoginSuccess;
import com.talvinex.bumanman.custombean.VideoGetCoinLT;
import com.talvinex.bumanman.custombean.WebViewGoTo;
import com.talvinex.bumanman.util.SchemeUtil;
import com.talvinex.bumanman.utils.RequestNetData;

import dataclass.TaskReqDataOuterClass;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Depends on views bound in initView and on fields such as context supplied by BaseActivity.
 */
public class WebViewActivity extends BaseActivity {

    public static final String TAG = "WebViewActivity";

    public WebView mWebView;
    public WebSettings webViewSettings;
    public LinearLayout noContent;
    public RelativeLayout haveContent;
    public TextView titleContent;
    public ImageView back;
    public View mView;
    public GifImageView gifLoading;

    /**
     * Start address from the "url" intent extra; the retry loop reloads this address, not the page
     * currently shown.
     */
    public String url;

    /**
     * Set to the path of the start address each time a load reports 100% progress.
     */
    public String path = "";
    /**
     * Scheme of the last link seen by shouldOverrideUrlLoading. Progress handling is skipped while
     * it is "bumanman".
     */
    public String  scheme = "";

    /**
     * URL-encoded login token for the cookie; it stays empty if encoding throws.
     */
    public String encode = "";

    /**
     * False until a page load starts or progress reaches 100; while false, message 3 keeps
     * reloading the page.
     */
    public boolean isLoadingEnd = false;

    /** The page now shown, as its load started; the page's script calls JsInterface from another thread. */
    public volatile String pageUrl;


    /**
     * Shows a toast and returns if the package is not installed. Otherwise it opens the address
     * with an ACTION_VIEW intent. NEW_TASK is set because the context passed in need not be an
     * activity.
     */
    public static void OpenPDD(Context context, String url) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    "com.xunmeng.pinduoduo", 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // getPackageInfo throws NameNotFoundException when the package is absent, leaving
        // packageInfo null.
        if (packageInfo == null) {
            AppUtils.showToast(context, "您还没有安装拼多多客户端!");
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            AppUtils.showToast(context, "打开拼多多客户端失败!");
        }

    }

    /**
     * Message 3 is the reload retry and message 5 hides the loading animation. destroyWebView
     * clears both kinds of message and then nulls this field.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Reload every 2 seconds until the page reports it has started loading
            if (msg.what == 3) {
                // For example, with no page start within 2 s of the first load, the address is
                // loaded again and another check is queued 2 s later, until onPageStarted sets
                // isLoadingEnd.
                if (!isLoadingEnd) {
                    mWebView.loadUrl(url);
                    mHandler.sendEmptyMessageDelayed(3, 2000);
                }
            }

            if (msg.what == 5) {
                mView.setVisibility(View.GONE);
            }

        }
    };

    @Override
    public int initLayout() {
        return R.layout.activity_load;
    }


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void preparingData() {
        // Requires initView to have run first, since it sets mWebView and url.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String s) {
                // Hands the stored token to the page's set_token function only on the API host.
                // The token is placed inside single quotes in the script.
                if (isAppHost(s)) {
                    webView.loadUrl("javascript:set_token('" + AppUtils.getPref(WebViewActivity.this, "user", "token") + "')");
                }
                super.onPageFinished(webView, s);
                gifLoading.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                // Hides the loading animation 1.3 s after the page has been shown.
                mHandler.sendEmptyMessageDelayed(5, 1300);



            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Written on the UI thread and read by JsInterface on the bridge thread, which is
                // why pageUrl is volatile.
                pageUrl = url;
                // Any page start counts, so the retry loop stops even for a page other than the
                // start address.
                isLoadingEnd = true;
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){

                    // Only a failed main document swaps in the no-content view. A failed image or
                    // script keeps the page and title visible.
                    if (request.isForMainFrame()){
                        haveContent.setVisibility(View.GONE);
                        noContent.setVisibility(View.VISIBLE);
                        titleContent.setVisibility(View.GONE);

                    }else{
                        noContent.setVisibility(View.GONE);
                        haveContent.setVisibility(View.VISIBLE);
                        titleContent.setVisibility(View.VISIBLE);

                    }
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                // Before M nothing is done here; onReceivedTitle checks the page title for error
                // text instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){

                }else {
                    // Only status 400 on the main document counts as an error. Any other status,
                    // for example 404, or any subresource error, leaves the content and title
                    // visible.
                    if (request.isForMainFrame() && errorResponse.getStatusCode() == 400 ){
                        haveContent.setVisibility(View.GONE);
                        noContent.setVisibility(View.VISIBLE);
                        titleContent.setVisibility(View.GONE);
                    }else{
                        noContent.setVisibility(View.GONE);
                        titleContent.setVisibility(View.VISIBLE);
                        haveContent.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Uses the default handling, which cancels the load that hit the certificate
                // error.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String webViewUrl) {

                Uri mUri = Uri.parse(webViewUrl);
                // Stored in the field so that onProgressChanged can see whether an app-scheme link
                // was the last one handled.
                scheme = mUri.getScheme();

                // App links: /login/ goes to SchemeUtil, host webview opens a new screen, and
                // viewcontrol with /close/ finishes. Other app links fall through to the checks
                // below.
                if (scheme.equals("bumanman")){
                    if (mUri.getPath().equals("/login/")){
                        SchemeUtil.go(WebViewActivity.this,webViewUrl);
                        return true;
                    }else if (mUri.getHost().equals("webview")) {
                        String jumpWebUrl = mUri.getQueryParameter("url");
                        // The new screen opens only for an address on the API host. The link is
                        // still consumed either way, so the current page never loads it.
                        if (isAppHost(jumpWebUrl)) {
                            Intent mIntent = new Intent(WebViewActivity.this,WebViewActivity.class);
                            mIntent.putExtra("url",jumpWebUrl);
                            startActivity(mIntent);
                        }
                        return true;
                    }else if (mUri.getHost().equals("viewcontrol")){
                        if (mUri.getPath().equals("/close/")){
                            finish();
                            return true;
                        }

                    }

                }else if(scheme.equals("pinduoduo")) {
                    OpenPDD(context,webViewUrl);
                    return true;
                }

                // The host and path checks below apply to any scheme, including ordinary web
                // addresses.
                if (Objects.equals(mUri.getHost(),"share")){
                    SchemeUtil.go(WebViewActivity.this,webViewUrl);
                    return true;
                }else if (Objects.equals(mUri.getPath(),"/alert/")){

                    // Shows the "describe" query value in an alert before reading "action".
                    AppUtils.showAlert(WebViewActivity.this,Uri.parse(webViewUrl).getQueryParameter("describe"));

                    try {
                        String action = mUri.getQueryParameter("action");

                        // If "action" is missing, the null value throws here and the catch only
                        // logs it. The link is still consumed.
                        if (action.equals("invite")) {
                            EventBus.getDefault().post("refreshCoin");
                            finish();
                        }

                        if (action.equals("syncgold")){
                            EventBus.getDefault().post("refresh");
                            finish();
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return  true;

                }else if (Objects.equals(mUri.getPath(), "/goldsync/")){
                    EventBus.getDefault().post("refresh");
                    return true;

                }
                // Anything not matched above falls to the default, which lets the WebView load the
                // address itself.
                return super.shouldOverrideUrlLoading(view, webViewUrl);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Older error callback. From M onward the request-based overload decides the view,
                // so here the content is just kept visible.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    haveContent.setVisibility(View.VISIBLE);
                    noContent.setVisibility(View.GONE);
                    titleContent.setVisibility(View.VISIBLE);
                    return;
                }
                haveContent.setVisibility(View.GONE);
                titleContent.setVisibility(View.GONE);
                noContent.setVisibility(View.VISIBLE);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient(){



            @Override
            public void onProgressChanged(WebView webView, int i) {
                Log.i(TAG, "onProgressChanged: " + i);


                // After an app-scheme link, progress is ignored, so the loading image and
                // animation stay as they are.
                if (!scheme.equals("bumanman")) {
                    if (i >= 100) {

                        // Parses url, the start address, not the address reporting progress.
                        path = Uri.parse(url).getPath();

                        gifLoading.setVisibility(View.GONE);
                        mWebView.setVisibility(View.VISIBLE);
                        mHandler.sendEmptyMessageDelayed(5, 1300);

                    }

                    // Values of 100 or more reveal the page, but only exactly 100 ends the retry
                    // loop.
                    if (i == 100) {
                        isLoadingEnd = true;
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // Below M, HTTP errors are not reported separately, so the title text is
                    // matched for error codes and for browser error phrases.
                    if (s.contains("404") || s.contains("500") || s.contains("Error") || s.contains("找不到网页") || s.contains("网页无法打开")) {
                        haveContent.setVisibility(View.GONE);
                        noContent.setVisibility(View.VISIBLE);
                        titleContent.setVisibility(View.GONE);
                    } else {
                        haveContent.setVisibility(View.VISIBLE);
                        noContent.setVisibility(View.GONE);
                        titleContent.setVisibility(View.VISIBLE);
                    }
                }

                // The concatenation turns a null title into the text "null" instead of throwing.
                titleContent.setText("" + s);

            }

        });

        // The retry check is queued before the first load, so a load that never starts is retried
        // after 2 s.
        mHandler.sendEmptyMessageDelayed(3, 2000);
        mWebView.loadUrl(url);

    }

    @Override
    public void initView() {
        mWebView = findViewById(R.id.web_view);
        titleContent = findViewById(R.id.title_content);

        back = findViewById(R.id.back);
        haveContent = findViewById(R.id.have_content);
        noContent = findViewById(R.id.no_content);
        gifLoading = findViewById(R.id.gif_loading_image);
        mView  = findViewById(R.id.loading_anim);

        isLoadingEnd = false;

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button first walks back through WebView history, then closes
                // the screen.
                if (mWebView.canGoBack()){
                    mWebView.goBack();
                }else {
                    finish();
                }
            }
        });

        url = getIntent().getStringExtra("url");


        // Allows remote debugging of every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(true);

        // Page script reaches JsInterface as the global object "android". Each bridge method
        // checks the page host itself.
        mWebView.addJavascriptInterface(new JsInterface(),"android");

        webViewSettings = mWebView.getSettings();

        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webViewSettings.setUseWideViewPort(true);
        webViewSettings.setLoadWithOverviewMode(true);
        webViewSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webViewSettings.setSupportZoom(true);
        webViewSettings.setBuiltInZoomControls(false);
        webViewSettings.setDisplayZoomControls(true);
        webViewSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webViewSettings.supportMultipleWindows();
        webViewSettings.setDomStorageEnabled(true);
        webViewSettings.setAppCacheEnabled(true);
        webViewSettings.setAllowFileAccess(true);
        webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webViewSettings.setLoadsImagesAutomatically(true);
        webViewSettings.setDefaultTextEncodingName("UTF-8");

        String token = AppUtils.getPref(this,"user","token");

        try {
             // Encodes the token so that characters such as ';' or spaces cannot break the cookie
             // value.
             encode =  URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The cookie is set only when the start address is on the API host.
        if (isAppHost(url)) {
            syncCookie(this, url, "_MEMAUTH=" + encode);
        }



    }

    /** The token and the JS interface are for the pages of the app's own backend host only. */
    private static boolean isAppHost(String address) {
        // Compares hosts only: an address with the same path on another host gives false, and a
        // null address gives false.
        return address != null
                && Objects.equals(Uri.parse(address).getHost(), Uri.parse(RequestNetData.apiUrl).getHost());
    }

    /**
     * Removes session cookies before setting the new one. A call from initView always passes a
     * non-empty value, since the cookie carries the "_MEMAUTH=" name.
     */
    public void syncCookie(Context context, String url, String cookie) {
        // createInstance must come before the sync at the end. The CookieSyncManager calls are for
        // older platforms that persist cookies through it.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        if ( !cookie.isEmpty()) {
            cookieManager.setCookie(url, cookie);
        }
        CookieSyncManager.createInstance(context).sync();

    }


    @Override
    public void destroy() {
        destroyWebView();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Methods run on a WebView bridge thread rather than the UI thread. Each one first checks the
     * host of the page currently shown.
     */
    private class JsInterface{
        public JsInterface(){}

        @JavascriptInterface
        public void getVideoPlay(String info){
            if (!isAppHost(pageUrl)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(info);
                // A missing "callback" key throws JSONException, which is logged, and no screen is
                // opened.
                String callback = jsonObject.getString("callback");

                VideoActivity.start(WebViewActivity.this,WebViewActivity.this,"videoPlay",callback, "achievement");
                overridePendingTransition(R.anim.left_slide_in,R.anim.left_slide_out);

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }


        @JavascriptInterface
        public void startGetCoinLT(String info){
            if (!isAppHost(pageUrl)) {
                return;
            }
            // All five keys must be present, with bt_type as an integer; if any one is missing,
            // nothing is opened.
            try {
                JSONObject mJsonObjget = new JSONObject(info);
                Intent mIntent = new Intent(context, GetCoinForLTActivity.class);

                mIntent.putExtra("title", mJsonObjget.getString("title"));
                mIntent.putExtra("content",mJsonObjget.getString("content"));
                mIntent.putExtra("bt_content",mJsonObjget.getString("bt_content"));
                mIntent.putExtra("bt_type",mJsonObjget.getInt("bt_type"));
                mIntent.putExtra("coin_times",mJsonObjget.getString("coin_times"));
                startActivity(mIntent);
                overridePendingTransition(R.anim.left_slide_in,R.anim.left_slide_out);

            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void startGetCoinLTCallback(String info){
            if (!isAppHost(pageUrl)) {
                return;
            }
            // Same as startGetCoinLT, but "callback" replaces "coin_times" and the next screen is
            // told to go to "achievement".
            try {
                JSONObject mJsonObjget = new JSONObject(info);
                Intent mIntent = new Intent(context, GetCoinForLTActivity.class);

                mIntent.putExtra("title",mJsonObjget.getString("title"));
                mIntent.putExtra("content",mJsonObjget.getString("content"));
                mIntent.putExtra("bt_content",mJsonObjget.getString("bt_content"));
                mIntent.putExtra("bt_type",mJsonObjget.getInt("bt_type"));
                mIntent.putExtra("callback",mJsonObjget.getString("callback"));
                mIntent.putExtra("goTo","achievement");
                startActivity(mIntent);
                overridePendingTransition(R.anim.left_slide_in,R.anim.left_slide_out);

            }catch (JSONException e){
                e.printStackTrace();
            }
        }

    }



    @SuppressLint("SetJavaScriptEnabled")
    public void adsVideoCompleteJS(){

        // Calls the page's global adsVideoComplete function; this does nothing if the page does
        // not define it.
        mWebView.loadUrl("javascript:adsVideoComplete()");

    }


    @SuppressLint("SetJavaScriptEnabled")
    public void callbackJS(String callback){
        // Runs the given text as script in the page currently shown.
        mWebView.loadUrl("javascript:" + callback);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void getDoubleCoinJS(){

        mWebView.loadUrl("javascript:clickMeDouble()");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShareResult(LoginSuccess loginSuccess){
        // A share result of "1" triggers the task report in update.
        if (loginSuccess.getShareSuccess()!=null){
            if (loginSuccess.getShareSuccess().equals("1")){
                update();
            }


        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDoubleCoin(String msg){

        // Every String event reaches this method, including the "refresh" and "refreshCoin" events
        // posted here; only "doubleCoin" acts.
        if ("doubleCoin".equals(msg)){
            getDoubleCoinJS();
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adsVideoComplete(VideoGetCoinLT videoGetCoinLT){

        // Opens the reward screen from the event's fields, then tells the page that the ad video
        // finished.
        Intent mIntent = new Intent(context, GetCoinForLTActivity.class);

        mIntent.putExtra("title",videoGetCoinLT.getTitle());
        mIntent.putExtra("content",videoGetCoinLT.getContent());
        mIntent.putExtra("bt_content",videoGetCoinLT.getBt_content());
        mIntent.putExtra("bt_type",videoGetCoinLT.getBt_type());
        startActivity(mIntent);

        adsVideoCompleteJS();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callback(WebViewGoTo webViewGoTo){

        // Delivers the callback from the other screen into the page as script.
        callbackJS(webViewGoTo.getCallback());
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        // The hardware back key goes back in page history first and only closes the screen when
        // there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()){
            mWebView.goBack();
            return  true;
        }
        return super.onKeyDown(keyCode,event);

    }

    private void destroyWebView() {

        // Removing all messages stops the reload retry and the pending animation hide before the
        // WebView is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        if (mWebView != null) {
            // Child views are removed before destroy, and the field is nulled so the destroyed
            // instance is not reused.
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }

    }

    private void update(){

        // Builds a task request with id 8, sends it as "task", and on success posts "refreshCoin"
        // so that listeners refresh the coin count; a failure is ignored.
        TaskReqDataOuterClass.TaskReqData taskReqData = TaskReqDataOuterClass.TaskReqData.newBuilder()
                .setId(8)
                .build();

        RequestNetData.ourInstance.request(this, "task", taskReqData, new RequestNetData.CallResultData() {
            @Override
            public void onSuccess(ByteString data) {
                EventBus.getDefault().post("refreshCoin");

            }

            @Override
            public void onFile(String msg) {

            }
        });

    }
}
