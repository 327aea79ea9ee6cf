// Stand-in for the Pangle ad SDK (not served): plain, no ad network.
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
        void onAdCreativeClick(View view, TTNativeAd ad);
        void onAdShow(TTNativeAd ad);
    }

    public String getTitle() { return "广告"; }

    public String getDescription() { return "广告"; }

    public List<TTImage> getImageList() { return Collections.singletonList(new TTImage()); }

    public int getImageMode() { return 3; }

    /**
     * There is no ad logo here, and the title, description, image mode and interaction type are
     * fixed.
     */
    public Bitmap getAdLogo() { return null; }

    public int getInteractionType() { return 3; }

    // Taps on the views report clicks; shown is reported once the container is attached.
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener l) {
        for (View v : clickViews) v.setOnClickListener(x -> l.onAdClicked(x, this));
        for (View v : creativeViews) v.setOnClickListener(x -> l.onAdCreativeClick(x, this));
        container.post(() -> l.onAdShow(this));
    }
}
