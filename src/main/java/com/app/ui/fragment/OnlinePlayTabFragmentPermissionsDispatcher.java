/*
 * Acts only on request code 6 and picks one of three fragment callbacks from the grant results and
 * the rationale flag; other request codes return without any callback.
 */
package com.app.ui.fragment;

import permissions.dispatcher.PermissionUtils;

/**
 * Maps the answer to OnlinePlayTabFragment's microphone request to its callbacks.
 */
final class OnlinePlayTabFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_NEEDS = {"android.permission.RECORD_AUDIO"};

  private static final int REQUEST_NEEDS = 6;

  private OnlinePlayTabFragmentPermissionsDispatcher() {
  }

  static void onRequestPermissionsResult(OnlinePlayTabFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDS:
        // True only when every grant result is granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needs();
        } else {
          // After a denial, no rationale to show means the user chose not to be asked again.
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
}
