/*
 * Routes RegisterLeadActivity's request for the two storage permissions and sends the outcome to
 * its annotated methods. needsWithPermissionCheck calls needs() at once when both permissions are
 * held. Otherwise it shows the rationale or asks the system under request code 8.
 * onRequestPermissionsResult matches that code to decide the result.
 */
package com.app.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RegisterLeadActivityPermissionsDispatcher {
    /**
     * Links the system request to its result. Results with any other code are ignored in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_NEEDS = 8;

    private static final String[] PERMISSION_NEEDS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private RegisterLeadActivityPermissionsDispatcher() {
    }

    static void needsWithPermissionCheck(RegisterLeadActivity target) {
        // Both permissions must be held. If either is missing, the rationale or request path runs.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDS)) {
            target.needs();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDS)) {
                target.showRationale(new RegisterLeadActivityNeedsPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_NEEDS, REQUEST_NEEDS);
            }
        }
    }

    static void onRequestPermissionsResult(RegisterLeadActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDS:
                // needs() runs only if every entry in grantResults is granted. For example,
                // {granted, denied} fails, and then the rationale check decides the method: false
                // after a permanent refusal gives neverAskAgain, and true gives denied.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needs();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDS)) {
                    target.neverAskAgain();
                } else {
                    target.denied();
                }
                break;
            default:
                break;
        }
    }

    private static final class RegisterLeadActivityNeedsPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending request does not keep a destroyed activity alive. proceed and
         * cancel do nothing once it has been collected.
         */
        private final WeakReference<RegisterLeadActivity> weakTarget;

        private RegisterLeadActivityNeedsPermissionRequest(RegisterLeadActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        public void proceed() {
            RegisterLeadActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDS, REQUEST_NEEDS);
        }

        public void cancel() {
            RegisterLeadActivity target = weakTarget.get();
            if (target == null) return;
            target.denied();
        }
    }
}
