package app.animation;

/**
 * Tick, finish and retry-count notifications for a progress handler.
 */
public interface ProgressHandler {

    default void onTick(int tag) {
    }

    default void onFinish() {
    }

    default void onRetry(int count) {
    }

    /** A slider's drag starts at the given value. */
    default void onStartTouch(int value) {
        onProgressStart(value);
    }

    /** A slider's value while it moves (0 to 100). */
    default void onProgressChanged(int percent) {
    }

    /** A slider's drag ends. */
    default void onStopTouch() {
        onProgressEnd();
    }

    /** The drag's start under the filter screen's name. */
    default void onProgressStart(int value) {
    }

    /** The drag's end under the filter screen's name. */
    default void onProgressEnd() {
    }

}
