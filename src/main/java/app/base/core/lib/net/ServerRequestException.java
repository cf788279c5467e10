package app.base.core.lib.net;

/** A failed server request: the server's code and its message. */
public class ServerRequestException extends Exception {
    public final int code;
    public final String errorMessage;

    public ServerRequestException(int code, String errorMessage) {
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
