// Stand-in for the classroom's WebRTC build (org.tkwebrtc.Logging): a(severity) sets the lowest
// severity the library logs; b is the severity enum.
package org.tkwebrtc;

public class Logging {
    static volatile b minSeverity = b.LS_INFO;

    public static void a(b severity) {
        minSeverity = severity;
    }

    public enum b {
        LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE
    }
}
