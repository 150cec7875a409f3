/*
 * Routes the photo album screen's storage permission check to the activity's callbacks.
 * toImageWithPermissionCheck does one of three things: it calls toImage directly, passes a request
 * object to showRationaleForRecord, or asks the system using REQUEST_TOIMAGE. The activity
 * forwards the system's answer to onRequestPermissionsResult, which sends a grant to toImage, a
 * denial to showRecordDenied and a permanent denial to onRecordNeverAskAgain.
 */
package com.ixrotro.smell.shop.activity.photo;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PhotoAlbumActivityPermissionsDispatcher {
    /**
     * Request code checked in onRequestPermissionsResult; results with any other code are ignored.
     */
    private static final int REQUEST_TOIMAGE = 3;

    private static final String[] PERMISSION_TOIMAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Holds only static helpers and is never instantiated.
     */
    private PhotoAlbumActivityPermissionsDispatcher() {
    }

    static void toImageWithPermissionCheck(PhotoAlbumActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOIMAGE)) {
            target.toImage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOIMAGE)) {
            target.showRationaleForRecord(new PhotoAlbumActivityToImagePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TOIMAGE, REQUEST_TOIMAGE);
        }
    }

    static void onRequestPermissionsResult(PhotoAlbumActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TOIMAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toImage();
                } else {
                    // After a denial, a system that no longer offers a rationale means the user
                    // chose never ask again, so onRecordNeverAskAgain is called instead of
                    // showRecordDenied.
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
     * Passed to showRationaleForRecord so the activity decides whether to continue. The weak
     * reference lets the activity be collected while the request is pending, and both methods do
     * nothing once it is gone.
     */
    private static final class PhotoAlbumActivityToImagePermissionRequest implements PermissionRequest {
        private final WeakReference<PhotoAlbumActivity> weakTarget;

        private PhotoAlbumActivityToImagePermissionRequest(PhotoAlbumActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            PhotoAlbumActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, PhotoAlbumActivityPermissionsDispatcher.PERMISSION_TOIMAGE, REQUEST_TOIMAGE);
            }
        }

        @Override
        public void cancel() {
            PhotoAlbumActivity target = this.weakTarget.get();
            if (target != null) {
                target.showRecordDenied();
            }
        }
    }
}
