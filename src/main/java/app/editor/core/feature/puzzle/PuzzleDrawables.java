package app.editor.core.feature.puzzle;

import com.mmxjandroid.txcameracts.R;

/** Drawables of the collage layout list. */
public final class PuzzleDrawables {
    public static final int common_bac_selected_border = R.drawable.common_bac_selected_border;
    public static final int common_bac_unselected_border = R.drawable.common_bac_unselected_border;
    public static final int puzzle_icon_random = R.drawable.puzzle_icon_random;

    public static final int a_logo_app_placeholder_icon = R.drawable.a_logo_app_placeholder_icon;

    private PuzzleDrawables() {
    }
}
