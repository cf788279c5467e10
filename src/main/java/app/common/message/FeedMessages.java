package app.common.message;

import com.bramerel.edit.free.CameraApp;
import com.mmxjandroid.txcameracts.R;

/** The home feed's messages by code; an unknown code has none. */
public final class FeedMessages {
    /** The feed's first page has been loaded again. */
    public static final int REFRESHED = 5;

    private FeedMessages() {
    }

    public static String message(int code) {
        if (code == REFRESHED) {
            return CameraApp.Companion.getContext().getString(R.string.feed_message_refreshed);
        }
        return "";
    }
}
