/*
 * Listener for tagged step progress, completion, and failure with a code.
 */
package app.animation;

public interface ProgressListener {

    void onStep(int tag);

    void onDone();

    void onFail(int code);

}
