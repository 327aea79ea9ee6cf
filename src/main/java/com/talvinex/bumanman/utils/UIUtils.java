/*
 * Converts the display size in pixels to dp by dividing by the density.
 */
package com.talvinex.bumanman.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen size in dp (express ad sizes are given in dp). */
public class UIUtils {

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: 1080 px at density 3.0 gives 360 dp.
        return dm.widthPixels / dm.density;
    }

    /**
     * Returns the height in dp, like the width method above.
     */
    public static float getHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels / dm.density;
    }
}
