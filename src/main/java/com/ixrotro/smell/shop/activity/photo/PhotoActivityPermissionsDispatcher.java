/*
 * Routes the storage-permission flow for PhotoActivity. toImageWithPermissionCheck calls toImage
 * when the permission is already held; otherwise it shows the rationale or requests the permission
 * under code 2. onRequestPermissionsResult, which the activity feeds, then chooses between
 * toImage, showRecordDenied and onRecordNeverAskAgain.
 */
package com.ixrotro.smell.shop.activity.photo;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PhotoActivityPermissionsDispatcher {
    /**
     * Must match the code checked in onRequestPermissionsResult, which ignores every other code.
     */
    private static final int REQUEST_TOIMAGE = 2;

    private static final String[] PERMISSION_TOIMAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private PhotoActivityPermissionsDispatcher() {
    }

    static void toImageWithPermissionCheck(PhotoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOIMAGE)) {
            target.toImage();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOIMAGE)) {
                target.showRationaleForRecord(new PhotoActivityToImagePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_TOIMAGE, REQUEST_TOIMAGE);
            }
        }
    }

    static void onRequestPermissionsResult(PhotoActivity target, int requestCode,
            int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TOIMAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toImage();
                } else {
                    // After a denial, the absence of a rationale means the system will no longer
                    // prompt, so the case is treated as never ask again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOIMAGE)) {
                        target.onRecordNeverAskAgain();
                    } else {
                        target.showRecordDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passed to showRationaleForRecord. It holds the activity weakly so that a pending request
     * does not keep it alive, and both actions do nothing once the activity has been collected.
     */
    private static final class PhotoActivityToImagePermissionRequest implements PermissionRequest {
        private final WeakReference<PhotoActivity> weakTarget;

        private PhotoActivityToImagePermissionRequest(PhotoActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            PhotoActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_TOIMAGE, REQUEST_TOIMAGE);
        }

        @Override
        public void cancel() {
            PhotoActivity target = weakTarget.get();
            if (target == null) return;
            target.showRecordDenied();
        }
    }
}
