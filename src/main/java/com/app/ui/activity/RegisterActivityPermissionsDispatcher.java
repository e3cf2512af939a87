/*
 * Decides how to reach RegisterActivity.needs(): it is called at once when both storage
 * permissions are held; when a rationale is due, showRationale receives a request object;
 * otherwise the system prompt is shown. The prompt's result comes back through
 * onRequestPermissionsResult, which matches the request code and calls needs(), neverAskAgain() or
 * denied(). The request object holds the activity weakly, so a pending rationale does not keep a
 * destroyed screen alive.
 */
package com.app.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RegisterActivityPermissionsDispatcher {
  private static final String[] PERMISSION_NEEDS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  /**
   * Request code that pairs the system prompt with its result; results carrying other codes are
   * ignored.
   */
  private static final int REQUEST_NEEDS = 7;

  private RegisterActivityPermissionsDispatcher() {
  }

  static void needsWithPermissionCheck(RegisterActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDS)) {
      target.needs();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDS)) {
        target.showRationale(new RegisterActivityNeedsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDS, REQUEST_NEEDS);
      }
    }
  }

  static void onRequestPermissionsResult(RegisterActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDS:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needs();
        } else {
          // After a refusal, no rationale being due means the user chose not to be asked again, so
          // that case is told apart from a plain denial.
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

  private static final class RegisterActivityNeedsPermissionRequest implements PermissionRequest {
    private final WeakReference<RegisterActivity> weakTarget;

    private RegisterActivityNeedsPermissionRequest(RegisterActivity target) {
      this.weakTarget = new WeakReference<RegisterActivity>(target);
    }

    @Override
    public void proceed() {
      RegisterActivity target = weakTarget.get();
      // The activity may have been collected while the request was pending; then nothing is done.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDS, REQUEST_NEEDS);
    }

    @Override
    public void cancel() {
      RegisterActivity target = weakTarget.get();
      if (target == null) return;
      target.denied();
    }
  }
}
