package com.tordenix.rum.android.sdk.resource;

public class ResourceUrlResult {
    public final boolean shouldInject;
    /**
     * The propagation for TraceInjector ("sw8", or another value for W3C); set when shouldInject.
     */
    public final String injectName;

    public ResourceUrlResult(boolean shouldInject, String injectName) {
        this.shouldInject = shouldInject;
        this.injectName = injectName;
    }
}
