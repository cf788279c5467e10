/*
 * Checked exception that only wraps another throwable as its cause.
 */
package app.camera.legacy;

public class CameraException extends Exception {

    public CameraException(Throwable e) {
        super(e);
    }
}
