// Stand-in for XBanner (not served): shows its items in turn, one every 3 s, through the caller's loader.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Collections;
import java.util.List;

public class XBanner extends FrameLayout implements Runnable {
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    final ImageView image;
    List<?> data = Collections.emptyList();
    XBannerAdapter adapter;
    int position;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<?> models, List<String> tips) {
        data = models;
        position = 0;
        show();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        show();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        image.setOnClickListener(v -> l.onItemClick(this, data.get(position), v, position));
    }

    /**
     * A single ImageView takes the place of the swipeable pager: items rotate every 3 s, tips are
     * ignored and there is no swiping.
     */
    void show() {
        removeCallbacks(this);
        if (adapter == null || data.isEmpty()) return;
        adapter.loadBanner(this, data.get(position), image, position);
        postDelayed(this, 3000);
    }

    @Override
    public void run() {
        position = (position + 1) % data.size();
        show();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        show();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
