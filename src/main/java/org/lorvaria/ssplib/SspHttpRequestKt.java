package org.lorvaria.ssplib;

/** HTTP helpers of {@link SspHttpRequest}. */
public final class SspHttpRequestKt {
    private SspHttpRequestKt() {
    }

    /** A 2xx status. */
    public static boolean isHttpCodeOk(int code) {
        return code >= 200 && code < 300;
    }
}
