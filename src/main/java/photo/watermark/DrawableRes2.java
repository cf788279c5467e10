package photo.watermark;

import android.content.Context;

/** Told when the full-screen loading dialog ({@link LayoutRes}) shows and hides. */
public interface DrawableRes2 {
    void onShow(Context context);

    void onHide(Context context);
}
