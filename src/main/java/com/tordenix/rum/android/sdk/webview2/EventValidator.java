/*
 * Checks a page event together with its view; the result says whether the event is valid and
 * carries either the error or the event name.
 */
package com.tordenix.rum.android.sdk.webview2;

import java.util.Map;

public interface EventValidator {
    ValidationResult validate(Map<String, Object> event, Map<String, String> view);
}
