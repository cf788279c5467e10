package app.net.task;

/** A failed account request: the server's code (or -4115 for an unreadable answer) and its message. */
public class ApiException extends HttpCodeException {
    public ApiException(int code, String message) {
        super(code, message);
    }
}
