/*
 * Holds the fixed device facts in final fields set once by the constructor, with one getter for
 * each.
 */
package com.tordenix.rum.android.sdk.deviceinfo;

public class DeviceInfo {
    public final String deviceId;
    public final String brand;
    public final String model;
    /**
     * Device name; AlrDeviceInfo fills it from Build.DEVICE.
     */
    public final String name;
    /**
     * Primary instruction set, e.g. arm64-v8a; null when the device lists none.
     */
    public final String arch;
    /**
     * Screen resolution, width*height in pixels.
     */
    public final String sr;

    /**
     * Stores the values as given without checks, so any field may be null.
     */
    public DeviceInfo(String deviceId, String brand, String model, String name, String arch, String sr) {
        this.deviceId = deviceId;
        this.brand = brand;
        this.model = model;
        this.name = name;
        this.arch = arch;
        this.sr = sr;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getArch() {
        return arch;
    }

    public String getSr() {
        return sr;
    }
}
