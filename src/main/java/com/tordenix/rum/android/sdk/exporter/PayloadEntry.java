package com.tordenix.rum.android.sdk.exporter;

/**
 * An entry of a Payload; nothing builds one yet.
 */
public class PayloadEntry {
}
