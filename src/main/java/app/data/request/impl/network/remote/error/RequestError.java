package app.data.request.impl.network.remote.error;

/** Why a store request failed: the server's or the transport's code, and its message. */
public final class RequestError {
    public final int code;
    public final String message;

    public RequestError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
