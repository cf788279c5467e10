package app.feed.adapter;

/**
 * Callback set for reporting an operation's outcome as a cancel, code, completion, error, success
 * or warning.
 */
public interface FeedOutcomeCallback {
    void onCancel(String message);

    void onCode(int code);

    void onComplete();

    void onError(String message);

    void onSuccess(String message);

    void onWarning(String message);

    /** The feed cards' generation: a refresh, a topic, share and like tap, a resource's "more", a position shown. */
    default void onRefresh() {
    }

    default void onTopicClick(String topic) {
    }

    default void onShareClick(String path) {
    }

    default void onLikeClick(String path) {
    }

    default void onMoreClick(String link) {
    }

    default void onItemPositionChange(int position) {
    }
}
