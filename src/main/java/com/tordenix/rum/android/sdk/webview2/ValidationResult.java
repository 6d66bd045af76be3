/*
 * The immutable verdict of an EventValidator: a valid result carries the event name used as the
 * span name, and an invalid one carries an error message.
 */
package com.tordenix.rum.android.sdk.webview2;

public class ValidationResult {
    public final boolean valid;
    /**
     * ExceptionAttributes sets this only on invalid results and leaves it null when the event is
     * valid.
     */
    public final String errorMessage;
    public final String eventName;

    public ValidationResult(boolean valid, String errorMessage, String eventName) {
        this.valid = valid;
        this.errorMessage = errorMessage;
        this.eventName = eventName;
    }

    public boolean isValid() {
        return valid;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * The span name for a valid event.
     */
    public String getEventName() {
        return eventName;
    }
}
