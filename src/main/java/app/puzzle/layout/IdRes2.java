package app.puzzle.layout;

import com.mmxjandroid.txcameracts.R;

/** Views of the collage layout list. */
public final class IdRes2 {
    public static final int puzzle = R.id.puzzle;

    private IdRes2() {
    }
}
