/*
 * Handles the storage-permission check that comes before saving the card picture.
 * toSaveClipWithPermissionCheck calls toSaveClip at once when WRITE_EXTERNAL_STORAGE is held;
 * otherwise it shows the rationale or asks the system. onRequestPermissionsResult turns the answer
 * into a call to toSaveClip, onRecordNeverAskAgain or showRecordDenied.
 */
package com.ixrotro.smell.shop.activity.modify;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ShopQRCodeActivityPermissionsDispatcher {
  /**
   * The same code is used to send the request and to recognise its answer; results with any other
   * code are ignored.
   */
  private static final int REQUEST_TOSAVECLIP = 5;

  private static final String[] PERMISSION_TOSAVECLIP = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private ShopQRCodeActivityPermissionsDispatcher() {
  }

  static void toSaveClipWithPermissionCheck(ShopQRCodeActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOSAVECLIP)) {
      target.toSaveClip();
    } else {
      // The rationale is shown when Android reports that the user has refused once before; the
      // activity's handler then calls proceed.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOSAVECLIP)) {
        target.showRationaleForRecord(new ShopQRCodeActivityToSaveClipPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TOSAVECLIP, REQUEST_TOSAVECLIP);
      }
    }
  }

  static void onRequestPermissionsResult(ShopQRCodeActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TOSAVECLIP:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.toSaveClip();
      } else {
        // A refusal with no rationale expected means the user chose not to be asked again.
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

  private static final class ShopQRCodeActivityToSaveClipPermissionRequest implements PermissionRequest {
    /**
     * The weak reference stops a pending request from keeping a finished activity alive; if the
     * activity is gone, proceed and cancel do nothing.
     */
    private final WeakReference<ShopQRCodeActivity> weakTarget;

    private ShopQRCodeActivityToSaveClipPermissionRequest(ShopQRCodeActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ShopQRCodeActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TOSAVECLIP, REQUEST_TOSAVECLIP);
    }

    @Override
    public void cancel() {
      ShopQRCodeActivity target = weakTarget.get();
      if (target == null) return;
      target.showRecordDenied();
    }
  }
}
