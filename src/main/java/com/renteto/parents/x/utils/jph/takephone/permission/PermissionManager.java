package com.renteto.parents.x.utils.jph.takephone.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.renteto.parents.x.utils.jph.takephone.app.TakePhoto;
import com.renteto.parents.x.utils.jph.takephone.model.InvokeParam;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for taking pictures (camera and storage) and for the live classroom
 * (camera, microphone and storage).
 */
public final class PermissionManager {
    /** Request code of the picture permissions, answered through onRequestPermissionsResult. */
    public static final int TAKE_PHOTO_REQUEST_CODE = 2000;
    private static final String[] TAKE_PHOTO_PERMISSIONS = {
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] CLASSROOM_PERMISSIONS = {
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public enum TPermissionType {
        /** All permissions are there. */
        GRANTED,
        /** The user refused at least one. */
        DENIED,
        /** The user is being asked. */
        WAIT,
        /** The call needs none. */
        NOT_NEED
    }

    private PermissionManager() {
    }

    /**
     * For a held-back TakePhoto call: GRANTED when camera and storage may be used, otherwise asks
     * the user for the missing ones and answers WAIT.
     */
    public static TPermissionType checkPermission(Activity activity, InvokeParam invokeParam) {
        if (invokeParam == null || !invokeParam.getMethod().getName().startsWith("onPick")) {
            return TPermissionType.NOT_NEED;
        }
        String[] missing = missing(activity, TAKE_PHOTO_PERMISSIONS);
        if (missing.length == 0) return TPermissionType.GRANTED;
        ActivityCompat.requestPermissions(activity, missing, TAKE_PHOTO_REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    /**
     * Asks for whatever the live classroom lacks of camera, microphone and storage; the answer
     * comes to the activity's onRequestPermissionsResult with this request code.
     */
    public static void requestPermission(Activity activity, int requestCode) {
        String[] missing = missing(activity, CLASSROOM_PERMISSIONS);
        if (missing.length > 0) {
            ActivityCompat.requestPermissions(activity, missing, requestCode);
        }
    }

    /**
     * The outcome of the picture permission request; NOT_NEED for other requests.
     */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != TAKE_PHOTO_REQUEST_CODE) return TPermissionType.NOT_NEED;
        if (grantResults == null || grantResults.length == 0) return TPermissionType.DENIED;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return TPermissionType.DENIED;
        }
        return TPermissionType.GRANTED;
    }

    /**
     * Runs the held-back call once its permissions are granted; on a refusal the listener hears
     * that taking the picture failed.
     */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (type == TPermissionType.GRANTED) {
            if (invokeParam != null) {
                try {
                    invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
                } catch (IllegalAccessException | InvocationTargetException e) {
                    listener.takeFail(null, activity.getString(com.renteto.parents.x.R.string.widget_take_photo_failed));
                }
            }
        } else if (type == TPermissionType.DENIED) {
            listener.takeFail(null, activity.getString(com.renteto.parents.x.R.string.widget_take_photo_denied));
        }
    }

    private static String[] missing(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }
}
