/*
 * Holds one native banner slot. loadAd requests a single native ad for a code id, and
 * BannerAdLoadListener appends the results to pendingAds. The last code, game and scene are kept
 * so reloadAd can repeat the request, and reportEvent sends ad actions tagged with them.
 * updateWidth resizes the banner image and moves the logo with it.
 */
package app.ads;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

import app.http.DeviceUtils;
import app.http.SdkState;
import util.logging.Logger;
import app.report.AdActionReport;
import app.report.BusinessH5ErrorReport;
import util.text.StringUtils;

public class BannerAd {
    public TTAdNative adNative;
    public AdSlot adSlot;
    public ViewGroup container;
    public String adTitle;
    public String codeId;
    public String gameName;
    /**
     * Ads returned by loads are appended here in arrival order.
     */
    public List<TTNativeAd> pendingAds = new ArrayList<>();
    public View bannerView;
    public String sceneName;
    public TextView titleView;
    public TextView descView;
    public ImageView logoView;
    /**
     * Set by BannerAdInteractionListener on the first show, so later shows are not reported again.
     */
    public boolean adShown = false;
    public ImageView bannerImageView;
    /**
     * Both sizes are converted from dp when the object is built, so SdkState.appContext must
     * already be set at that point.
     */
    public int bannerWidth = (int)DeviceUtils.dpToPx(SdkState.appContext, 142.0F);
    public int bannerHeight = (int)DeviceUtils.dpToPx(SdkState.appContext, 121.0F);

    public BannerAd() { }

    public final void reloadAd() {
        // Repeats the last request; until loadAd has stored a non-empty code id, this returns
        // early at the empty check.
        this.loadAd(this.codeId, this.gameName, this.sceneName);
    }

    public void loadAd(String adCodeId, String gameId, String sceneId) {
        if (TextUtils.isEmpty(adCodeId)) {
            Logger.instance.debug("gamesdk_ttBannerAd", "loadBannerAd codeId is empty");
            return;
        }
        String msg = StringUtils.concat("loadBannerAd ADId:", adCodeId);
        Logger.instance.debug("gamesdk_ttBannerAd", msg);
        // The slot is rebuilt only when it is missing or the code id changes. This test must run
        // before codeId is overwritten below, or a new id would reuse the old slot.
        if (this.adSlot == null || !this.codeId.equals(adCodeId)) {
            this.adSlot = new AdSlot.Builder().setCodeId(adCodeId)
                                              .setSupportDeepLink(true)
                                              .setImageAcceptedSize(228, 150)
                                              .setNativeAdType(1)
                                              .setAdCount(1)
                                              .build();
        }

        this.codeId = adCodeId;
        this.gameName = gameId;
        this.sceneName = sceneId;

        // The native loader is created once and kept; if creation throws, the error is reported
        // and the method returns, so the next call tries again.
        if (this.adNative == null) {
            try {
                this.adNative = TTAdSdk.getAdManager().createAdNative(SdkState.appContext);
            } catch (Exception e) {
                e.printStackTrace();
                BusinessH5ErrorReport.report("createAdNative-\u539f\u751fbanner", 0, e.getMessage());
            }
            if (this.adNative == null) {
                return;
            }
        }
        // Results arrive later in BannerAdLoadListener, which only queues them.
        this.adNative.loadNativeAd(this.adSlot, new BannerAdLoadListener(this));
    }

    public final void updateWidth(int width) {
        // Both views must be set and sit in a RelativeLayout, or the casts fail.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerImageView.getLayoutParams();
        params.width = width;
        bannerImageView.setLayoutParams(params);
        // Keep the logo aligned to the right edge of the image
        RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
        // For example, a width of 400 px at density 2 gives a margin of 400 - 30 = 370 px.
        logoParams.leftMargin = (int)(width - DeviceUtils.dpToPx(logoView.getContext(), 15.0F));
        logoView.setLayoutParams(logoParams);
    }

    public final void reportEvent(byte event) {
        AdActionReport action = new AdActionReport();
        // The game name fills two argument slots, and the other labels are the same for every
        // banner report.
        action.report(this.gameName, this.codeId, this.adTitle, event, "\u539f\u751fbanner", this.gameName, "\u539f\u751fbanner", "\u4eca\u65e5\u5934\u6761");
    }
}
