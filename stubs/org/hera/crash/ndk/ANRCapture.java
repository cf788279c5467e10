// Stand-in for the vendor-private Hera crash SDK's native ANR capture. There is no native
// library here; nativeInit records that capture was requested, which isInitialized reports.
package org.hera.crash.ndk;

public final class ANRCapture {
    private static volatile boolean initialized;

    private ANRCapture() {
    }

    public static void nativeInit() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
