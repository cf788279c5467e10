/*
 * Declares a single callback that passes one string address to its implementer.
 */
package app.gesture.guide;

public interface ClickCallback {

    void onClick(String address);
}
