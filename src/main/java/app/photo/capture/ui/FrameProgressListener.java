/*
 * Callbacks that report frame progress, a result with an interrupted flag, steps and cancellation.
 */
package app.photo.capture.ui;

public interface FrameProgressListener {
    void onProgress(int frame);

    void onResult(int frame, boolean interrupted);

    void onStep(int path);

    void onCancel();
}
