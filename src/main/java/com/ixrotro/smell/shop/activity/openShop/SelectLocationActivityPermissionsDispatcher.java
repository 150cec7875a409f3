/*
 * Decides whether the selection screen may set up its map. With both location permissions already
 * held, it calls toDistance at once. Otherwise it stores a pending request and then either lets
 * the activity show its rationale or asks the system directly with request code 4. The activity
 * forwards permission results to onRequestPermissionsResult, which grants the pending request on
 * success or sends a refusal to the never-ask-again or denied handler. The pending request is
 * static and shared by every call.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("unchecked")
final class SelectLocationActivityPermissionsDispatcher {
    private static final int REQUEST_TODISTANCE = 4;

    private static final String[] PERMISSION_TODISTANCE = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * Holds the request that is waiting for the system's answer; it keeps the saved state so that
     * a later grant can pass it to toDistance.
     */
    private static GrantableRequest PENDING_TODISTANCE;

    private SelectLocationActivityPermissionsDispatcher() {
    }

    static void toDistanceWithPermissionCheck(SelectLocationActivity target,
            Bundle savedInstanceState) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TODISTANCE)) {
            target.toDistance(savedInstanceState);
        } else {
            PENDING_TODISTANCE = new SelectLocationActivityToDistancePermissionRequest(target, savedInstanceState);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TODISTANCE)) {
                target.showRationaleForRecord(PENDING_TODISTANCE);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_TODISTANCE, REQUEST_TODISTANCE);
            }
        }
    }

    static void onRequestPermissionsResult(SelectLocationActivity target, int requestCode,
            int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TODISTANCE:
            // The pending request is granted only when the results report each permission as
            // granted.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (PENDING_TODISTANCE != null) {
                    PENDING_TODISTANCE.grant();
                }
            } else {
                // After a refusal, having no rationale to show means the user chose never ask
                // again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TODISTANCE)) {
                    target.onRecordNeverAskAgain();
                } else {
                    target.showRecordDenied();
                }
            }
            // Cleared after every result that carries this request code, whichever branch ran.
            PENDING_TODISTANCE = null;
            break;
            default:
            break;
        }
    }

    private static final class SelectLocationActivityToDistancePermissionRequest implements GrantableRequest {
        /**
         * Weak so that a pending request does not keep a closed activity alive; each callback does
         * nothing once the activity is gone.
         */
        private final WeakReference<SelectLocationActivity> weakTarget;

        private final Bundle savedInstanceState;

        private SelectLocationActivityToDistancePermissionRequest(SelectLocationActivity target,
                Bundle savedInstanceState) {
            this.weakTarget = new WeakReference<>(target);
            this.savedInstanceState = savedInstanceState;
        }

        @Override
        public void proceed() {
            SelectLocationActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_TODISTANCE, REQUEST_TODISTANCE);
        }

        @Override
        public void cancel() {
            SelectLocationActivity target = weakTarget.get();
            if (target == null) return;
            target.showRecordDenied();
        }

        @Override
        public void grant() {
            SelectLocationActivity target = weakTarget.get();
            if (target == null) return;
            target.toDistance(savedInstanceState);
        }

    }
}
