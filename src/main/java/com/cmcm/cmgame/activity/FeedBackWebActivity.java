/*
 * Shows the feedback page in a WebView and falls back to a refresh view while offline. It also
 * keeps a debug dialog behind repeated taps on the title. The title listener keeps its tap state
 * in lastClickTime, clickInterval and clickCount through the static accessors, and calls
 * onClickCountReached once enough taps arrive. The dialog's switches mirror the current
 * CmGameUtils settings and hand changes to their listeners. onCreate and the refresh listener both
 * go through reloadPage, and the page's GameJs.close ends the activity through a UI-thread
 * runnable.
 */
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.cmcm.cmgame.misc.view.RefreshNotifyView;
import com.talvinex.bumanman.R;

import app.ads.DialogDismissListener;
import app.ads.FeedBackClickListener;
import app.ads.FeedBackCloseListener;
import app.ads.FeedBackConsoleSwitchListener;
import app.ads.FeedBackFirstPackageSwitchListener;
import app.ads.FeedBackRefreshListener;
import app.ads.FeedBackWriteLogSwitchListener;
import app.ads.GameJsExitRunnable;
import app.gamelist.CmGameUtils;

/**
 * Feedback web page. Five quick taps on the title open the SDK debug switches.
 */
public class FeedBackWebActivity extends Activity {
    public static final String FEEDBACK_URL = "https://feedback.example/gamesdk/feedback.html";
    public WebView webView;
    public RefreshNotifyView refreshView;
    /**
     * Tap bookkeeping shared with the title listener through the static accessors below; nothing
     * else in this class reads or writes these three fields.
     */
    public long lastClickTime;
    /**
     * Read through getClickInterval; no code here changes it from 500.
     */
    public long clickInterval = 500L;
    public int clickCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmgame_sdk_activity_feedback);
        findViewById(R.id.cmgame_sdk_back_btn).setOnClickListener(new FeedBackCloseListener(this));
        findViewById(R.id.cmgame_sdk_title_tv).setOnClickListener(new FeedBackClickListener(this));
        refreshView = findViewById(R.id.cmgame_sdk_refresh_notify_view);
        refreshView.setRefreshText(R.string.cmgame_sdk_net_error_text);
        refreshView.setRefreshImage(R.drawable.cmgame_sdk_net_error_icon);
        refreshView.setOnRefreshClickListener(new FeedBackRefreshListener(this));
        webView = findViewById(R.id.cmgame_sdk_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new GameJsInterface(), "GameJs");
        // Runs only after refreshView and webView are both assigned, since reloadPage touches
        // both.
        reloadPage(this);
    }

    public static long getLastClickTime(FeedBackWebActivity activity) {
        return activity.lastClickTime;
    }

    public static void setLastClickTime(FeedBackWebActivity activity, long time) {
        activity.lastClickTime = time;
    }

    public static long getClickInterval(FeedBackWebActivity activity) {
        return activity.clickInterval;
    }

    public static void increaseClickCount(FeedBackWebActivity activity) {
        activity.clickCount++;
    }

    public static int getClickCount(FeedBackWebActivity activity) {
        return activity.clickCount;
    }

    public static void setClickCount(FeedBackWebActivity activity, int count) {
        activity.clickCount = count;
    }

    public static void onClickCountReached(FeedBackWebActivity activity) {
        // Inflated with a null parent because the AlertDialog becomes the view's container through
        // setView.
        View view = LayoutInflater.from(activity).inflate(R.layout.cmgame_sdk_dialog_feedback_debug, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        bindSwitch(view, R.id.cmgame_sdk_console_switch, CmGameUtils.isConsoleSwitchOn(),
                new FeedBackConsoleSwitchListener(activity));
        bindSwitch(view, R.id.cmgame_sdk_first_package_switch, CmGameUtils.isFirstPackageSwitchOn(),
                new FeedBackFirstPackageSwitchListener(activity));
        bindSwitch(view, R.id.cmgame_sdk_write_log_switch, CmGameUtils.isWriteLogEnabled(),
                new FeedBackWriteLogSwitchListener(activity));
        // The close button is given this dialog instance so it can dismiss it; every call builds a
        // fresh dialog with fresh listeners.
        view.findViewById(R.id.cmgame_sdk_close_btn).setOnClickListener(new DialogDismissListener(activity, dialog));
        dialog.show();
    }

    /**
     * Sets the checked state before attaching the listener, so the initial value is not reported
     * to the listener as if the user had toggled it.
     */
    private static void bindSwitch(View view, int id, boolean on, CompoundButton.OnCheckedChangeListener listener) {
        CompoundButton button = view.findViewById(id);
        button.setChecked(on);
        button.setOnCheckedChangeListener(listener);
    }

    /**
     * Loads the page when online, otherwise shows the refresh view.
     */
    public static void reloadPage(FeedBackWebActivity activity) {
        boolean online = CmGameUtils.isNetworkConnected(activity);
        // The visibility and the load use one snapshot of connectivity. Offline, the current page
        // is left as it is and nothing loads until the refresh view calls this again.
        activity.refreshView.setVisibility(online ? View.GONE : View.VISIBLE);
        if (online) {
            activity.webView.loadUrl(FEEDBACK_URL);
        }
    }

    public class GameJsInterface {
        public final FeedBackWebActivity activity = FeedBackWebActivity.this;

        @JavascriptInterface
        public void close() {
            runOnUiThread(new GameJsExitRunnable(this));
        }
    }
}
