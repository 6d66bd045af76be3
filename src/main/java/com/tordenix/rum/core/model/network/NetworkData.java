/*
 * Holds the connection type and subtype as plain strings, and finds the device's local IPv4
 * address on each call by scanning the network interfaces.
 */
package com.tordenix.rum.core.model.network;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkData {
    public String connectionType;
    public String connectionSubtype;

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getConnectionSubtype() {
        return connectionSubtype;
    }

    public void setConnectionSubtype(String connectionSubtype) {
        this.connectionSubtype = connectionSubtype;
    }

    /**
     * The first IPv4 address of an interface that is up and not loopback, or null.
     */
    public String getLocalAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are skipped: the first IPv4 address of the first interface
                    // that is up and not loopback wins, so an interface with only IPv6 addresses
                    // is passed over.
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when no interface qualifies, or when any exception is thrown during the scan.
        return null;
    }
}
