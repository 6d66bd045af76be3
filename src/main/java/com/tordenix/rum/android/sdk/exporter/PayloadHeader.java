package com.tordenix.rum.android.sdk.exporter;

/**
 * The header part of a Payload; nothing builds one yet.
 */
public class PayloadHeader {
}
