package app.puzzle.layout;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the collage pages. */
public final class ResourceLayouts {
    public static final int activity_puzzle = R.layout.activity_puzzle;
    public static final int item_puzzle_background_color = R.layout.item_puzzle_background_color;
    public static final int item_puzzle_bottom_edit = R.layout.item_puzzle_bottom_edit;
    public static final int item_puzzle_selected_pictures = R.layout.item_puzzle_selected_pictures;
    public static final int fragment_display_layout = R.layout.fragment_display_layout;

    private ResourceLayouts() {
    }
}
