package app.loading.view;

import com.mmxjandroid.txcameracts.R;

/** Style ids of the loading dialog. */
public final class StyleIds {
    public static final int MyDialogStyle = R.style.MyDialogStyle;

    private StyleIds() {
    }
}
