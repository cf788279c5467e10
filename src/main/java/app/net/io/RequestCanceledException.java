package app.net.io;

import java.io.IOException;

/** The request was cancelled. */
public class RequestCanceledException extends IOException {
    public RequestCanceledException() {
        super("canceled");
    }
}
