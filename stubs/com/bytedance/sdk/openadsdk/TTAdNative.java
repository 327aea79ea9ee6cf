// Stand-in for the Pangle ad SDK (not served): plain, no ad network; loads answer on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);
        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);
        void onTimeout();
        void onSplashAdLoad(TTSplashAd ad);
    }

    final Context context;

    TTAdNative(Context context) { this.context = context; }

    /**
     * Every load below succeeds and answers on the main thread with slot.adCount ads, without any
     * network request. onError is never called, whereas Pangle fetches ads over the network and
     * can fail.
     */
    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    // The placeholder every rendered ad shows.
    static TextView view(Context c) {
        TextView v = new TextView(c);
        v.setText("广告");
        v.setGravity(Gravity.CENTER);
        v.setPadding(0, 48, 0, 48);
        v.setBackgroundColor(Color.LTGRAY);
        return v;
    }

    static <T> List<T> ads(AdSlot slot, Supplier<T> f) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) list.add(f.get());
        return list;
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) {
        post(() -> l.onNativeExpressAdLoad(ads(slot, () -> new TTNativeExpressAd(context, slot))));
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener l) {
        post(() -> l.onFeedAdLoad(ads(slot, TTFeedAd::new)));
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener l) {
        post(() -> l.onNativeAdLoad(ads(slot, TTNativeAd::new)));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        post(() -> {
            l.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            l.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        post(() -> {
            l.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            l.onFullScreenVideoCached();
        });
    }

    /**
     * The timeout is ignored and onTimeout never fires.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener l, int timeout) {
        post(() -> l.onSplashAdLoad(new TTSplashAd(context)));
    }
}
