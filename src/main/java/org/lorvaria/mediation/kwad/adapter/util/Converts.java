/*
 * Turns a numeric error code from the Kwad SDK into an AdErrorInfo built from a matching ErrorCode
 * constant, and keeps the raw code and message alongside it.
 */
package org.lorvaria.mediation.kwad.adapter.util;

import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;
import app.ads.camera.module.StringDecryptor;

/**
 * Maps Kwad SDK error codes to mediation error codes.
 */
public class Converts {

    /**
     * Five codes (40001 to 40004 and 50001) map to the constants with the same number. Any other
     * value, such as 40005, falls to ERROR_UNKNOWN, but its raw code is still formatted into the
     * third field and msg is passed on unchanged.
     */
    public static AdErrorInfo convertErrorCode(int code, String msg) {
        ErrorCode error;
        switch (code) {
            case 40001:
                error = ErrorCode.ERROR_40001;
                break;
            case 40002:
                error = ErrorCode.ERROR_40002;
                break;
            case 40003:
                error = ErrorCode.ERROR_40003;
                break;
            case 40004:
                error = ErrorCode.ERROR_40004;
                break;
            case 50001:
                error = ErrorCode.ERROR_50001;
                break;
            default:
                error = ErrorCode.ERROR_UNKNOWN;
                break;
        }
        return new AdErrorInfo(error.code, error.message, String.format(StringDecryptor.decrypt("Ch1YMVdBT0o="), code), msg);
    }


}
