/*
 * Downloads an icon on a worker thread, then asks the launcher on the UI thread to pin a shortcut
 * with that icon.
 */
package com.talvinex.bumanman.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.talvinex.bumanman.wxapi.WXSDK;

/** Pins a launcher shortcut named name (its id, so one per name) that starts intent, with the icon downloaded from iconUrl. */
public class ShortCut {

    public static void setBitmap(final Activity activity, final Context context, final String iconUrl, final String name, final Intent intent, final String url) {
        // The download runs off the main thread because Android forbids network access there.
        new Thread(() -> {
            final Bitmap icon = WXSDK.getBitmapFromURL(iconUrl);
            // If the download fails, no pin request is made and the caller gets no signal.
            if (icon == null) return;
            // The pin request goes back to the UI thread through the Activity. The result callback
            // is null, so the outcome is not reported.
            activity.runOnUiThread(() -> ShortcutManagerCompat.requestPinShortcut(context,
                    new ShortcutInfoCompat.Builder(context, name).setShortLabel(name)
                            .setIcon(IconCompat.createWithBitmap(icon)).setIntent(intent).build(), null));
        }).start();
    }
}
