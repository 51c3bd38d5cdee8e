// Stand-in for the RongCloud IM SDK (in-process): the SDK's log helper, writing to android.util.Log.
package io.rong.common;

import android.util.Log;

public class RLog {

    private RLog() {
    }

    public static int e(String tag, String msg) {
        return Log.e(tag, msg == null ? "null" : msg);
    }
}
