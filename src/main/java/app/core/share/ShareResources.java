package app.core.share;

import com.mmxjandroid.txcameracts.R;

/** Resources of the text and link share handlers ({@code app.share}). */
public final class ShareResources {
    public static final int share = R.string.share;

    private ShareResources() {
    }
}
