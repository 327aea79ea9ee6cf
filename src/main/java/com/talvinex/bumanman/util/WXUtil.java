/*
 * Encodes a Bitmap to PNG bytes for WeChat thumbnails.
 */
package com.talvinex.bumanman.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXUtil {

    /** PNG bytes of the bitmap (WeChat thumbData); recycles it when needRecycle. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Recycling after compress is allowed because the bytes are already in out.
        if (needRecycle) bmp.recycle();
        return out.toByteArray();
    }
}
