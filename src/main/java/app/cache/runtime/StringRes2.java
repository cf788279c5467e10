package app.cache.runtime;

import com.mmxjandroid.txcameracts.R;

/** Texts of the storage helpers. */
public final class StringRes2 {
    public static final int app_name = R.string.app_name;

    private StringRes2() {
    }
}
