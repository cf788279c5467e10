package app.main.module.base;

/** A screen that can show the user a short message. */
public interface ToastHost {
    void showToast(CharSequence text);
}
