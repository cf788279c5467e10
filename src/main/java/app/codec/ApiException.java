package app.codec;

/**
 * code stays 0 when only a message is given. msg is kept in its own field, not passed to the
 * superclass.
 */
public final class ApiException extends Exception {
    public int code;
    public String msg;

    /** The scan loaders' and the watermark filter's name for {@link #getErrorMsg}. */
    public final String getErrorMessage() {
        return getErrorMsg();
    }

    public final String getErrorMsg() {
        return msg;
    }

    /** Same as {@link #getMsg}. */
    public final String getReason() {
        return this.msg;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final int getCode() {
        return this.code;
    }

    public ApiException(String message) {
        super();
        this.msg = message;
    }

    public ApiException(int code, String message) {
        this(message);
        this.code = code;
    }
}
