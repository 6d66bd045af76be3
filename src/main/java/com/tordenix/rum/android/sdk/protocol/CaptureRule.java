package com.tordenix.rum.android.sdk.protocol;

/**
 * The rule object ("cs") of a capture setting. No capture reads its contents.
 */
public class CaptureRule {
}
