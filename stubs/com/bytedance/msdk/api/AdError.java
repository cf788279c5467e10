/* Stand-in for the GroMore (ByteDance mediation) SDK: why a load or show failed. */
package com.bytedance.msdk.api;

public class AdError {
    public static final int ERROR_CODE_NO_AD = 20005;
    public static final int ERROR_CODE_CONFIG_NOT_LOADED = 40040;
    public static final int ERROR_CODE_NO_ACTIVITY = 40041;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{" + code + ", " + message + "}";
    }
}
