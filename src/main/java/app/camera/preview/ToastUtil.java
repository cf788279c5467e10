/*
 * Carries a single integer id and has no behavior.
 */
package app.camera.preview;

public class ToastUtil {

    public int id;
}
