package app.editor.core.feature.puzzle;

import com.mmxjandroid.txcameracts.R;

/** Row layouts of the collage layout list. */
public final class PuzzleListLayouts {
    public static final int item_puzzle_layout = R.layout.item_puzzle_layout;
    public static final int item_puzzle_layout_random = R.layout.item_puzzle_layout_random;

    public static final int item_puzzle_background_pic = R.layout.item_puzzle_background_pic;

    private PuzzleListLayouts() {
    }
}
