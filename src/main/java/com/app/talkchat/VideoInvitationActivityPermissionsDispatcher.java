/*
 * Routes the RECORD_AUDIO runtime permission for VideoInvitationActivity. needsWithPermissionCheck
 * calls needs at once when the permission is held. Otherwise it hands a request object to
 * showRationale or asks the system directly with request code 10. onRequestPermissionsResult
 * matches that code and then calls needs, neverAskAgain or denied.
 */
package com.app.talkchat;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class VideoInvitationActivityPermissionsDispatcher {
  /**
   * This code must match in needsWithPermissionCheck, proceed and onRequestPermissionsResult, or
   * results are dropped by the default branch.
   */
  private static final int REQUEST_NEEDS = 10;

  private static final String[] PERMISSION_NEEDS = new String[] {"android.permission.RECORD_AUDIO"};

  private VideoInvitationActivityPermissionsDispatcher() {
  }

  static void needsWithPermissionCheck(VideoInvitationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDS)) {
      target.needs();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDS)) {
        target.showRationale(new VideoInvitationActivityNeedsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDS, REQUEST_NEEDS);
      }
    }
  }

  static void onRequestPermissionsResult(VideoInvitationActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDS:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needs();
        } else {
          // After a refusal, a false rationale flag means the system will no longer ask, so
          // neverAskAgain is called instead of denied.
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

  private static final class VideoInvitationActivityNeedsPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending request does not keep a destroyed activity alive. proceed and
     * cancel return quietly once it is gone.
     */
    private final WeakReference<VideoInvitationActivity> weakTarget;

    private VideoInvitationActivityNeedsPermissionRequest(VideoInvitationActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      VideoInvitationActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDS, REQUEST_NEEDS);
    }

    @Override
    public void cancel() {
      VideoInvitationActivity target = weakTarget.get();
      if (target == null) return;
      target.denied();
    }
  }
}
