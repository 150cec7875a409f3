/*
 * Runs the WRITE_EXTERNAL_STORAGE check for saving the QR image from MainShopInfoFragment. If the
 * permission is held, it calls toSaveClip. Otherwise it either hands a request object to the
 * rationale method or asks the system directly with REQUEST_TOSAVECLIP. onRequestPermissionsResult
 * then maps the user's answer to save, never-ask-again or denied.
 */
package com.ixrotro.smell.shop.fragment.main;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainShopInfoFragmentPermissionsDispatcher {
    private static final String[] PERMISSION_TOSAVECLIP = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * This code is matched in onRequestPermissionsResult; results with any other code are ignored.
     */
    private static final int REQUEST_TOSAVECLIP = 1;

    private MainShopInfoFragmentPermissionsDispatcher() {
    }

    static void toSaveClipWithPermissionCheck(MainShopInfoFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_TOSAVECLIP)) {
            target.toSaveClip();
        } else {
            // The rationale flag is true after an earlier plain denial, so the rationale appears
            // before the second request.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOSAVECLIP)) {
                target.showRationaleForRecord(new MainShopInfoFragmentToSaveClipPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_TOSAVECLIP, REQUEST_TOSAVECLIP);
            }
        }
    }

    static void onRequestPermissionsResult(MainShopInfoFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TOSAVECLIP:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toSaveClip();
                } else {
                    // Denied, and no rationale is wanted any more, which means the user ticked
                    // never ask again; otherwise it was an ordinary denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOSAVECLIP)) {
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
     * Passed to the rationale method. It holds the fragment weakly so a pending request does not
     * keep a destroyed fragment alive, and proceed and cancel do nothing once it has been
     * collected.
     */
    private static final class MainShopInfoFragmentToSaveClipPermissionRequest implements PermissionRequest {
        private final WeakReference<MainShopInfoFragment> weakTarget;

        private MainShopInfoFragmentToSaveClipPermissionRequest(MainShopInfoFragment target) {
            this.weakTarget = new WeakReference<MainShopInfoFragment>(target);
        }

        @Override
        public void proceed() {
            MainShopInfoFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_TOSAVECLIP, REQUEST_TOSAVECLIP);
        }

        @Override
        public void cancel() {
            MainShopInfoFragment target = weakTarget.get();
            if (target == null) return;
            target.showRecordDenied();
        }
    }
}
