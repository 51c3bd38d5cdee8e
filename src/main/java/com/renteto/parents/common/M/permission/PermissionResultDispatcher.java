/*
 * Turns a permission answer into a reflective call on the target: it first finds the first refused
 * permission, then walks the target's public methods and calls each whose marker and request code
 * match.
 */
package com.renteto.parents.common.M.permission;

import android.content.pm.PackageManager;

import com.renteto.parents.common.M.permission.annotation.PermissionDenied;
import com.renteto.parents.common.M.permission.annotation.PermissionGranted;

import java.lang.reflect.Method;

/**
 * Hands a permission answer to the target's method marked for the request code: the
 * {@code @PermissionGranted} one when every permission was granted, else the
 * {@code @PermissionDenied} one with the first refused permission.
 */
public class PermissionResultDispatcher {
    public static void dispatch(Object target, int requestCode, String[] permissions, int[] grantResults) {
        String refused = null;
        // The loop stops at the first refusal, so with permissions {A, B, C} and results {granted,
        // denied, denied} the denied handler gets B.
        for (int i = 0; i < grantResults.length && refused == null; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused = permissions[i];
            }
        }
        // An empty answer counts as refused, never granted, and names the first asked permission.
        if (grantResults.length == 0) {
            refused = permissions.length > 0 ? permissions[0] : "";
        }
        // getMethods lists public methods only, inherited ones included, so a private handler is
        // never found; every matching method runs, not just the first.
        for (Method method : target.getClass().getMethods()) {
            try {
                if (refused == null) {
                    PermissionGranted granted = method.getAnnotation(PermissionGranted.class);
                    if (granted != null && granted.requestCode() == requestCode) {
                        method.invoke(target);
                    }
                } else {
                    PermissionDenied denied = method.getAnnotation(PermissionDenied.class);
                    if (denied != null && denied.requestCode() == requestCode) {
                        method.invoke(target, refused);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
