package app.tricks.camera.module.ui.preview.result.delegate;

/** The tricks result page as its delegate drives it. */
public interface TricksResultView {
    void showLoading();

    void hideLoading();

    /** A result (a picture's address, or a text such as a score) to show. */
    void onProgress(String progress);

    void onFailed(String reason);

    /** Asks the user to agree to the upload of the photo. */
    void showShareDialog();

    /** Shows the reward ad that unlocks the result. */
    void loadAd();

    void onAdFailed(String reason);

    /** Closes the page. */
    void closeAd();
}
