package com.tordenix.rum.core.capture;

import com.tordenix.rum.android.sdk.protocol.ApiResponse;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;

/**
 * Items a capture service has in flight. Listeners hear when the pipeline becomes busy
 * (PROCESSING) and when it is empty again (IDLE).
 */
public interface ICapturePipeline<T> {
    void addItem(T item);

    void removeItem(T item);

    void activate();

    void deactivate();

    boolean isActive();

    boolean hasItems();

    void addListener(PipelineStateListener listener);

    void removeListener(PipelineStateListener listener);

    void notifyListeners(PipelineState state);

    void onError(CaptureSetting setting);

    void onEvent(ApiResponse response);

    interface PipelineStateListener {
        void onPipelineStateChanged(PipelineState state);
    }

    enum PipelineState {
        IDLE,
        PROCESSING
    }
}
