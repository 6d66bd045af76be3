/*
 * Build metadata for the support fragment capture library: debug off, package name, build type.
 */
package com.tordenix.rum.android.sdk.l;

public final class FragmentSupportConstants {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.tordenix.rum.capture.fragment.support";
    public static final String BUILD_TYPE = "distribute";
}
