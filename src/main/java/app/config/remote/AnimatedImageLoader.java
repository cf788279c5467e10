package app.config.remote;

/** Stops a download thread with the download's final status (see DownloadException for the codes). */
public class AnimatedImageLoader extends Exception {
    public final int code;

    public AnimatedImageLoader(int code, String message) {
        super(message);
        this.code = code;
    }

    public AnimatedImageLoader(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public AnimatedImageLoader(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** Stops on an HTTP status the thread does not handle: its own code for 4xx/5xx, 493 for 3xx, else 494. */
    public static void check(int status, String message) throws AnimatedImageLoader {
        String error = "Unhandled HTTP response: " + status + " " + message;
        if (status >= 400 && status < 600) {
            throw new AnimatedImageLoader(status, error);
        }
        throw new AnimatedImageLoader(status >= 300 && status < 400 ? 493 : 494, error);
    }
}
