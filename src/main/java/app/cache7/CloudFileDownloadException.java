package app.cache7;

/**
 * A failed download of a cloud file: the HTTP status (0 when no answer arrived) and the cause.
 */
public class CloudFileDownloadException extends Exception {
    public final int code;

    public CloudFileDownloadException(int code, String message) {
        super(message);
        this.code = code;
    }

    public CloudFileDownloadException(String message, Throwable cause) {
        super(message, cause);
        this.code = 0;
    }

    public int getCode() {
        return code;
    }

    /** A 4xx answer means the request itself is wrong, so trying again won't help. */
    public boolean isClientError() {
        return code >= 400 && code < 500;
    }
}
