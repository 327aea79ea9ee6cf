/*
 * Manages a card-style native ad. loadAd requests ads into the pendingAds queue through
 * NativeAdLoadListener. bindAndShowAd takes the head of the queue, fills a lazily inflated layout,
 * attaches it to the caller's container and starts an auto-close countdown. container, gameName
 * and sceneName are shared state: the show methods set them, and the load listener and reports
 * read them later. Each successful show preloads another ad, so a later call can bind at once when
 * that load has returned.
 */
package app.ads;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talvinex.bumanman.R;

import java.util.ArrayList;
import java.util.List;

import app.gamelist.CmGameUtils;
import app.http.SdkState;
import util.logging.Logger;
import app.report.AdActionReport;
import app.report.BusinessH5ErrorReport;
import util.text.StringUtils;

public class InteractionAdView {
    public TTAdNative adNative;
    public FrameLayout adImageLayout;
    public LinearLayout adTitleLayout;
    public ImageView adImageView;
    public TextView adTitleView;
    public TextView adDescView;
    public ImageView adLogoView;
    /**
     * Shows the countdown text that AdCountDownTimer writes on each tick.
     */
    public TextView autoCloseTipView;
    public String codeId;
    public AdSlot adSlot;
    /**
     * Set by both show methods; the deferred show after a load reads it back.
     */
    public ViewGroup container;
    public String adTitle;
    public View adView;
    public String sceneName;
    public String gameName;
    /**
     * Built on the first bind that has a queued ad and restarted on each later one.
     */
    public CountDownTimer countDownTimer;
    /**
     * Ads waiting to be shown: NativeAdLoadListener appends them and bindAndShowAd takes them from
     * the front.
     */
    public List<TTNativeAd> pendingAds = new ArrayList<>();

    public InteractionAdView(String adCodeId) {
        this.codeId = adCodeId;
    }

    public void loadAndShowAd(ViewGroup container, String gameId, String sceneId) {
        String msg = StringUtils.builder("loadAndShowAd mCodeId:").append(this.codeId).toString();
        Logger.instance.debug("gamesdk_ttNativeAd", msg);
        this.container = container;
        this.gameName = gameId;
        this.sceneName = sceneId;
        // Loads with show-on-arrival, so NativeAdLoadListener calls bindAndShowAd with the values
        // stored just above once ads arrive.
        this.loadAd(true);
    }

    public boolean bindAndShowAd(ViewGroup container, String gameId, String sceneId) {
        this.container = container;
        this.gameName = gameId;
        this.sceneName = sceneId;
        boolean result = false;
        
        // The layout is inflated with the first container's context and its child views are looked
        // up once; later calls reuse the same view in whatever container they pass.
        if (this.adView == null) {
            this.adView = LayoutInflater.from(this.container.getContext())
                    .inflate(R.layout.cmgame_sdk_loading_interaction_ad_layout, null, false);
            this.adImageLayout = this.adView.findViewById(R.id.cmgame_sdk_ad_image_lay);
            this.adTitleLayout = this.adView.findViewById(R.id.cmgame_sdk_ad_title_lay);
            this.adImageView = this.adView.findViewById(R.id.cmgame_sdk_image_view_ad);
            this.adTitleView = this.adView.findViewById(R.id.cmgame_sdk_ad_title);
            this.adDescView = this.adView.findViewById(R.id.cmgame_sdk_ad_desc);
            this.autoCloseTipView = this.adView.findViewById(R.id.cmgame_sdk_auto_close_tip);
            this.adLogoView = this.adView.findViewById(R.id.cmgame_sdk_ad_logo);
        }

        // No ad is queued: ask for one without auto-show, hide the view and the container, and
        // return false so the caller knows nothing is on screen.
        if (pendingAds.isEmpty()) {
            Logger.instance.debug("gamesdk_ttNativeAd", "bindAd ad is empty");
            this.loadAd(false);
            adView.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
        } else {
            try {
                Logger.instance.debug("gamesdk_ttNativeAd", "bindAd showAd");

                if (countDownTimer == null) {
                    // The duration comes from the per-game config and defaults to 5 seconds, which
                    // gives a 5000 ms timer ticking every 500 ms. Because the timer is kept, the
                    // first game's value applies to all later shows.
                    int secs = CmGameUtils.getAdConfigValue(this.gameName, 
                                                            "loading_ad_countdown_time", 
                                                            5, 
                                                            int.class);
                    countDownTimer = new AdCountDownTimer(this, secs * 1000, 500L);
                }
                // The timer starts before the ad is read, so if binding then throws, the timer
                // still runs and hides the view when it ends.
                countDownTimer.start();

                // Each ad is shown at most once. It leaves the queue before its content is read,
                // so a failure after this point still discards it.
                TTNativeAd ttNativeAd = pendingAds.remove(0);
                // Only the first image of the ad is used.
                TTImage ttImage = ttNativeAd.getImageList().get(0);
                String imageUrl = ttImage.getImageUrl();
                CmGameUtils.loadImage(SdkState.appContext, imageUrl, adImageView);

                adTitle = ttNativeAd.getTitle();
                adTitleView.setText("[" + adTitle + "]");
                adDescView.setText(ttNativeAd.getDescription());
                adLogoView.setImageBitmap(ttNativeAd.getAdLogo());

                List<View> views = new ArrayList<>();
                views.add(adImageLayout);
                views.add(adTitleLayout);
                adView.setVisibility(View.VISIBLE);

                // Re-attach so the ad view is on top of the container
                container.removeView(adView);
                container.addView(adView);
                container.setVisibility(View.VISIBLE);

                // The image and title layouts serve as both the click views and the creative
                // views, and InteractionAdListener reports the resulting shows and clicks.
                ttNativeAd.registerViewForInteraction(container, views, views, new InteractionAdListener(this));

                // Preload the next ad for later use
                this.loadAd(false);
                return true;
            } catch (Exception e) {
                // On any failure the exception is printed and false is returned; this path starts
                // no new preload.
                e.printStackTrace();
            }
        }
        return result;
    }

    public void loadAd(boolean andShow) {
        String msg = StringUtils.builder("loadNativeAd mCodeId:").append(this.codeId).toString();
        Logger.instance.debug("gamesdk_ttNativeAd", msg);
        // The slot is built once from the constructor's code id and reused: one ad per request,
        // native type 2, with images accepted at 720 x 380.
        if (this.adSlot == null) {
            this.adSlot = new AdSlot.Builder().setCodeId(this.codeId)
                                              .setSupportDeepLink(true)
                                              .setImageAcceptedSize(720, 380)
                                              .setNativeAdType(2)
                                              .setAdCount(1)
                                              .setUserID("user123")
                                              .build();
        }

        // The loader is created once; if creation throws, the error is reported and the call
        // returns, so a later call tries again.
        if (this.adNative == null) {
            try {
                this.adNative = TTAdSdk.getAdManager().createAdNative(SdkState.appContext);
            } catch (Exception e) {
                e.printStackTrace();
                BusinessH5ErrorReport.report("createAdNative-\u5f00\u5c4f\u5927\u5361", 0, e.getMessage());
            }
            if (this.adNative == null) {
                return;
            }
        }
        // The flag travels with the listener, so each request decides on its own whether its
        // result is shown at once.
        this.adNative.loadNativeAd(this.adSlot, 
                                   new NativeAdLoadListener(this, andShow));
    }

    public final void reportEvent(byte event) {
        AdActionReport action = new AdActionReport();
        // The game name fills two argument slots; the other labels are the same for every card-ad
        // report.
        action.report(this.gameName, this.codeId, this.adTitle, event, "\u5f00\u5c4f\u5927\u5361", this.gameName, "\u5927\u5361", "\u4eca\u65e5\u5934\u6761");
    }
}
