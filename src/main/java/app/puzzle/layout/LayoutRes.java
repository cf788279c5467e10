package app.puzzle.layout;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the collage layout list. */
public final class LayoutRes {
    public static final int item_puzzle = R.layout.item_puzzle;

    private LayoutRes() {
    }
}
