/*
 * Single-method source through which a caller reads one boolean value.
 */
package app.camera.listener;

public interface BooleanSource {
    boolean getValue();
}
