/*
 * Builds the PermissionsDispatcher rationale dialog and opens this app's system settings page.
 */
package com.talvinex.bumanman.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import permissions.dispatcher.PermissionRequest;

public class UIHelper {

    /** Explains a permission; the positive button asks again, the negative one cancels. */
    public static Dialog getRationaleDialog(Context context, int titleRes, int messageRes, final PermissionRequest request) {
        return new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request.proceed())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> request.cancel())
                .setCancelable(false)
                .create();
    }

    public static void showAppDetailSetting(Context context) {
        // The "package" URI with this app's package name opens this app's details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a non-Activity context start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
