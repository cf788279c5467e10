package app.core.face.resource.material.api.face;

/** A failed request to the material server. */
public class NetworkException extends Exception {
    public NetworkException(Throwable cause) {
        super(cause);
    }
}
