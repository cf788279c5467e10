package app.animation;

/**
 * Tick, finish and retry-count notifications for a progress handler.
 */
public interface ProgressHandler {

    void onTick(int tag);

    void onFinish();

    void onRetry(int count);

}
