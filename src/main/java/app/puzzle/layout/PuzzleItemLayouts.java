package app.puzzle.layout;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the collage layout list. */
public final class PuzzleItemLayouts {
    public static final int item_puzzle = R.layout.item_puzzle;

    private PuzzleItemLayouts() {
    }
}
