// Stand-in for MD360Player4Android's MDVRLibrary (not served). It renders nothing: it keeps the display and
// interactive modes the app switches between and the view it was built on, and hands the video callback a Surface
// to draw into when it is built.
package com.asha.vrlib;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

public class MDVRLibrary {
    public interface IOnSurfaceReadyCallback {
        void onSurfaceReady(Surface surface);
    }

    public interface INotSupportCallback {
        void onNotSupport(int mode);
    }

    private int displayMode;
    private int interactiveMode;
    private View view;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private boolean resumed;

    private MDVRLibrary() {
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private int displayMode;
        private int interactiveMode;
        private IOnSurfaceReadyCallback surfaceReadyCallback;
        private INotSupportCallback notSupportCallback;

        public Builder displayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        public Builder interactiveMode(int interactiveMode) {
            this.interactiveMode = interactiveMode;
            return this;
        }

        public Builder asVideo(IOnSurfaceReadyCallback callback) {
            surfaceReadyCallback = callback;
            return this;
        }

        public Builder ifNotSupport(INotSupportCallback callback) {
            notSupportCallback = callback;
            return this;
        }

        public MDVRLibrary build(View view) {
            MDVRLibrary library = new MDVRLibrary();
            library.displayMode = displayMode;
            library.interactiveMode = interactiveMode;
            library.view = view;
            if (surfaceReadyCallback != null) {
                library.surfaceTexture = new SurfaceTexture(0);
                library.surface = new Surface(library.surfaceTexture);
                surfaceReadyCallback.onSurfaceReady(library.surface);
            }
            return library;
        }
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void switchDisplayMode(Context context, int mode) {
        displayMode = mode;
    }

    public int getInteractiveMode() {
        return interactiveMode;
    }

    public void switchInteractiveMode(Context context, int mode) {
        interactiveMode = mode;
    }

    public void onResume(Context context) {
        resumed = true;
    }

    public void onPause(Context context) {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        if (surface != null) surface.release();
        if (surfaceTexture != null) surfaceTexture.release();
        surface = null;
        surfaceTexture = null;
        view = null;
    }
}
