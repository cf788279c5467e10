package app.ui.preview.feed;

/** A page that shows a toast, marked as a success or a failure. */
public interface ToastView {
    void showToast(String message, boolean success);
}
