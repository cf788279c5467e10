package app.net.io;

import java.io.IOException;

/** The request was cancelled. */
public class NetworkException extends IOException {
    public NetworkException() {
        super("canceled");
    }
}
