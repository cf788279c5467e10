package app.ads.feature;

/** The two answers a prompt reports back. */
public interface PromptAnswerListener {
    void onPositive();

    void onNegative();
}
