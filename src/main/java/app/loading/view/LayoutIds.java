package app.loading.view;

import com.mmxjandroid.txcameracts.R;

/** Layout ids of the loading dialog. */
public final class LayoutIds {
    public static final int dialog_loading = R.layout.dialog_loading;

    private LayoutIds() {
    }
}
