package com.tordenix.rum.android.sdk.webviewimpl;

import com.tordenix.rum.android.sdk.webview2.EventValidator;
import com.tordenix.rum.android.sdk.webview2.ValidationResult;

import java.util.Map;

/**
 * An event is valid when it and its view are present and it names its event_type, which becomes
 * the span name.
 */
public class ExceptionAttributes implements EventValidator {
    @Override
    public ValidationResult validate(Map<String, Object> event, Map<String, String> view) {
        if (event == null || event.isEmpty()) {
            return new ValidationResult(false, "event is empty", null);
        }
        if (view == null) {
            return new ValidationResult(false, "view is null", null);
        }
        Object type = event.get("event_type");
        if (type == null) {
            return new ValidationResult(false, "event_type is missing", null);
        }
        return new ValidationResult(true, null, type.toString());
    }
}
