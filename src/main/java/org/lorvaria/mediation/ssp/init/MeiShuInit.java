package org.lorvaria.mediation.ssp.init;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.lorvaria.ssplib.SspSdk;

import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;

/**
 * Start-up of the app's own SSP ("MeiShu") for the mediation adapters, and the mapping of the SSP
 * loaders' error codes to the mediation's errors.
 */
public final class MeiShuInit {
    /** The SSP request failed on the network. */
    public static final int CODE_NETWORK = -1;
    /** The SSP request timed out. */
    public static final int CODE_TIMEOUT = -2;
    /** The SSP request ended without a result code. */
    public static final int CODE_UNSPECIFIED = -1002;
    /** The SSP answered without an offer. */
    public static final int CODE_NO_OFFER = -1003;

    private static volatile MeiShuInit instance;

    @NonNull
    private final Context context;

    private MeiShuInit(@NonNull Context context) {
        Context app = context.getApplicationContext();
        this.context = app == null ? context : app;
    }

    @NonNull
    public static MeiShuInit getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (MeiShuInit.class) {
                if (instance == null) {
                    instance = new MeiShuInit(context);
                }
            }
        }
        return instance;
    }

    /** Sets the SSP library up, once. */
    public void initSsp() {
        SspSdk.Companion.init(context);
    }

    @NonNull
    public static AdErrorInfo getErrorCode(int code, @Nullable String message) {
        final ErrorCode errorCode;
        switch (code) {
            case CODE_NETWORK:
                errorCode = ErrorCode.NETWORK_ERROR;
                break;
            case CODE_TIMEOUT:
                errorCode = ErrorCode.TIMEOUT;
                break;
            case CODE_NO_OFFER:
                errorCode = ErrorCode.NO_FILL;
                break;
            case CODE_UNSPECIFIED:
                errorCode = ErrorCode.UNKNOWN_ERROR;
                break;
            default:
                errorCode = ErrorCode.SERVER_ERROR;
                break;
        }
        return new AdErrorInfo(errorCode.code, errorCode.message, String.valueOf(code), message);
    }
}
