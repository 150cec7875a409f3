/*
 * Asks for the storage-write, audio-record and camera permissions before CustomServiceTXActivity's
 * toPermissionInit runs. toPermissionInitWithPermissionCheck calls toPermissionInit at once when
 * all three are already held. Otherwise it asks the system, and the activity must forward the
 * system's answer to onRequestPermissionsResult, which calls toPermissionInit only when the grant
 * results verify.
 */
package com.ixrotro.smell.shop.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CustomServiceTXActivityPermissionsDispatcher {

    private static final String[] PERMISSION_TOPERMISSIONINIT = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CAMERA"};

    /**
     * onRequestPermissionsResult acts only on a result carrying this request code and ignores any
     * other code.
     */
    private static final int REQUEST_TOPERMISSIONINIT = 0;

    private CustomServiceTXActivityPermissionsDispatcher() {
    }

    static void toPermissionInitWithPermissionCheck(CustomServiceTXActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOPERMISSIONINIT)) {
            target.toPermissionInit();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TOPERMISSIONINIT, REQUEST_TOPERMISSIONINIT);
        }
    }

    static void onRequestPermissionsResult(CustomServiceTXActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TOPERMISSIONINIT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toPermissionInit();
                }
                break;
            default:
                break;
        }
    }
}
