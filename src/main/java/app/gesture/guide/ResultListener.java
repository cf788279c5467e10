/*
 * Declares two callbacks: success with an address, failure with a path.
 */
package app.gesture.guide;

public interface ResultListener {

    void onSuccess(String address);

    void onFailure(String path);
}
