package app.puzzle.layout;

import com.mmxjandroid.txcameracts.R;

/** Views of the collage layout list. */
public final class PuzzleLayoutIds {
    public static final int puzzle = R.id.puzzle;

    private PuzzleLayoutIds() {
    }
}
