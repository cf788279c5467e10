package app.base.core.dialog.common;

import android.app.Dialog;
import android.content.Context;

/**
 * The app's base dialog: a platform dialog in the given theme. Its subclasses set the content,
 * window and callbacks themselves.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
