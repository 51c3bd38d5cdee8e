// Stand-in for the classroom's WebRTC build, obfuscated class org.tkwebrtc.u: a() turns off the
// hardware video decoder, so decoding stays in software.
package org.tkwebrtc;

public class u {
    static volatile boolean hardwareDisabled;

    public static void a() {
        hardwareDisabled = true;
    }
}
