/*
 * Runs HomeActivity.needs() only once both storage permissions are held. needsWithPermissionCheck
 * calls needs() at once when they are granted. Otherwise it either shows the activity's rationale,
 * handing over a request object that can proceed or cancel, or asks the system directly under
 * request code 12. The activity must forward its permission results to onRequestPermissionsResult,
 * which calls needs(), neverAskAgain() or denied().
 */
package com.app.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Asks for storage access for HomeActivity and routes the outcome to its annotated methods.
 */
final class HomeActivityPermissionsDispatcher {
  /**
   * onRequestPermissionsResult matches results against this code, so results that carry any other
   * code are ignored there.
   */
  private static final int REQUEST_NEEDS = 12;

  private static final String[] PERMISSION_NEEDS = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private HomeActivityPermissionsDispatcher() {
  }

  static void needsWithPermissionCheck(HomeActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDS)) {
      target.needs();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDS)) {
        target.showRationale(new HomeActivityNeedsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDS, REQUEST_NEEDS);
      }
    }
  }

  static void onRequestPermissionsResult(HomeActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDS:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needs();
        } else {
          // After a denial, if no rationale would be shown any more, the user is treated as having
          // chosen not to be asked again, so neverAskAgain runs instead of denied.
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

  private static final class HomeActivityNeedsPermissionRequest implements PermissionRequest {
    /**
     * The weak reference lets the activity be collected while the rationale still holds this
     * object; proceed and cancel then do nothing.
     */
    private final WeakReference<HomeActivity> weakTarget;

    private HomeActivityNeedsPermissionRequest(HomeActivity target) {
      this.weakTarget = new WeakReference<HomeActivity>(target);
    }

    @Override
    public void proceed() {
      HomeActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDS, REQUEST_NEEDS);
    }

    @Override
    public void cancel() {
      HomeActivity target = weakTarget.get();
      if (target == null) return;
      target.denied();
    }
  }
}
