/*
 * Routes integer event codes to registered listeners through one process-wide instance.
 * Registration and dispatch share one lock on the listener map. A dispatching flag turns add and
 * remove calls made from inside a listener into queued requests. When the outermost dispatch ends,
 * queued per-event removals run first, then queued adds, then whole unregisters, so the list being
 * iterated is not changed mid-loop. A listener added and unregistered in the same dispatch
 * therefore ends up removed.
 */
package com.talmeno.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EventDispatcher {
	private static volatile EventDispatcher instance = null;

	public static EventDispatcher getInstance() {
		if (instance == null) {
			synchronized (EventDispatcher.class) {
				if (instance == null) {
					instance = new EventDispatcher();
				}
			}
		}
		return instance;
	}

	public interface Listener {
		void onEvent(int event, Object... extra);
	}

	/**
	 * Lists hold Object, but dispatch casts each entry to Listener, so registering anything else
	 * fails at the next dispatch of that event.
	 */
	private final HashMap<Integer, ArrayList<Object>> listenersByEvent = new HashMap<Integer, ArrayList<Object>>();
	private final HashMap<String, Object> tagMap = new HashMap<String, Object>();
	/**
	 * Both pending maps are keyed by event, so queuing two listeners for the same event during one
	 * dispatch keeps only the later one.
	 */
	private final HashMap<Integer, Object> pendingRemovals = new HashMap<Integer, Object>();
	private final HashMap<Integer, Object> pendingAdds = new HashMap<Integer, Object>();
	private final ArrayList<Object> pendingUnregisters = new ArrayList<Object>();
	private boolean dispatching = false;


	public void dispatchEvent(int event, Object... args) {

		synchronized (listenersByEvent) {
			// Saving and restoring the old flag lets a listener dispatch another event on the same
			// thread, since the monitor is reentrant; only the outermost call drains the queues.
			boolean wasDispatching = dispatching;
			dispatching = true;

			try {
				ArrayList<Object> listeners = listenersByEvent.get(event);
				if (listeners != null) {
					for (Object obj : listeners) {
						Listener listener = (Listener) obj;
						listener.onEvent(event, args);
					}
				}
			} finally {
				dispatching = wasDispatching;
			}
			if (wasDispatching) {
				return;
			}
			// apply registration changes that were deferred while dispatching
			if (!pendingRemovals.isEmpty()) {

				Iterator<Map.Entry<Integer, Object>> iterator = pendingRemovals.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry<Integer, Object> entry = iterator.next();
					removeListenerForEvent(entry.getValue(), entry.getKey());
				}
				pendingRemovals.clear();
			}

			if (!pendingAdds.isEmpty()) {

				Iterator<Map.Entry<Integer, Object>> iterator = pendingAdds.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry<Integer, Object> entry = iterator.next();
					addListener(entry.getValue(), entry.getKey());
				}
				pendingAdds.clear();
			}

			if (!pendingUnregisters.isEmpty()) {
				for (int i = 0; i < pendingUnregisters.size(); i++) {
					Object listener = pendingUnregisters.get(i);
					removeListener(listener);
				}
				pendingUnregisters.clear();
			}
		}
	}


	public void addListener(Object listener, int event) {

		synchronized (listenersByEvent) {
			if (dispatching) {

				pendingAdds.put(event, listener);

			} else {
				// Adding a listener cancels any unregister still queued for it.
				if (pendingUnregisters.contains(listener)) {
					pendingUnregisters.remove(listener);
				}

				ArrayList<Object> listeners = listenersByEvent.get(event);
				if (listeners == null) {
					listeners = new ArrayList<Object>();
					listenersByEvent.put(event, listeners);
				}

				// A second registration of the same listener for the same event is ignored.
				if (!listeners.contains(listener)) {
					listeners.add(listener);
				}
			}
		}
	}


	public void removeListener(Object listener) {

		synchronized (listenersByEvent) {
			if (dispatching) {

				pendingUnregisters.add(listener);
			} else {
				Iterator<Map.Entry<Integer, ArrayList<Object>>> iterator = listenersByEvent.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry<Integer, ArrayList<Object>> entry = iterator.next();
					ArrayList<Object> listeners = entry.getValue();

					listeners.remove(listener);
				}
			}
		}
	}


	public void removeListenerForEvent(Object listener, int event) {

		synchronized (listenersByEvent) {
			if (dispatching) {

				pendingRemovals.put(event, listener);
			} else {
				ArrayList<Object> listeners = listenersByEvent.get(event);
				if (listeners != null) {
					listeners.remove(listener);

					// Drops the event's key once its list empties, so later lookups see null;
					// removeListener, by contrast, leaves empty lists in the map.
					if (listeners.size() == 0) {
						listenersByEvent.remove(event);
					}
				}
			}
		}
	}
}
