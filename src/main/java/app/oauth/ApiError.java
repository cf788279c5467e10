package app.oauth;

/** Why a request failed: the exception it failed with, or the server's refusal. */
public class ApiError extends Exception {
    public ApiError(Throwable cause) {
        super(cause);
    }

    public ApiError(String message) {
        super(message);
    }
}
