package app.cache.loader.parse;

/** A page whose answer could not be used: the server's result code (or the local reason) and its message. */
public class DecodeException extends Exception {
    public final String code;

    public DecodeException(String code) {
        this(code, code);
    }

    public DecodeException(String code, String message) {
        super(message);
        this.code = code;
    }

    /** The error code of this result code (load failed when none has it). */
    public app.ads.util.ErrorCode getErrorCode() {
        for (app.ads.util.ErrorCode errorCode : app.ads.util.ErrorCode.values()) {
            if (errorCode.code.equals(code)) {
                return errorCode;
            }
        }
        return app.ads.util.ErrorCode.LOAD_FAILED;
    }
}
