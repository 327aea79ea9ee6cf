/*
 * Abstracts the web view that shows a game, so callers such as FirstPacketLoader can load URLs and
 * drive its lifecycle without knowing its implementation.
 */
package app.http;

import android.view.View;

import com.cmcm.cmgame.activity.H5GameActivity;

public interface WebViewHost {
    void setVisibility(int visible);

    View getWebView();

    void lowOnPause();

    void lowOnResume();

    void androidCallJs(String event);

    void loadUrl(String url);

    void pauseWebView();

    void resumeWebview();

    void destroyWebView();

    void reload();

    void initView(H5GameActivity h5GameActivity);

    boolean isX5();
}
