/*
 * Holds one snapshot of OS and device state in public mutable fields that AlrDeviceInfo.getOsInfo
 * sets one by one, with one getter for each.
 */
package com.tordenix.rum.android.sdk.deviceinfo;

public class OsInfo {
    public String buildId;
    public String description;
    public String version;
    /**
     * Boxed types let a field stay null when the value was not read.
     */
    public Integer apiLevel;
    /**
     * Seconds since boot.
     */
    public Long uptime;
    public String language;
    /**
     * Coarse signal level; 0 when it could not be read.
     */
    public Integer signalStrength;
    /**
     * Total memory and disk in bytes; battery as a fraction of full. Null when unknown.
     */
    public Long memoryLimit;
    public Long diskLimit;
    public Float battery;

    public String getBuildId() {
        return buildId;
    }

    public String getDescription() {
        return description;
    }

    /**
     * A constant, not a field, so every instance reports the same type.
     */
    public String getType() {
        return "Android";
    }

    public String getVersion() {
        return version;
    }

    public Integer getApiLevel() {
        return apiLevel;
    }

    public Long getUptime() {
        return uptime;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getSignalStrength() {
        return signalStrength;
    }

    public Long getMemoryLimit() {
        return memoryLimit;
    }

    public Long getDiskLimit() {
        return diskLimit;
    }

    public Float getBattery() {
        return battery;
    }
}
