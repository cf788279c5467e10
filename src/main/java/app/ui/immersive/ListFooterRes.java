package app.ui.immersive;

import com.mmxjandroid.txcameracts.R;

/** Resource ids of the list footer. */
public final class ListFooterRes {
    public static final int loading_footer = R.layout.loading_footer;
    public static final int footer_progress = R.id.footer_progress;
    public static final int footer_text = R.id.footer_text;
    public static final int footer_loading_text = R.string.loading;
    public static final int footer_no_more_text = R.string.start_footer_no_more;
    public static final int footer_retry_text = R.string.start_footer_retry;

    private ListFooterRes() {
    }
}
