/*
 * Loads a one-ad express banner through the Toutiao SDK and puts its rendered view in container.
 * loadAd requests ads with ExpressBannerLoadListener as the receiver, addAds makes this object the
 * listener of each ad, and show either displays the rendered view or starts rendering or loading
 * one. onRenderSuccess keeps the view and shows it at once only when an earlier show already
 * succeeded (state 2). container must be set before show finds a rendered view, since it is used
 * there directly.
 */
package ads.toutiao;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import app.http.SdkState;
import app.report.AdActionReport;
import app.report.BusinessH5ErrorReport;

/**
 * Express (template) banner. state: 1 rendered, 2 showing, 3 hidden.
 */
public class AdBannerView implements TTNativeExpressAd.ExpressAdInteractionListener {
    public Activity activity;
    public ViewGroup container;
    /**
     * Only show writes 2 and only onRenderSuccess writes 1 in this class.
     */
    public int state;
    public String adId;
    public String gameName;
    public String gameId;
    public TTAdNative adNative;
    /**
     * Ads waiting to be rendered; addAds replaces the whole list rather than appending, and show
     * takes them from the front one per call.
     */
    public List<TTNativeExpressAd> ads = new ArrayList<>();
    public View adView;

    public AdBannerView(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(String adId, String gameName, String gameId) {
        this.adId = adId;
        this.gameName = gameName;
        this.gameId = gameId;
        // The native loader is created once and reused; if creation throws, the error is reported
        // and no request is made, so the next loadAd tries again.
        if (adNative == null) {
            try {
                adNative = TTAdSdk.getAdManager().createAdNative(activity);
            } catch (Exception e) {
                BusinessH5ErrorReport.report("createAdNative-模板banner", 0, e.getMessage());
                return;
            }
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(adId).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(320, 50).setImageAcceptedSize(640, 100).build();
        adNative.loadNativeExpressAd(slot, new ExpressBannerLoadListener(this));
    }

    /**
     * Shows the rendered banner; without one it starts a load and returns false.
     */
    public boolean show() {
        // With no rendered view, show renders the next queued ad (its view comes later through
        // onRenderSuccess) or, with the queue empty, loads again with the last ids; nothing is on
        // screen yet either way, so it returns false.
        if (adView == null) {
            if (!ads.isEmpty()) {
                ads.remove(0).render();
            } else {
                loadAd(adId, gameName, gameId);
            }
            return false;
        }
        // Any earlier banner view is removed so the container holds only this one.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
        state = 2;
        return true;
    }

    public void addAds(List<TTNativeExpressAd> list) {
        for (TTNativeExpressAd ad : list) {
            // Each ad reports interaction and dislike events back here, which is how
            // onRenderSuccess later receives its view.
            ad.setExpressInteractionListener(this);
            ad.setDislikeCallback(activity, new ExpressDislikeListener(this));
        }
        ads = list;
    }

    public void reportEvent(byte event) {
        new AdActionReport().report(gameName, adId, "", event, "模板banner", gameName, "模板banner", "今日头条");
    }

    @Override
    public void onAdClicked(View view, int type) {
        reportEvent((byte) 2);
        SdkState.stop();
    }

    @Override
    public void onAdShow(View view, int type) {
        reportEvent((byte) 1);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        reportEvent((byte) 21);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        adView = view;
        // A render finishing after a successful show replaces the banner on screen at once;
        // otherwise the view waits, marked rendered, for the next show.
        if (state == 2) {
            show();
        } else {
            state = 1;
        }
    }
}
