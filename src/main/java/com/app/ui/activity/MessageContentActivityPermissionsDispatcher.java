/*
 * Runs MessageContentActivity.needs() only once the microphone, camera and storage-write
 * permissions, asked for together, are all held. needsWithPermissionCheck calls needs() right away
 * when all three are granted. Otherwise it shows the activity's rationale with a request object
 * that can proceed or cancel, or asks the system under request code 13. The activity must forward
 * its results to onRequestPermissionsResult: a full grant runs needs(), and a denial runs
 * denied(), or neverAskAgain() when no rationale would now be shown.
 */
package com.app.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Asks for the microphone, the camera and storage for MessageContentActivity and routes the outcome to its annotated methods.
 */
final class MessageContentActivityPermissionsDispatcher {
  /**
   * Differs from the home screen's code 12, and onRequestPermissionsResult ignores results with
   * any other code.
   */
  private static final int REQUEST_NEEDS = 13;

  private static final String[] PERMISSION_NEEDS = new String[] {"android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MessageContentActivityPermissionsDispatcher() {
  }

  static void needsWithPermissionCheck(MessageContentActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDS)) {
      target.needs();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDS)) {
        target.showRationale(new MessageContentActivityNeedsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDS, REQUEST_NEEDS);
      }
    }
  }

  static void onRequestPermissionsResult(MessageContentActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDS:
        // All three must be granted; a single denied entry among the results counts as a denial of
        // the whole set.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needs();
        } else {
          // If no rationale would be shown any more after the denial, this is treated as the user
          // having chosen not to be asked again.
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

  private static final class MessageContentActivityNeedsPermissionRequest implements PermissionRequest {
    /**
     * The weak reference lets the activity be collected while the rationale still holds this
     * object; proceed and cancel then do nothing.
     */
    private final WeakReference<MessageContentActivity> weakTarget;

    private MessageContentActivityNeedsPermissionRequest(MessageContentActivity target) {
      this.weakTarget = new WeakReference<MessageContentActivity>(target);
    }

    @Override
    public void proceed() {
      MessageContentActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDS, REQUEST_NEEDS);
    }

    @Override
    public void cancel() {
      MessageContentActivity target = weakTarget.get();
      if (target == null) return;
      target.denied();
    }
  }
}
