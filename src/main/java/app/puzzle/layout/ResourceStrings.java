package app.puzzle.layout;

import com.mmxjandroid.txcameracts.R;

/** Strings of the collage pages. */
public final class ResourceStrings {
    public static final int select_tip = R.string.select_tip;
    public static final int already_reached_limit = R.string.already_reached_limit;

    private ResourceStrings() {
    }
}
