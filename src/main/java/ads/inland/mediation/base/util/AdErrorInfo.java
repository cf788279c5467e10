package ads.inland.mediation.base.util;

import androidx.annotation.NonNull;

/**
 * Why an ad network could not deliver an ad: a code (see {@link app.ads.util.ErrorCode}) and a
 * message. {@link #errorCode} and {@link #errorMessage} are the same two values under the names
 * some adapters read.
 */
public class AdErrorInfo {
    public final String code;
    public final String message;
    public final String errorCode;
    public final String errorMessage;
    /** The message again, as some adapters read it for the event label. */
    public final String data;
    public final String details;
    /** The network's own code and message, when the error came from the network's SDK. */
    public final String networkCode;
    public final String networkMessage;

    public AdErrorInfo(String code, String message) {
        this(code, message, null, null);
    }

    public AdErrorInfo(String code, String message, String networkCode, String networkMessage) {
        this.code = code;
        this.message = message;
        this.errorCode = code;
        this.errorMessage = message;
        this.data = message;
        this.details = message;
        this.networkCode = networkCode;
        this.networkMessage = networkMessage;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** The error as the app's load callbacks take it. */
    @NonNull
    public app.ads.util.AdInfo toAdInfo() {
        return new app.ads.util.AdInfo(code, message);
    }

    @Override
    public String toString() {
        return "AdErrorInfo{" + code + ": " + message + "}";
    }
}
