/*
 * Defines one callback, onComplete, taking no arguments and returning nothing.
 */
package photo.watermark;

public interface OnCompleteListener {
    void onComplete();
}
