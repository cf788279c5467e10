package org.lorvaria.ssplib;

/** Library-wide switches of the SSP library. */
public final class SspSdkKt {
    /** Verbose logging of the library; off in release. */
    public static final boolean DEBUG = false;

    private SspSdkKt() {
    }
}
