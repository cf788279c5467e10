package app.core.main.title;

import android.content.Context;
import android.widget.RelativeLayout;

/** Places the home title bar below the status bar. */
public final class HomeTitleBarBinder {
    public static void bindTitle(Context context, RelativeLayout title) {
        if (title == null) {
            return;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int top = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        title.setPadding(title.getPaddingLeft(), top, title.getPaddingRight(), title.getPaddingBottom());
    }
}
