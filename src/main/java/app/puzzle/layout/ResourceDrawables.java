package app.puzzle.layout;

import com.mmxjandroid.txcameracts.R;

/** Drawables of the collage pages. */
public final class ResourceDrawables {
    public static final int puzzle_view_bg = R.drawable.puzzle_view_bg;

    private ResourceDrawables() {
    }
}
