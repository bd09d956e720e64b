/*
 * Turns the result of a multiple-permission request into one of three calls on the host's
 * permissionCallback. If every entry in the result map is granted, onGranted runs. Otherwise the
 * storage read and write permissions are checked for a rationale: onPermanentlyDenied runs when
 * either one lacks a rationale, and onDenied runs when both have one. With a null
 * permissionCallback the result does nothing.
 */
package app.ads;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import java.util.Iterator;
import java.util.Map;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final BaseActivity host;

    @Override
    public final void onActivityResult(Object t) {
        BaseActivity host = this.host;
        Map map = (Map) t;
        Object denied = null;
        // This finds the first entry whose value is false; an empty map leaves denied null and
        // counts as granted.
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (!((Boolean) ((Map.Entry) next).getValue()).booleanValue()) {
                denied = next;
                break;
            }
        }
        if (denied != null) {
            // The rationale check always uses these two storage permissions, whatever the key of
            // the denied entry is.
            String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            // Stays true when any permission no longer offers a rationale, i.e. it can't be asked for again.
            boolean permanentlyDenied = true;
            int i2 = 0;
            while (true) {
                // Reaching i2 == 2 means both permissions still offer a rationale, so the denial
                // is an ordinary one.
                if (i2 >= 2) {
                    permanentlyDenied = false;
                    break;
                }
                String permission = permissions[i2];
                if (!ActivityCompat.shouldShowRequestPermissionRationale(host, permission)) {
                    break;
                }
                i2++;
            }
            if (permanentlyDenied) {
                BaseActivity.PermissionCallback storageCallback = host.permissionCallback;
                if (storageCallback != null) {
                    storageCallback.onPermanentlyDenied();
                }
            } else {
                BaseActivity.PermissionCallback storageCallback = host.permissionCallback;
                if (storageCallback != null) {
                    storageCallback.onDenied();
                }
            }
        } else {
            BaseActivity.PermissionCallback storageCallback = host.permissionCallback;
            if (storageCallback != null) {
                storageCallback.onGranted();
            }
        }
    }

    public PermissionResultCallback(BaseActivity host) {
        this.host = host;
    }
}
