/*
 * Mirrors the web page title into the activity's title view. Each title the WebView reports is
 * logged and set as the text of the view returned by CommonWebviewActivity.getTitleView, replacing
 * any earlier title.
 */
package app.ads;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import util.logging.Logger;
import com.cmcm.cmgame.activity.CommonWebviewActivity;
import util.text.StringUtils;

public class CommonWebChromeClient extends WebChromeClient {
    public final CommonWebviewActivity activity;

    public CommonWebChromeClient(CommonWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        String msg = StringUtils.concat("onReceivedTitle: ", title);
        Logger.instance.debug("gamesdk_CommonWebview", msg);
        CommonWebviewActivity.getTitleView(this.activity).setText(title);
    }
}
