/*
 * Runs the camera-permission flow for HeartRateActivity. showCameraWithCheck opens the camera at
 * once if access is already held; otherwise it shows the rationale or asks the system.
 * onRequestPermissionsResult routes the system's answer to showCamera, onCameraDenied or
 * OnCameraNeverAskAgain. Both sides use request code 0 to match the reply.
 */
package com.talvinex.bumanman.ui;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

public final class HeartRateActivityPermissionsDispatcher {
  public static final int REQUEST_SHOWCAMERA = 0;

  public static final String[] PERMISSION_SHOWCAMERA = {"android.permission.CAMERA"};

  public static void showCameraWithCheck(@NonNull HeartRateActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showRationaleForCamera(new ShowCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
      }
    }
  }

  public static void onRequestPermissionsResult(@NonNull HeartRateActivity target, int requestCode,
                                         @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
        // Below API 23, grants are made at install, so the held permission is checked instead of
        // grantResults.
        if (target.getApplicationInfo().targetSdkVersion < 23
            && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
          target.onCameraDenied();
          break;
        } else if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showCamera();
        } else {
          // No rationale after a refusal means the user chose never ask again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
            target.OnCameraNeverAskAgain();
          } else {
            target.onCameraDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class ShowCameraPermissionRequest implements PermissionRequest {
    /**
     * A weak reference, so a pending rationale dialog does not keep a destroyed activity alive;
     * once it is cleared, proceed and cancel do nothing.
     */
    public final WeakReference<HeartRateActivity> weakTarget;

    public ShowCameraPermissionRequest(HeartRateActivity target) {
      this.weakTarget = new WeakReference<HeartRateActivity>(target);
    }

    @Override
    public void proceed() {
      HeartRateActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    @Override
    public void cancel() {
      HeartRateActivity target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
