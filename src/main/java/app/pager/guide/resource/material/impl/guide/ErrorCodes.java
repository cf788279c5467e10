package app.pager.guide.resource.material.impl.guide;

import app.sdk.core.feature.content.loader.error.ErrorCode;

/** The store pages' error numbers. */
public final class ErrorCodes {
    public static final int CODE_DATA_NULL = ErrorCode.CODE_DATA_NULL.code();

    private ErrorCodes() {
    }
}
