package app.net;

import java.io.IOException;

/** The server answered with an error status. */
public class ApiException extends IOException {
    public ApiException(String message) {
        super(message);
    }
}
