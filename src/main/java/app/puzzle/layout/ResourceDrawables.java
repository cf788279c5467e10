package app.puzzle.layout;

import com.mmxjandroid.txcameracts.R;

/** Drawables of the collage pages. */
public final class ResourceDrawables {
    public static final int puzzle_view_bg = R.drawable.puzzle_view_bg;
    public static final int common_bac_gray_border = R.drawable.common_bac_gray_border;
    public static final int common_bac_selected_border = R.drawable.common_bac_selected_border;
    public static final int puzzle_icon_layout = R.drawable.puzzle_icon_layout;
    public static final int puzzle_icon_backround = R.drawable.puzzle_icon_backround;
    public static final int puzzle_icon_rotate = R.drawable.puzzle_icon_rotate;
    public static final int puzzle_icon_mirror = R.drawable.puzzle_icon_mirror;
    public static final int puzzle_icon_flip = R.drawable.puzzle_icon_flip;
    public static final int puzzle_icon_border_new = R.drawable.puzzle_icon_border_new;
    public static final int puzzle_icon_replace = R.drawable.puzzle_icon_replace;

    private ResourceDrawables() {
    }
}
