package app.data.content;

import com.mmxjandroid.txcameracts.R;

/** View ids of the wallpaper pages. */
public final class Unit {
    public static final int container = R.id.container;
    public static final int webView = R.id.webView;

    private Unit() {
    }
}
