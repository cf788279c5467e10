package app.core.face.resource.material.api.face;

/** A failed request to the material server. */
public class MaterialServerException extends Exception {
    public MaterialServerException(Throwable cause) {
        super(cause);
    }
}
