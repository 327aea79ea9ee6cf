/*
 * Asks only for the permissions not yet granted and turns the outcome into one of four callbacks.
 * The host activity must forward its onRequestPermissionsResult here. Only the callback from the
 * latest checkPermissions is told, so a newer check replaces the callback of an older one.
 * showSystemSetting is static and shared by every caller.
 */
package com.talvinex.bumanman.permissionsutil;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests with one result callback. A permanent refusal sends the user to the
 * system settings prompt once (showSystemSetting), later ones only report forbitPermissons.
 */
public class PermissionsUtil {
    public static boolean showSystemSetting = false;
    private static final int REQUEST_CODE = 100;
    private static PermissionsUtil instance;
    private IPermissionsResult result;

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();

        void nopeAlertPermissions();

        void alertPermissions();
    }

    public static PermissionsUtil getInstance() {
        if (instance == null) instance = new PermissionsUtil();
        return instance;
    }

    public void checkPermissions(Activity activity, String[] permissions, IPermissionsResult result) {
        this.result = result;
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            // When everything is already granted, no dialog is shown and the callback runs at
            // once.
            result.passPermissons();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes, or results that arrive before any check, are ignored.
        if (requestCode != REQUEST_CODE || result == null) return;
        boolean denied = false, never = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                // No rationale after a denial means the user chose not to be asked again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) never = true;
            }
        }
        // Example: results DENIED then GRANTED, with a rationale still allowed, give
        // alertPermissions.
        if (!denied) {
            result.passPermissons();
        } else if (!never) {
            result.alertPermissions();
        } else if (!showSystemSetting) {
            // The flag is set before the callback, so the next permanent refusal goes to
            // forbitPermissons.
            showSystemSetting = true;
            result.nopeAlertPermissions();
        } else {
            result.forbitPermissons();
        }
    }
}
