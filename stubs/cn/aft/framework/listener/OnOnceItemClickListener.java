/*
 * Stand-in for the private "aft" framework's item click listener
 * (cn.aft.framework.listener.OnOnceItemClickListener): passes an item click on to onOnceItemClick
 * once, ignoring further clicks that come within 500 ms of the last one passed on.
 */
package cn.aft.framework.listener;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

public abstract class OnOnceItemClickListener implements AdapterView.OnItemClickListener {
    private static final long INTERVAL_MS = 500;
    private long lastClick = -INTERVAL_MS;

    public abstract void onOnceItemClick(AdapterView<?> parent, View view, int position, long id);

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL_MS) {
            return;
        }
        lastClick = now;
        onOnceItemClick(parent, view, position, id);
    }
}
