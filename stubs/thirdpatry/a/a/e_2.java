// Stand-in for the media engine's obfuscated logger thirdpatry.a.a.e_2: each call writes a message
// with its tag and source line to the Android log; a is info, c a warning, d an error.
package thirdpatry.a.a;

import android.util.Log;

public class e_2 {

    public static void a(String msg, String tag, int line) {
        Log.i(tag, msg + " (line " + line + ")");
    }

    public static void c(String msg, String tag, int line) {
        Log.w(tag, msg + " (line " + line + ")");
    }

    public static void d(String msg, String tag, int line) {
        Log.e(tag, msg + " (line " + line + ")");
    }
}
