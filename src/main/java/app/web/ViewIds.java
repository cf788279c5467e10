package app.web;

import com.mmxjandroid.txcameracts.R;

/**
 * View ids of the web page layout.
 */
public final class ViewIds {
    public static final int emptyView = R.id.emptyView;
    public static final int toolbar = R.id.toolbar;
    public static final int web_view = R.id.web_view;

    private ViewIds() {
    }
}
