// Stand-in for Cling's Device (org.fourthline.cling, not served): a UPnP device and its identity.
package org.fourthline.cling.model.meta;

public class Device<DI extends DeviceIdentity, D extends Device, S> {
    private final DeviceIdentity identity;

    public Device(DeviceIdentity identity) {
        this.identity = identity;
    }

    public DeviceIdentity getIdentity() {
        return identity;
    }
}
