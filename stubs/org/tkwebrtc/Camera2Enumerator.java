// Stand-in for the classroom's WebRTC build (org.tkwebrtc.Camera2Enumerator): the camera2
// enumerator; names are the camera ids and facings come from the CameraManager.
package org.tkwebrtc;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

public class Camera2Enumerator implements i {
    private final CameraManager cameraManager;

    public Camera2Enumerator(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * camera2 needs API 21 and a camera service.
     */
    public static boolean a(Context context) {
        // Only the API level and the service are checked here; WebRTC's
        // Camera2Enumerator.isSupported also returns false when any camera reports the legacy
        // hardware level.
        return Build.VERSION.SDK_INT >= 21 && context.getSystemService(Context.CAMERA_SERVICE) != null;
    }

    @Override
    public String[] a() {
        try {
            return cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            return new String[0];
        }
    }

    @Override
    public boolean a(String deviceName) {
        return facingOf(deviceName) == CameraCharacteristics.LENS_FACING_FRONT;
    }

    @Override
    public boolean b(String deviceName) {
        return facingOf(deviceName) == CameraCharacteristics.LENS_FACING_BACK;
    }

    @Override
    public ah a(String deviceName, k.a_2 events) {
        return new CameraCapturer(this, deviceName, events);
    }

    private int facingOf(String deviceName) {
        try {
            Integer facing = cameraManager.getCameraCharacteristics(deviceName).get(CameraCharacteristics.LENS_FACING);
            return facing == null ? -1 : facing;
        } catch (CameraAccessException | IllegalArgumentException e) {
            return -1;
        }
    }
}
