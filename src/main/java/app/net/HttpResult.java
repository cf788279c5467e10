package app.net;

/**
 * A result holds a code, an HTTP status and an optional error or data; the data constructor keeps
 * code 0 and status 200.
 */
public class HttpResult<T> {
    public int code = 0;
    public int httpCode = 200;
    public Throwable error;
    public T data;
    /** The outcome: 0 with data, -1 when the call failed, -2 on an HTTP error status. */
    public int status;
    /** The second code of a result told by broadcast; the same as httpCode. */
    public int subCode;

    public HttpResult(int code) {
        this.code = code;
        this.status = code;
    }

    public HttpResult(T data) {
        this.data = data;
    }

    public HttpResult(int code, int httpCode) {
        this(code, httpCode, null);
    }

    public HttpResult(int code, int httpCode, Throwable error) {
        this.code = code;
        this.status = code;
        this.httpCode = httpCode;
        this.subCode = httpCode;
        this.error = error;
    }

    @Override
    public String toString() {
        return "";
    }
}
