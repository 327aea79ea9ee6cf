/*
 * Carries a list row's holder and its adapter position so GameListExpressAdManager can pass a
 * loaded express ad to FeedAdViewHolder.bindExpressAd.
 */
package game.ads;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ExpressAdBinder implements GameListExpressAdManager.ExpressAdCallback {

    public final FeedAdViewHolder holder;
    public final int position;

    public ExpressAdBinder(FeedAdViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    public void bindAd(TTNativeExpressAd ad) {
        holder.bindExpressAd(ad, position);
    }

}
