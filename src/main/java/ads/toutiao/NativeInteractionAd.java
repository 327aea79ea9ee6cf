/*
 * Shows a Toutiao native ad as a dimmed full-size overlay built from the
 * cmgame_sdk_native_feed_ad_layout card. loadAd requests one ad and onNativeAdLoad keeps the first
 * result in ad; show uses that ad once, draws the overlay into the parent it is given and always
 * starts the next load with the stored ids. container is found from the activity's content frame
 * in the constructor, while show draws into its own parent argument.
 */
package ads.toutiao;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talvinex.bumanman.R;

import java.util.Collections;
import java.util.List;

import app.gamelist.CmGameUtils;
import app.http.SdkState;
import app.report.AdActionReport;
import app.report.BusinessH5ErrorReport;

/**
 * Native ad shown as an interstitial over the activity's content; a tap beside it closes it.
 */
public class NativeInteractionAd implements TTAdNative.NativeAdListener, TTNativeAd.AdInteractionListener {
    public Activity activity;
    public ViewGroup container;
    public String adId;
    public String gameName;
    public String gameId;
    public TTAdNative adNative;
    public TTNativeAd ad;

    public NativeInteractionAd(Activity activity) {
        this.activity = activity;
        this.container = activity.findViewById(android.R.id.content);
    }

    public void loadAd(String adId, String gameName, String gameId) {
        this.adId = adId;
        this.gameName = gameName;
        this.gameId = gameId;
        // The native loader is created once and reused; if creation throws, the error is reported
        // and no request is made, so the next call tries again.
        if (adNative == null) {
            try {
                adNative = TTAdSdk.getAdManager().createAdNative(activity);
            } catch (Exception e) {
                BusinessH5ErrorReport.report("createAdNative-原生插屏", 0, e.getMessage());
                return;
            }
        }
        // The slot asks for a single ad; its image list, logo, title and description are what show
        // puts on the card.
        adNative.loadNativeAd(new AdSlot.Builder().setCodeId(adId).setSupportDeepLink(true)
                .setImageAcceptedSize(600, 900).setNativeAdType(2).setAdCount(1).build(), this);
    }

    /**
     * Shows the loaded ad in parent, then loads the next one; without a loaded ad it only loads.
     */
    public void show(ViewGroup parent) {
        // The field is cleared before use, so an ad is never shown twice, even when parent is null
        // and nothing is drawn.
        TTNativeAd shown = ad;
        ad = null;
        if (shown != null && parent != null) {
            final FrameLayout layer = new FrameLayout(activity);
            // The backdrop fills the parent with semi-transparent black behind the card.
            layer.setBackgroundColor(0x99000000);
            // Tapping the backdrop removes the whole overlay; the card view itself is registered
            // with the SDK below for its clicks.
            layer.setOnClickListener(v -> parent.removeView(layer));
            View view = LayoutInflater.from(activity).inflate(R.layout.cmgame_sdk_native_feed_ad_layout, layer, false);
            view.setBackgroundColor(Color.WHITE);
            // The picture is loaded only when the ad carries at least one image, and then only the
            // first.
            if (shown.getImageList() != null && !shown.getImageList().isEmpty()) {
                CmGameUtils.loadImage(SdkState.appContext, shown.getImageList().get(0).getImageUrl(),
                        (ImageView) view.findViewById(R.id.cmgame_sdk_flow_ad_image));
            }
            ((ImageView) view.findViewById(R.id.cmgame_sdk_ad_logo)).setImageBitmap(shown.getAdLogo());
            ((TextView) view.findViewById(R.id.cmgame_sdk_ad_title)).setText(shown.getTitle());
            ((TextView) view.findViewById(R.id.cmgame_sdk_ad_desc)).setText(shown.getDescription());
            // The card spans the full width, wraps its height and sits centred in the backdrop.
            layer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            parent.addView(layer, FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            List<View> clicks = Collections.singletonList(view);
            // The single card view serves as both the clickable and the creative view list, the
            // layer is the container the SDK watches, and its callbacks come back to this object.
            shown.registerViewForInteraction(layer, clicks, clicks, this);
        }
        // A new load follows every show, drawn or not, so the next call has an ad ready.
        loadAd(adId, gameName, gameId);
    }

    public void reportEvent(byte event) {
        new AdActionReport().report(gameName, adId, "", event, "原生插屏", gameName, "原生插屏", "今日头条");
    }

    @Override
    public void onError(int code, String message) {
        reportEvent((byte) 21);
        BusinessH5ErrorReport.report("onError-原生插屏", code, message);
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> ads) {
        // An empty result leaves the field as it was.
        if (!ads.isEmpty()) {
            ad = ads.get(0);
        }
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ttNativeAd) {
        // Both click callbacks report event 2 and call SdkState.stop.
        reportEvent((byte) 2);
        SdkState.stop();
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
        reportEvent((byte) 2);
        SdkState.stop();
    }

    @Override
    public void onAdShow(TTNativeAd ttNativeAd) {
        reportEvent((byte) 1);
    }
}
