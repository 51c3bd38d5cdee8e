// Stand-in for the classroom's WebRTC build, obfuscated class org.tkwebrtc.w (media constraints):
// list a holds the mandatory and list b the optional key/value pairs (w.a_2).
package org.tkwebrtc;

import java.util.LinkedList;
import java.util.List;

public class w {
    public final List<a_2> a = new LinkedList<>();
    public final List<a_2> b = new LinkedList<>();

    public static class a_2 {
        public final String key;
        public final String value;

        public a_2(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String toString() {
            return key + ": " + value;
        }
    }
}
