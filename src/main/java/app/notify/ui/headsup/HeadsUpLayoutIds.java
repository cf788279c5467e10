package app.notify.ui.headsup;

import com.mmxjandroid.txcameracts.R;

/** The layouts of the heads-up notifications. */
public final class HeadsUpLayoutIds {
    /** The default heads-up view: icon, title and content (see {@link Ids}). */
    public static final int notification_default_head_up = R.layout.notification_default_head_up;

    private HeadsUpLayoutIds() {
    }
}
