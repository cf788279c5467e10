package app.ui.loading;

import com.mmxjandroid.txcameracts.R;

/**
 * String resource ids used by the loading overlay.
 */
public final class LoadingStrings {
    public static final int loading = R.string.loading;

    private LoadingStrings() {
    }
}
