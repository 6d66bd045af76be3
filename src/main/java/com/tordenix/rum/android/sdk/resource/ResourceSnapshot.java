/*
 * A plain holder for one reading, with system (device) and process figures for both CPU and
 * memory; ResourceMonitor fills the public fields directly.
 */
package com.tordenix.rum.android.sdk.resource;

/**
 * Utilizations are fractions from 0 to 1.
 */
public class ResourceSnapshot {
    public Cpu cpu;
    public Memory memory;

    public Cpu getCpu() {
        return cpu;
    }

    public Memory getMemory() {
        return memory;
    }

    public static class Cpu {
        public double systemUtilization;
        public double processUtilization;
    }

    public static class Memory {
        public double systemUtilization;
        public double processUtilization;

        public double getSystemUtilization() {
            return systemUtilization;
        }
    }
}
