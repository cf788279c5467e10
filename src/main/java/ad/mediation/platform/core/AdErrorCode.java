package ad.mediation.platform.core;

import app.ads.util.ErrorCode;

/**
 * The load errors the interstitial loader reports, each the ad layer's error code of that name.
 */
public enum AdErrorCode {
    LOAD_FAILED(ErrorCode.LOAD_FAILED);

    public final ErrorCode errorCode;

    AdErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
