/*
 * Builds a centered vertical column with an image above a text, and sends taps anywhere on the
 * view to a refresh listener. Callers set the image and the text by resource id, and the public
 * fields allow further styling.
 */
package com.cmcm.cmgame.misc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.refresh.spinner.RefreshClickListener;

/**
 * Error notice with an image and a text; a tap asks for a refresh.
 */
public class RefreshNotifyView extends LinearLayout {
    public final ImageView imageView;
    public final TextView textView;

    public interface OnRefreshClickListener {
        void onRefreshClick();
    }

    public RefreshNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        textView = new TextView(context);
        // Adding the image first puts it above the text in the vertical layout.
        addView(imageView);
        addView(textView);
    }

    public void setRefreshText(int resId) {
        textView.setText(resId);
    }

    public void setRefreshImage(int resId) {
        imageView.setImageResource(resId);
    }

    public void setOnRefreshClickListener(OnRefreshClickListener listener) {
        // The view keeps only one click listener, so a second call replaces the first wrapper.
        setOnClickListener(new RefreshClickListener(this, listener));
    }
}
