package org.lorvaria.mediation.gdtunion.uitls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.e.comm.util.AdError;

import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;

/** Turns the GDT SDK's errors into the mediation's error info. */
public final class GDTHelper {
    /** GDT: no ad for the request. */
    public static final int NO_FILL = 5004;
    /** GDT: SDK not initialised. */
    public static final int NOT_INITIALIZED = 2001;
    /** GDT: network failure. */
    public static final int NETWORK = 3001;

    private GDTHelper() {
    }

    @NonNull
    public static AdErrorInfo getErrorCode(@Nullable AdError adError) {
        if (adError == null) {
            return new AdErrorInfo(ErrorCode.UNKNOWN_ERROR.code, ErrorCode.UNKNOWN_ERROR.message);
        }
        final ErrorCode errorCode;
        switch (adError.getErrorCode()) {
            case NO_FILL:
                errorCode = ErrorCode.NO_FILL;
                break;
            case NOT_INITIALIZED:
                errorCode = ErrorCode.NOT_INITIALIZED;
                break;
            case NETWORK:
                errorCode = ErrorCode.NETWORK_ERROR;
                break;
            default:
                errorCode = ErrorCode.LOAD_FAILED;
                break;
        }
        return new AdErrorInfo(errorCode.code, errorCode.message,
                String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
    }
}
