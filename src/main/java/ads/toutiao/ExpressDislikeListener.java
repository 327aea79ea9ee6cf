/*
 * Handles the user's dislike choice on an express banner: picking any reason logs it and empties
 * the banner container, which takes the ad off screen, while cancelling the dialog does nothing.
 */
package ads.toutiao;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import util.logging.Logger;

public class ExpressDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final AdBannerView expressBanner;

    public ExpressDislikeListener(AdBannerView expressBanner) {
        this.expressBanner = expressBanner;
    }

    @Override
    public void onSelected(int position, String value) {
        Logger.instance.debug("gamesdk_ExpressBanner", "express dislike:" + value);
        expressBanner.container.removeAllViews();
    }

    @Override
    public void onCancel() {

    }
}
