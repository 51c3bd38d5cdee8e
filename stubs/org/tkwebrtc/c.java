// Stand-in for the classroom's WebRTC build, obfuscated class org.tkwebrtc.c (the camera1
// enumerator): names and facings come from android.hardware.Camera.
package org.tkwebrtc;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

public class c implements i {
    private final boolean captureToTexture;

    public c(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }

    @Override
    public String[] a() {
        List<String> names = new ArrayList<>();
        for (int index = 0; index < Camera.getNumberOfCameras(); index++) {
            names.add(nameOf(index));
        }
        return names.toArray(new String[names.size()]);
    }

    @Override
    public boolean a(String deviceName) {
        return facingOf(deviceName) == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public boolean b(String deviceName) {
        return facingOf(deviceName) == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    @Override
    public ah a(String deviceName, k.a_2 events) {
        return new CameraCapturer(this, deviceName, events);
    }

    private static String nameOf(int index) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(index, info);
        String facing = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back";
        return "Camera " + index + ", Facing " + facing + ", Orientation " + info.orientation;
    }

    private static int facingOf(String deviceName) {
        for (int index = 0; index < Camera.getNumberOfCameras(); index++) {
            if (nameOf(index).equals(deviceName)) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(index, info);
                return info.facing;
            }
        }
        // An unknown name gives -1 here, so a(name) and b(name) both answer false, unlike WebRTC's
        // Camera1Enumerator, which throws IllegalArgumentException for a camera name it cannot
        // find.
        return -1;
    }
}
