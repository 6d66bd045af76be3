/*
 * Plain data holder pairing one header with a list of entries.
 */
package com.tordenix.rum.android.sdk.exporter;

import java.util.List;

public class Payload {
    public PayloadHeader header;
    public List<PayloadEntry> entries;
}
