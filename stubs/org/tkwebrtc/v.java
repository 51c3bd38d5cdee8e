// Stand-in for the classroom's WebRTC build, obfuscated class org.tkwebrtc.v: a() turns off the
// hardware video encoder, so encoding stays in software.
package org.tkwebrtc;

public class v {
    static volatile boolean hardwareDisabled;

    public static void a() {
        hardwareDisabled = true;
    }
}
