/*
 * Lays out a news row horizontally, with the title filling the width a fixed-size thumbnail
 * leaves, and fills it from an IBasicCPUData through AQuery.
 */
package com.talvinex.bumanman.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.baidu.mobads.nativecpu.IBasicCPUData;

/** One news row: the title and, when the item has one, its thumbnail on the right. */
public class NativeCPUView extends LinearLayout {
    private final TextView title;
    private final ImageView thumb;

    public NativeCPUView(Context context) {
        super(context);
        // Density is cut to a whole number, so at 2.75 every size below uses 2.
        int dp = (int) getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(15 * dp, 10 * dp, 15 * dp, 10 * dp);
        title = new TextView(context);
        title.setTextSize(16);
        title.setTextColor(0xFF333333);
        title.setMaxLines(3);
        title.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 gives the title all the space the thumbnail leaves.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams lp = new LayoutParams(110 * dp, 74 * dp);
        lp.leftMargin = 10 * dp;
        addView(thumb, lp);
    }

    public void setItemData(IBasicCPUData data, AQuery aq) {
        aq.id(title).text(data.getTitle());
        // Hiding the thumbnail with GONE frees its width for the title.
        if (TextUtils.isEmpty(data.getThumbUrl())) {
            thumb.setVisibility(GONE);
        } else {
            // Set again here, so a view that hid its thumbnail for one item shows it for the next.
            thumb.setVisibility(VISIBLE);
            aq.id(thumb).image(data.getThumbUrl());
        }
    }
}
