/*
 * A SurfaceView with no added behavior; its two-argument constructor lets layouts inflate it.
 */
package com.talvinex.bumanman.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** Camera preview surface of the heart-rate screen. */
public class MySurfaceView extends SurfaceView {

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
