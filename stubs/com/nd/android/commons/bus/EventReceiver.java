// Stand-in for the com.nd.android.commons.bus event bus (not served): only the members this app calls.
package com.nd.android.commons.bus;

/** Gets every event posted on the bus while registered; it filters by name itself. */
public interface EventReceiver<T> {
    void onEvent(String event, T data);
}
