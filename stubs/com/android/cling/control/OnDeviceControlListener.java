// Stand-in for the DLNA cast wrapper's OnDeviceControlListener (com.android.cling, unpublished).
package com.android.cling.control;

import org.fourthline.cling.model.meta.Device;

public interface OnDeviceControlListener {
    void onConnected(Device<?, ?, ?> device);

    void onDisconnected(Device<?, ?, ?> device);
}
