package app.puzzle.layout;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the collage pages. */
public final class ResourceLayouts {
    public static final int activity_puzzle = R.layout.activity_puzzle;

    private ResourceLayouts() {
    }
}
