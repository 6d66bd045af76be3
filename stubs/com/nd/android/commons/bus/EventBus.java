// Stand-in for the com.nd.android.commons.bus event bus (not served): only the members this app calls.
package com.nd.android.commons.bus;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers each posted event, with its data, to every registered receiver on the main thread,
 * through the main looper: after the poster's own code has run (a receiver that posts again, e.g.
 * the podcast window restarting play on "event_media_play", does not re-enter the poster).
 */
public final class EventBus {
    private static final CopyOnWriteArrayList<EventReceiver> RECEIVERS = new CopyOnWriteArrayList<>();
    private static Handler sMainHandler;

    private EventBus() {
    }

    public static void registerReceiver(EventReceiver receiver) {
        if (receiver != null) {
            RECEIVERS.addIfAbsent(receiver);
        }
    }

    public static void unregisterReceiver(EventReceiver receiver) {
        RECEIVERS.remove(receiver);
    }

    public static void postEvent(String event) {
        postEvent(event, null);
    }

    public static void postEvent(final String event, final Object data) {
        mainHandler().post(() -> deliver(event, data));
    }

    @SuppressWarnings("unchecked")
    private static void deliver(String event, Object data) {
        for (EventReceiver receiver : RECEIVERS) {
            // A receiver unregistered by an earlier one during this delivery is skipped.
            if (RECEIVERS.contains(receiver)) {
                receiver.onEvent(event, data);
            }
        }
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }
}
