package app.config.remote;

/** A download that failed, with its status code (the HTTP status, or 4xx codes of the downloader). */
public class DownloadException extends Exception {
    public final int errorCode;

    public DownloadException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public DownloadException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** Fails on an unhandled HTTP status: 494 for any other error, 493 for a status it can't use. */
    public static void fromStatus(int status, String message) throws DownloadException {
        if (status >= 400 && status < 600) {
            throw new DownloadException(status, message);
        }
        throw new DownloadException(status >= 300 ? 493 : 494, message);
    }
}
