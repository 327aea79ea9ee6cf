/*
 * Shows a web page below a spacer sized to the system status bar. initView sizes the spacer and
 * configures the WebView for JavaScript, DOM storage and viewport scaling. preparingData reads the
 * saved token from the "user" preferences and loads the game page with it as a query parameter, so
 * it needs wv from initView.
 */
package com.talvinex.bumanman.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvinex.bumanman.R;
import com.talvinex.bumanman.base.BaseFragment;
import infoc.log.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GameFragment extends BaseFragment {

    public View vPad;//顶部状态栏的pad
    //获取系统状态栏高度
    public static int GetStatusBarSize(Context context) {
        // Tries the framework dimension resource first. The id is 0 when that resource is absent,
        // and a size of zero or less also falls through to the reflection lookup, so the result is
        // -1 when both fail.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (0 < resourceId) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        if(result <= 0){
            result = getStatusHeight(context);
        }
        return result;
    }

    /**
     * Reads the same dimension id by reflection on the internal R$dimen class and converts it to
     * pixels; any failure is printed and leaves -1.
     */
    public static int getStatusHeight(Context context){
        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_game;
    }

    public WebView wv;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(View view) {
        //支持ui调整
        vPad = view.findViewById(R.id.status_bar_pad);
        // Clamps at 0 so the -1 failure value never becomes a negative layout height.
        vPad.getLayoutParams().height = Math.max(0, GetStatusBarSize(view.getContext())); // 状态栏高度

        wv = view.findViewById(R.id.web_viwe);

        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);

        /**
         * LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
         * LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
         * LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
         * LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
         *
         */
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 查询WebView是否支持多窗口（只读取，不作设置）
        webSettings.supportMultipleWindows();

        // 启用localStorage 和 sessionStorage
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // 设置WebView是否支持使用屏幕控件或手势进行缩放
        webSettings.setSupportZoom(true);

        // 设置WebView是否使用预览模式加载界面。
        webSettings.setLoadWithOverviewMode(true);

        // 允许WebView访问文件
        webSettings.setAllowFileAccess(true);

        //  设置WebView布局算法. 排序方式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);        // js打开新窗口权限
        // A wide viewport honors the page's viewport meta tag, and with overview mode the page is
        // zoomed out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        //不使用内置缩放机制
        webSettings.setBuiltInZoomControls(false);

        // 设置缩放控件是否显示，默认为true
        webSettings.setDisplayZoomControls(true);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        wv.setWebViewClient(new WebViewClient());
        wv.setWebChromeClient(new WebChromeClient());

    }

    @Override
    public void preparingData() {
        //请求网络
        String token = AppUtils.getPrefString(getActivity(), "user", "token");
        String urlToken = null;
        try {
            // Encoding stops characters such as '&' or '=' in the token from breaking the query
            // string.
            urlToken = URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        wv.loadUrl("https://api.sample-app.example/game/index.php?token="+urlToken);
    }

    @Override
    public void destroy() {
    }

}
