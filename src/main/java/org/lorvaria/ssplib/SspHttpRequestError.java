/*
 * A runtime exception that carries an integer error code and a non-null message, plus an optional
 * cause.
 */
package org.lorvaria.ssplib;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SspHttpRequestError extends RuntimeException {
    public final int errorCode;
    public final String errorMessage;

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Default-argument constructor: bit 4 in mask means no cause was supplied, so null is used.
     * For example, mask 4 gives a null cause whatever is passed, while mask 0 keeps the given
     * cause.
     */
    public SspHttpRequestError(int errorCode, String errorMessage, Throwable cause, int mask, DefaultConstructorMarker marker) {
        this(errorCode, errorMessage, (mask & 4) != 0 ? null : cause);
    }

    public SspHttpRequestError(int errorCode, String errorMessage) {
        this(errorCode, errorMessage, null);
    }

    public SspHttpRequestError(int errorCode, String errorMessage, Throwable cause) {
        // The message is stored only as a field and is not passed to RuntimeException, so
        // getMessage() comes from the cause and is null when there is no cause.
        super(cause);
        Intrinsics.checkParameterIsNotNull(errorMessage, StringDecryptor.decrypt(""));
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
