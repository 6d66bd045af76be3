/*
 * Whether a capture service is currently installed or uninstalled.
 */
package com.tordenix.rum.core.capture;

public enum CaptureState {
    INSTALLED,
    UNINSTALLED
}
