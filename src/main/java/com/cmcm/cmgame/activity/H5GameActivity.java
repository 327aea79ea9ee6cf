/*
 * Runs one game page from the GameInfo JSON that start puts in the intent, behind a loading screen
 * whose bar animates toward 90 during the load and on to 100 in finishLoading. The game is
 * revealed in onProgressChanged only once progress is full and the page has finished; that step
 * also starts play-time tracking and shows the banner. Listener and runnable classes call back
 * into the static methods here, which act on the shared fields, and every posted task goes through
 * one main-looper handler. loadGame resets the loading state and is reused for refreshes and
 * net-error retries.
 */
package com.cmcm.cmgame.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.misc.view.RefreshNotifyView;
import com.cmcm.cmgame.report.GameReport;
import com.talvinex.bumanman.R;

import java.util.ArrayList;
import java.util.List;

import app.ad.GameAdManager;
import app.ads.AdShowRunnable;
import app.ads.BannerAdHideRunnable;
import app.ads.H5GameClickListener;
import app.ads.H5GameExitDialogListener;
import app.ads.H5GameFinishRunnable;
import app.ads.H5GameInteractionListener;
import app.ads.H5GameListener;
import app.ads.H5GameMuteRunnable;
import app.ads.H5GameProgressUpdateListener;
import app.ads.H5GameQuitListener;
import app.ads.H5GameRewardAdListener;
import app.ads.H5RefreshListener;
import app.ads.H5TouchListener;
import app.ads.InteractionAdLoadRunnable;
import app.ads.PlayRecordTask;
import app.data.AdConfigHolder;
import app.gamelist.CmGameUtils;
import app.http.HomeKeyMonitor;
import app.http.WebViewModule;
import app.popup.MoreMenuPopup;
import app.quit.QuitGameDialog;
import game.ads.PlayTimeReporter;

/**
 * Plays one H5 game in a WebView: loading screen with progress, net error view, more menu, quit
 * dialog, home key, ads and play time.
 */
public class H5GameActivity extends Activity {
    public GameInfo gameInfo;
    public WebViewModule webViewModule;
    public View loadingView;
    public ProgressBar progressBar;
    /**
     * Current bar value, written through setProgressValue. animateProgress starts each new
     * animation from it, so the bar continues from where it stood instead of jumping back.
     */
    public int progressValue;
    public ValueAnimator progressAnimator;
    public RefreshNotifyView netErrorView;
    public View moreButton;
    public HomeKeyMonitor homeKeyMonitor;
    public boolean pageReady;
    /**
     * True once the page currently loading has finished; loadGame clears it.
     */
    public boolean pageFinished;
    /**
     * Marks that the game has been revealed for the current loadGame. It guards the reveal in
     * onProgressChanged so it runs once, and loadGame clears it.
     */
    public boolean loadingDone;
    /**
     * True from the reveal until the first touch hides the banner through onUserTouch.
     */
    public boolean bannerShown;
    /**
     * Set by a home key press after a reward video was asked for: closing that video grants no
     * reward.
     */
    public boolean clearRewardFlag;
    /**
     * Main-looper handler. Message 1002 loads an interaction ad, and other work arrives as posted
     * runnables; onDestroy drops all of it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1002) {
                loadInteractionAd(H5GameActivity.this);
            }
        }
    };

    public static void start(Context context, GameInfo gameInfo, GameReport.Params params) {
        Intent intent = new Intent(context, H5GameActivity.class);
        intent.putExtra("game_info", CmGameUtils.toJson(gameInfo));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When parsing yields null, the finish is posted instead of called, so onCreate returns
        // before setContentView. webViewModule then stays null, which onResume, onPause and
        // onDestroy all check.
        gameInfo = (GameInfo) CmGameUtils.parseJson(GameInfo.class, getIntent().getStringExtra("game_info"));
        if (gameInfo == null) {
            handler.post(new H5GameFinishRunnable(this));
            return;
        }
        setContentView(R.layout.cmgame_sdk_activity_h5_game);
        loadingView = findViewById(R.id.cmgame_sdk_loading_view);
        progressBar = findViewById(R.id.cmgame_sdk_progress_bar);
        ((TextView) findViewById(R.id.cmgame_sdk_game_name)).setText(gameInfo.getName());
        CmGameUtils.loadImage(this, gameInfo.getIconUrl(), (ImageView) findViewById(R.id.cmgame_sdk_game_icon));
        netErrorView = findViewById(R.id.cmgame_sdk_refresh_notify_view);
        netErrorView.setOnRefreshClickListener(new H5RefreshListener(this));
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        moreButton = findViewById(R.id.cmgame_sdk_more_btn);
        moreButton.setOnClickListener(new H5GameClickListener(this, landscape, landscape));
        findViewById(R.id.cmgame_sdk_quit_btn).setOnClickListener(new H5GameQuitListener(this));

        webViewModule = new WebViewModule((WebView) findViewById(R.id.cmgame_sdk_web_view));
        webViewModule.initView(this);
        webViewModule.getWebView().setOnTouchListener(new H5TouchListener(this));

        homeKeyMonitor = new HomeKeyMonitor(this);
        homeKeyMonitor.listener = new H5GameListener(this);
        // Home presses are observed through the ACTION_CLOSE_SYSTEM_DIALOGS broadcast; the
        // receiver stays registered until onDestroy.
        registerReceiver(homeKeyMonitor.receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        // Ads start loading before loadGame, so the reward and banner ads load while the game page
        // does.
        GameAdManager.getInstance().initAd(this, gameInfo, (ViewGroup) findViewById(R.id.cmgame_sdk_banner_container),
                (ViewGroup) findViewById(R.id.cmgame_sdk_interaction_container));
        GameAdManager.getInstance().loadRewardAd();
        GameAdManager.getInstance().adHelper.loadBannerAd();
        // Posted, so the interaction ad load runs after onCreate returns.
        handler.post(new InteractionAdLoadRunnable(this));
        loadGame();
    }

    public void loadGame() {
        // Clearing both flags makes the next reveal wait for this load to finish and for progress
        // to reach 100 again.
        pageFinished = false;
        loadingDone = false;
        loadingView.setVisibility(View.VISIBLE);
        progressValue = 0;
        // Eases toward 90 over 5000 ms and holds there; the last stretch to 100 comes from
        // finishLoading, so the bar does not read full during this phase.
        animateProgress(90, 5000L);
        webViewModule.loadUrl(gameInfo.getGameUrl());
    }

    public void animateProgress(int to, long duration) {
        // Cancelling first keeps two animators from writing progressValue at once. The new one
        // starts at the value the old one reached, e.g. 63 to 100 over 300 ms.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofInt(progressValue, to);
        progressAnimator.setDuration(duration);
        progressAnimator.addUpdateListener(new H5GameProgressUpdateListener(this));
        progressAnimator.start();
    }

    /**
     * At full progress of a finished page the loading screen gives way to the game.
     */
    public void onProgressChanged() {
        // Returns unless progress is full and the page has finished; loadingDone keeps repeated
        // calls at 100 from revealing twice.
        if (progressValue < 100 || !pageFinished || loadingDone) {
            return;
        }
        loadingDone = true;
        loadingView.setVisibility(View.GONE);
        webViewModule.setVisibility(View.VISIBLE);
        PlayTimeReporter.getInstance().startPlay(gameInfo.getGameId(), gameInfo.getName());
        handler.post(new PlayRecordTask(this));
        // Raised just before the banner is posted, so the first touch after the reveal hides it.
        bannerShown = true;
        handler.post(new AdShowRunnable(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null only when onCreate stopped early for missing game info.
        if (webViewModule != null) {
            webViewModule.resumeWebview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webViewModule != null) {
            webViewModule.pauseWebView();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes pending runnables and messages first, so none of them runs against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        if (webViewModule != null) {
            // A non-null module means onCreate ran through loadGame, so the animator exists and
            // the receiver was registered.
            progressAnimator.cancel();
            unregisterReceiver(homeKeyMonitor.receiver);
            webViewModule.destroyWebView();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back always opens the quit dialog instead of leaving the game.
        quitGame(this);
    }

    public void requestRewardVideo() {
        // Cleared before each video, so only a home press during this video counts.
        setClearRewardFlag(false);
        GameAdManager.getInstance().adHelper.showRewardAd(new H5GameRewardAdListener(this));
    }

    public boolean getClearRewardFlag() {
        return clearRewardFlag;
    }

    public void setClearRewardFlag(boolean clear) {
        clearRewardFlag = clear;
    }

    public void setPageReady(boolean ready) {
        pageReady = ready;
    }

    /**
     * Only the first load of the game reports its start, not the reloads in a running game.
     */
    public boolean shouldReportLoad() {
        return !loadingDone;
    }

    public String getGameUrl() {
        return gameInfo.getGameUrl();
    }

    public String getGameId() {
        return gameInfo.getGameId();
    }

    public String getVgId() {
        // Version recorded by the web view module's first-packet loader.
        return webViewModule.firstPacketLoader.version;
    }

    public boolean getReportSource() {
        return webViewModule.isX5();
    }

    /**
     * A page the running game opens is shown when it finishes; the first one waits for the
     * loading screen.
     */
    public void setPageFinished(boolean finished) {
        pageFinished = finished;
        if (finished && loadingDone) {
            webViewModule.setVisibility(View.VISIBLE);
        }
    }

    public boolean isLoadingDone() {
        return loadingDone;
    }

    public void finishLoading() {
        // Runs from the current value to 100 in 300 ms, letting onProgressChanged pass its
        // progress check, e.g. from 90 to 100.
        animateProgress(100, 300L);
    }

    public void showNetError(boolean show) {
        netErrorView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public RefreshNotifyView getNetErrorView() {
        return netErrorView;
    }

    public static void exitGame(H5GameActivity activity) {
        activity.finish();
    }

    public static void quitGame(H5GameActivity activity) {
        // Recommended ids in config order; a missing config or list gives an empty list, never
        // null.
        List<String> gameIds = new ArrayList<>();
        CmQuitRecommendInfo info = AdConfigHolder.quitRecommendInfo;
        if (info != null && info.getQuitGameList() != null) {
            for (CmQuitRecommendInfo.QuitRecommendItemBean item : info.getQuitGameList()) {
                gameIds.add(item.getGameId());
            }
        }
        new QuitGameDialog(activity, 1, gameIds, activity.gameInfo.getName(), activity.gameInfo.getGameId(),
                new H5GameExitDialogListener(activity)).show();
    }

    public static void refreshGame(H5GameActivity activity) {
        activity.loadGame();
    }

    public static void showFeedback(H5GameActivity activity) {
        activity.startActivity(new Intent(activity, FeedBackWebActivity.class));
    }

    /**
     * Home pressed: the game is muted, and a reward video now open grants nothing on close.
     */
    public static void handleHomeKey(H5GameActivity activity) {
        // Set before the mute is posted, so a reward video that closes right after the press
        // already sees it.
        activity.setClearRewardFlag(true);
        activity.handler.post(new H5GameMuteRunnable(activity));
    }

    public static void handleRefreshClick(H5GameActivity activity) {
        // Offline taps change nothing and leave the error view up; online taps hide it and reload
        // from zero progress.
        if (CmGameUtils.isNetworkConnected(activity)) {
            activity.showNetError(false);
            activity.loadGame();
        }
    }

    public static void handleClick(H5GameActivity activity) {
        activity.moreMenu().showAsDropDown(activity.moreButton);
    }

    /**
     * In landscape the menu opens beside the button, where it is not cut off at the bottom.
     */
    public static void handleClickWithFlags(H5GameActivity activity) {
        activity.moreMenu().showAtLocation(activity.moreButton, Gravity.END | Gravity.CENTER_VERTICAL, 0, 0);
    }

    public MoreMenuPopup moreMenu() {
        // Built fresh for each tap, with the menu actions routed back through
        // H5GameInteractionListener.
        MoreMenuPopup popup = new MoreMenuPopup(this, 0);
        popup.listener = new H5GameInteractionListener(this);
        return popup;
    }

    public static void loadJavascript(H5GameActivity activity, String js, ValueCallback<String> callback) {
        // Does nothing when the module has no web view.
        if (activity.webViewModule.webView != null) {
            activity.webViewModule.webView.evaluateJavascript(js, callback);
        }
    }

    public static void onRewardAdClosed(H5GameActivity activity, boolean rewarded) {
        // Calls the page's onAdClose with the flag, e.g. javascript:onAdClose(false); the returned
        // value is ignored.
        loadJavascript(activity, "javascript:onAdClose(" + rewarded + ")", null);
    }

    /**
     * The banner shown with the game stays until the player first touches the game.
     */
    public static void onUserTouch(H5GameActivity activity) {
        if (activity.bannerShown) {
            activity.bannerShown = false;
            activity.handler.post(new BannerAdHideRunnable(activity));
        }
    }

    public static Handler getHandler(H5GameActivity activity) {
        return activity.handler;
    }

    public static void loadInteractionAd(H5GameActivity activity) {
        // The activity argument is not read; loading goes through the shared GameAdManager helper.
        GameAdManager.getInstance().adHelper.loadAdsByProbability();
    }

    public static void setProgressValue(H5GameActivity activity, int value) {
        activity.progressValue = value;
    }

    public static int getProgressValue(H5GameActivity activity) {
        return activity.progressValue;
    }

    public static ProgressBar getProgressBar(H5GameActivity activity) {
        return activity.progressBar;
    }
}
