package app.puzzle.layout;

import com.mmxjandroid.txcameracts.R;

/** View ids of the collage pages. */
public final class ResourceIds {
    public static final int photo_display = R.id.photo_display;
    public static final int puzzle_list = R.id.puzzle_list;
    public static final int fl_empty_container = R.id.fl_empty_container;
    public static final int tv_empty_desc = R.id.tv_empty_desc;

    private ResourceIds() {
    }
}
