/*
 * A single-method callback that hands a boolean checked state to its listener.
 */
package app.effect.spiral;

public interface CheckedCallback {
    void onChecked(boolean checked);
}
