package photo.watermark;

import android.content.Context;

/** Told when the full-screen loading dialog ({@link LayoutRes}) shows and hides. */
public interface LoadingDialogListener {
    void onShow(Context context);

    void onHide(Context context);
}
