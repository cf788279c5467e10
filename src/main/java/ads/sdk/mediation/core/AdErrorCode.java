package ads.sdk.mediation.core;

import app.ads.util.ErrorCode;

/** Why a load failed, each the ad layer's error code of that meaning. */
public enum AdErrorCode {
    DISABLED(ErrorCode.SWITCH_OFF),
    TIMEOUT(ErrorCode.TIMEOUT),
    NOT_READY(ErrorCode.NO_ACTIVITY);

    public final ErrorCode errorCode;

    AdErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public String getCode() {
        return errorCode.code;
    }
}
