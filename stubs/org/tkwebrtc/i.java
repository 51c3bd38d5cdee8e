// Stand-in for the classroom's WebRTC build, obfuscated interface org.tkwebrtc.i (a camera
// enumerator): a() lists the device names, a(name)/b(name) tell a front or a back camera, and
// a(name, events) makes a capturer for one.
package org.tkwebrtc;

public interface i {
    String[] a();

    boolean a(String deviceName);

    boolean b(String deviceName);

    ah a(String deviceName, k.a_2 events);
}
