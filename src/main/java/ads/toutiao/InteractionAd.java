/*
 * Preloads a Toutiao express interaction ad into container without showing it. loadAd clears
 * adLoaded, records adId in adList and requests one ad; onNativeExpressAdLoad queues the results
 * and renders the first, and onRenderSuccess swaps the rendered view into container, keeps it GONE
 * and sets adLoaded. loadAd takes no arguments, so adId, gameName and gameId must be set on the
 * fields first. A click on the ad hides the container again.
 */
package ads.toutiao;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.http.SdkState;
import app.report.AdActionReport;
import app.report.BusinessH5ErrorReport;

/**
 * Express interaction ad rendered into a container that stays hidden until it is shown. adList
 * holds the ids of the loads requested so far; adLoaded is true once the current ad has rendered.
 */
public class InteractionAd implements TTAdNative.NativeExpressAdListener,
        TTNativeExpressAd.ExpressAdInteractionListener {
    public ViewGroup container;
    public String adId;
    public String gameName;
    public String gameId;
    public List<String> adList = new ArrayList<>();
    public boolean adLoaded;
    public LinkedList<TTNativeExpressAd> adQueue = new LinkedList<>();
    public TTNativeExpressAd currentAd;
    public TTAdNative adNative;

    public InteractionAd(ViewGroup container) {
        this.container = container;
    }

    /**
     * adLoaded is cleared before anything else, so it stays false until this load renders, even
     * when creating the loader fails below.
     */
    public void loadAd() {
        adLoaded = false;
        // adList grows by one on every call, including calls where loader creation then fails;
        // repeated ids are kept.
        adList.add(adId);
        if (adNative == null) {
            try {
                adNative = TTAdSdk.getAdManager().createAdNative(container.getContext());
            } catch (Exception e) {
                BusinessH5ErrorReport.report("createAdNative-插屏", 0, e.getMessage());
                return;
            }
        }
        adNative.loadNativeExpressAd(new AdSlot.Builder().setCodeId(adId).setSupportDeepLink(true)
                .setAdCount(1).setExpressViewAcceptedSize(300, 300).build(), this);
    }

    public void reportEvent(byte event) {
        new AdActionReport().report(gameName, adId, "", event, "插屏", gameName, "插屏", "今日头条");
    }

    @Override
    public void onError(int code, String message) {
        reportEvent((byte) 21);
        BusinessH5ErrorReport.report("onError-插屏", code, message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Only one ad is polled per load, so extras stay queued: if a load returns two ads, the
        // first renders now and the second is rendered on the next load, ahead of that load's own
        // results.
        adQueue.addAll(ads);
        currentAd = adQueue.poll();
        if (currentAd != null) {
            currentAd.setExpressInteractionListener(this);
            currentAd.render();
        }
    }

    @Override
    public void onAdClicked(View view, int type) {
        reportEvent((byte) 2);
        // Besides reporting the click, the container is hidden here.
        container.setVisibility(View.GONE);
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
        container.removeAllViews();
        container.addView(view);
        // The new view replaces any old one but stays GONE; adLoaded tells other code it is ready
        // to be made visible.
        container.setVisibility(View.GONE);
        adLoaded = true;
    }
}
