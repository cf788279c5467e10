package ads.core;

import app.ads.util.ErrorCode;

/**
 * The load errors the network loaders report, each the ad layer's error code of that name.
 */
public enum AdErrorCode {
    LOAD_ERROR(ErrorCode.LOAD_ERROR),
    LOAD_FAILED(ErrorCode.LOAD_FAILED);

    public final ErrorCode errorCode;

    AdErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
