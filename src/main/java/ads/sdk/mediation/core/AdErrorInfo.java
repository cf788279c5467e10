package ads.sdk.mediation.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A failed load: its code and the network's message, if any. */
public final class AdErrorInfo {
    public final AdErrorCode errorCode;
    public final String message;

    public AdErrorInfo(AdErrorCode errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /** Kotlin default-argument call: bit 2 of mask leaves the message out. */
    public AdErrorInfo(AdErrorCode errorCode, String message, int mask, DefaultConstructorMarker marker) {
        this(errorCode, (mask & 2) != 0 ? null : message);
    }

    public AdErrorCode getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
