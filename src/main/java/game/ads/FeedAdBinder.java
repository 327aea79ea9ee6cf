/*
 * Pairs a list row's holder with its position so GameListFeedAdManager can pass a loaded feed ad
 * to FeedAdViewHolder.bindFeedAd.
 */
package game.ads;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class FeedAdBinder implements GameListFeedAdManager.FeedAdCallback {
    public final FeedAdViewHolder holder;
    public final int position;

    public FeedAdBinder(FeedAdViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    public void bindAd(TTFeedAd ad) {
        holder.bindFeedAd(ad, position);
    }
}
