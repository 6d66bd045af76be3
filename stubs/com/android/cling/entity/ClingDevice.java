// Stand-in for the DLNA cast wrapper's ClingDevice (com.android.cling, unpublished): a found renderer.
// The stand-in finds none by itself; a device exists only when code adds one to the search list.
package com.android.cling.entity;

import org.fourthline.cling.model.meta.Device;

public class ClingDevice {
    private final String name;
    private final Device<?, ?, ?> device;
    /** What the renderer is playing: the URI set on it and since when (uptime ms). */
    public String playingUri;
    public long playingSince;

    public ClingDevice(String name, Device<?, ?, ?> device) {
        this.name = name;
        this.device = device;
    }

    public String getName() {
        return name;
    }

    public Device<?, ?, ?> getDevice() {
        return device;
    }
}
