// Stand-in for the RongCloud IM SDK (in-process): default uncaught-exception handler that logs the crash and hands it on.
package io.rong.imlib.ipc;

import android.content.Context;
import android.util.Log;

/**
 * Logs the uncaught exception under the app's package name, then hands it to the handler that was
 * the default when this one was made; with none, prints it as the runtime would.
 */
public class RongExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public RongExceptionHandler(Context context) {
        this.context = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        this.previous = current instanceof RongExceptionHandler ? ((RongExceptionHandler) current).previous : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("RongExceptionHandler", "Uncaught exception in " + thread.getName() + " ("
                + (context == null ? "" : context.getPackageName()) + ")", throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        } else {
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            throwable.printStackTrace(System.err);
        }
    }
}
