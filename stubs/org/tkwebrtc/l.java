// Stand-in for the classroom's WebRTC build, obfuscated class org.tkwebrtc.l (the shared EGL base):
// a() makes one, c() gives its context (type l.a_2) and h() releases it. No GL is used here: the
// context is a plain token that renderers and capturers are handed.
package org.tkwebrtc;

public class l {
    private a_2 context = new a_2();

    public static l a() {
        return new l();
    }

    public a_2 c() {
        return context;
    }

    public void h() {
        if (context != null) {
            context.released = true;
            context = null;
        }
    }

    public static class a_2 {
        boolean released;
    }
}
