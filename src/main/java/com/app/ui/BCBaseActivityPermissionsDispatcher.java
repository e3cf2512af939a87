/*
 * Runs BCBaseActivity.needs only once both RECORD_AUDIO and CAMERA are granted.
 * needsWithPermissionCheck calls needs at once if both are held; otherwise it shows the activity's
 * rationale or asks the system directly. The activity must forward its permission result to
 * onRequestPermissionsResult, which then calls needs, neverAskAgain or denied.
 */
package com.app.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Asks for the microphone and the camera for the call screens of BCBaseActivity and routes the outcome to its annotated methods.
 */
final class BCBaseActivityPermissionsDispatcher {
  /**
   * Request code that ties the system's result back to this request; results with other codes are
   * ignored.
   */
  private static final int REQUEST_NEEDS = 11;

  private static final String[] PERMISSION_NEEDS = new String[] {"android.permission.RECORD_AUDIO", "android.permission.CAMERA"};

  private BCBaseActivityPermissionsDispatcher() {
  }

  static void needsWithPermissionCheck(BCBaseActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDS)) {
      target.needs();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDS)) {
        target.showRationale(new BCBaseActivityNeedsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDS, REQUEST_NEEDS);
      }
    }
  }

  static void onRequestPermissionsResult(BCBaseActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDS:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needs();
        } else {
          // After a refusal, if no permission still calls for a rationale, the system will not ask
          // again, so neverAskAgain is called; otherwise denied is called.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDS)) {
            target.neverAskAgain();
          } else {
            target.denied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class BCBaseActivityNeedsPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep a destroyed activity alive; proceed and
     * cancel do nothing once it is gone.
     */
    private final WeakReference<BCBaseActivity> weakTarget;

    private BCBaseActivityNeedsPermissionRequest(BCBaseActivity target) {
      this.weakTarget = new WeakReference<BCBaseActivity>(target);
    }

    @Override
    public void proceed() {
      BCBaseActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDS, REQUEST_NEEDS);
    }

    @Override
    public void cancel() {
      BCBaseActivity target = weakTarget.get();
      if (target == null) return;
      target.denied();
    }
  }
}
