// Stand-in for the classroom's WebRTC build, obfuscated class org.tkwebrtc.a_2 (an audio source
// made from audio constraints); a() disposes it.
package org.tkwebrtc;

public class a_2 {
    final w constraints;
    boolean disposed;

    a_2(w constraints) {
        this.constraints = constraints;
    }

    public void a() {
        disposed = true;
    }
}
