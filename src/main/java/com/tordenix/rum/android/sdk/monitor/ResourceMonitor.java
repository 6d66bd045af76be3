/*
 * Takes one reading of CPU and memory use and returns it as a ResourceSnapshot. CPU comes from the
 * aggregate first line of /proc/stat and from the process's CPU time measured against the time
 * since it started. Memory comes from the VM heap and from ActivityManager.
 */
package com.tordenix.rum.android.sdk.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.resource.ResourceSnapshot;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * CPU and memory use, read when asked. CPU figures are averages since boot (system) and since the
 * process started (process); CPU is null where /proc/stat cannot be read.
 */
public final class ResourceMonitor {
    public static ResourceSnapshot getSnapshot() {
        ResourceSnapshot snapshot = new ResourceSnapshot();
        snapshot.cpu = readCpu();
        snapshot.memory = readMemory();
        return snapshot;
    }

    public static ResourceSnapshot.Cpu readCpu() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            // cpu user nice system idle iowait irq softirq ..., in clock ticks (10 ms)
            String[] fields = reader.readLine().trim().split("\\s+");
            // Sums every tick field after the leading "cpu" label, which is skipped by starting at
            // index 1.
            long total = 0;
            for (int i = 1; i < fields.length; i++) {
                total += Long.parseLong(fields[i]);
            }
            // Idle plus iowait counts as idle; e.g. total 1000 with idle 700 and iowait 50 gives
            // (1000 - 750) / 1000 = 0.25.
            long idle = Long.parseLong(fields[4]) + Long.parseLong(fields[5]);
            ResourceSnapshot.Cpu cpu = new ResourceSnapshot.Cpu();
            cpu.systemUtilization = total == 0 ? 0 : (double) (total - idle) / total;
            long processMillis = Process.getElapsedCpuTime();
            // Process.getStartElapsedRealtime exists only from API 24 (N); below that the wall
            // time is 0, and process utilization is reported as 0.
            long wallMillis = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? 0
                    : SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
            int cores = Runtime.getRuntime().availableProcessors();
            // Spread over all cores and capped at 1.0: 2000 ms of CPU over 1000 ms on 4 cores
            // gives 2000 / 1000 / 4 = 0.5.
            cpu.processUtilization = wallMillis <= 0 ? 0 : Math.min(1.0, (double) processMillis / wallMillis / cores);
            return cpu;
        } catch (Exception e) {
            return null;
        }
    }

    public static ResourceSnapshot.Memory readMemory() {
        ResourceSnapshot.Memory memory = new ResourceSnapshot.Memory();
        Runtime runtime = Runtime.getRuntime();
        // Heap in use as a share of the VM's maximum heap, not of device RAM.
        memory.processUtilization = (double) (runtime.totalMemory() - runtime.freeMemory()) / runtime.maxMemory();
        RumConfig config = RumConfig.getInstance();
        // Without a RumConfig instance no ActivityManager is used, and systemUtilization keeps its
        // default of 0.
        ActivityManager am = config == null ? null : (ActivityManager) config.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            // Used share of device RAM: 1 GB available of 4 GB gives 1 - 0.25 = 0.75.
            memory.systemUtilization = info.totalMem == 0 ? 0 : 1.0 - (double) info.availMem / info.totalMem;
        }
        return memory;
    }
}
