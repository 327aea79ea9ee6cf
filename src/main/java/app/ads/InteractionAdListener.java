/*
 * Turns the interaction callbacks of a card ad into reports on its InteractionAdView. Both click
 * callbacks report code 2 and a show reports code 1, each followed by SdkState.stop().
 */
package app.ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import app.http.SdkState;
import util.logging.Logger;

public class InteractionAdListener implements TTNativeAd.AdInteractionListener {
    public final InteractionAdView owner;

    public InteractionAdListener(InteractionAdView adView) {
        this.owner = adView;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ttNativeAd) {
        Logger.instance.debug("gamesdk_ttNativeAd", "bindAd onAdClicked");
        this.owner.reportEvent((byte) 2);
        String sceneId = this.owner.sceneName;
        SdkState.stop();
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
        Logger.instance.debug("gamesdk_ttNativeAd", "bindAd onAdCreativeClick");
        this.owner.reportEvent((byte) 2);
        String sceneId = this.owner.sceneName;
        SdkState.stop();
    }

    @Override
    public void onAdShow(TTNativeAd ttNativeAd) {
        // Unlike the banner listener, this keeps no once-only flag, so every show callback is
        // reported.
        Logger.instance.debug("gamesdk_ttNativeAd", "bindAd onAdShow");
        this.owner.reportEvent((byte) 1);
        String sceneId = this.owner.sceneName;
        SdkState.stop();
    }
}
