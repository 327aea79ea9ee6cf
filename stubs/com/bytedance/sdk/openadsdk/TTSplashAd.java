// Stand-in for the Pangle ad SDK (not served): plain, no ad network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }

    final View view;
    AdInteractionListener listener;

    // Shown once the view is attached, then its time is over after 3 s; a tap reports a click.
    TTSplashAd(Context context) {
        view = TTAdNative.view(context);
        view.setOnClickListener(v -> listener.onAdClicked(v, 3));
        view.post(() -> {
            listener.onAdShow(view, 3);
            // The ad times out after a fixed 3 s, and onAdSkip is never called.
            view.postDelayed(listener::onAdTimeOver, 3000);
        });
    }

    public View getSplashView() { return view; }

    public void setSplashInteractionListener(AdInteractionListener l) { listener = l; }

    public int getInteractionType() { return 3; }

    public void setDownloadListener(TTAppDownloadListener l) { }
}
