// Stand-in for the Pangle ad SDK (not served): plain, no ad network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    final Context context;
    final AdSlot slot;
    ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) { listener = l; }

    // Renders the placeholder; shown is reported once it is attached, clicked when tapped.
    public void render() {
        // Without a listener, render does nothing here; otherwise success reports the slot's
        // express size.
        ExpressAdInteractionListener l = listener;
        if (l == null) return;
        View v = TTAdNative.view(context);
        v.setOnClickListener(x -> l.onAdClicked(x, getInteractionType()));
        v.post(() -> l.onAdShow(v, getInteractionType()));
        TTAdNative.post(() -> l.onRenderSuccess(v, slot.width, slot.height));
    }

    public int getInteractionType() { return 3; }

    public int getImageMode() { return 3; }

    /**
     * The download listener, dislike dialog and callback are ignored, and there are never filter
     * words.
     */
    public void setDownloadListener(TTAppDownloadListener l) { }

    public List<FilterWord> getFilterWords() { return Collections.emptyList(); }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) { }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { }
}
