package app.puzzle.layout;

import com.mmxjandroid.txcameracts.R;

/** Arrays of the collage pages. */
public final class ResourceArrays {
    public static final int puzzle_back_colors = R.array.puzzle_back_colors;

    private ResourceArrays() {
    }
}
