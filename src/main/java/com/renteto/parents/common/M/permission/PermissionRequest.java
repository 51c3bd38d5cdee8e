package com.renteto.parents.common.M.permission;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Asks a fragment's user for permissions. When all are held already, the fragment's
 * {@code @PermissionGranted} method for the request code runs at once; otherwise the system asks,
 * and the fragment hands the answer to {@link PermissionResultDispatcher}.
 */
public class PermissionRequest {
    private Fragment fragment;
    private String[] permissions;
    private int requestCode;

    public static PermissionRequest create() {
        return new PermissionRequest();
    }

    public PermissionRequest with(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public PermissionRequest permissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void request() {
        int[] results = new int[permissions.length];
        boolean allHeld = true;
        for (int i = 0; i < permissions.length; i++) {
            results[i] = ContextCompat.checkSelfPermission(fragment.getContext(), permissions[i]);
            allHeld &= results[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (allHeld) {
            PermissionResultDispatcher.dispatch(fragment, requestCode, permissions, results);
        } else {
            fragment.requestPermissions(permissions, requestCode);
        }
    }
}
