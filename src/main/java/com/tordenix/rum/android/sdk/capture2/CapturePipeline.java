/*
 * Tracks the in-flight items of one capture service and tells registered listeners when the
 * pipeline goes from empty to busy (PROCESSING) and back to empty (IDLE). BaseCaptureService
 * registers itself as a listener and uses the IDLE signal to finish an uninstall it had to put off
 * while items were pending. activate() and deactivate() only flip a flag that the service reads,
 * and this class never checks that flag itself.
 */
package com.tordenix.rum.android.sdk.capture2;

import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.protocol.ApiResponse;
import com.tordenix.rum.android.sdk.tracing.TracingManager;
import com.tordenix.rum.core.capture.ICapturePipeline;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class CapturePipeline<T> implements ICapturePipeline<T> {

    public final RumConfig config;
    public final TracingManager spanUtils;
    /**
     * Holds each item at most once; CopyOnWriteArrayList lets hasItems() read without taking the
     * pipeline's monitor.
     */
    public final List<T> items;
    public final List<PipelineStateListener> listeners;
    /**
     * Starts false, so a new pipeline counts as inactive until BaseCaptureService.install() calls
     * activate().
     */
    public final AtomicBoolean active;


    public CapturePipeline(RumConfig config, TracingManager spanUtils) {
        this.config = config;
        this.spanUtils = spanUtils;
        this.items = new CopyOnWriteArrayList<>();
        this.listeners = new CopyOnWriteArrayList<>();
        this.active = new AtomicBoolean(false);
    }

    @Override
    public synchronized void addItem(T item) {
        // Duplicate adds are ignored, so one removeItem() call always releases an item no matter
        // how often it was added.
        if (items.contains(item)) {
            return;
        }

        items.add(item);


        // Fires only on the empty-to-one step: adding A and then B sends PROCESSING once, not
        // twice.
        if (items.size() == 1) {
            notifyListeners(PipelineState.PROCESSING);
        }
    }

    @Override
    public synchronized void removeItem(T item) {
        if (!items.contains(item)) {
            return;
        }

        items.remove(item);

        // Listeners run on the caller's thread while this method still holds the pipeline's
        // monitor, so a listener that blocks stalls addItem and removeItem.
        if (items.isEmpty()) {
            notifyListeners(PipelineState.IDLE);
        }
    }

    @Override
    public void deactivate() {
        active.set(false);
    }

    @Override
    public boolean isActive() {
        return active.get();
    }

    @Override
    public boolean hasItems() {
        return !items.isEmpty();
    }

    @Override
    public void addListener(PipelineStateListener listener) {
        // There is no duplicate check, so a listener added twice is notified twice for each state
        // change.
        listeners.add(listener);
    }

    @Override
    public void removeListener(PipelineStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void notifyListeners(PipelineState state) {
        for (PipelineStateListener listener : listeners) {
            listener.onPipelineStateChanged(state);
        }
    }

    @Override
    public void activate() {
        active.set(true);
    }

    @Override
    public void onError(CaptureSetting setting) {

    }

    @Override
    public void onEvent(ApiResponse response) {

    }
}
