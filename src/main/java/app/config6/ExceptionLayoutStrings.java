package app.config6;

import com.mmxjandroid.txcameracts.R;

/** Texts of the exception layout. */
public final class ExceptionLayoutStrings {
    public static final int community_no_data = R.string.community_no_data;
    public static final int store_load_failed = R.string.store_load_failed;
    public static final int no_network = R.string.no_network;

    private ExceptionLayoutStrings() {
    }
}
