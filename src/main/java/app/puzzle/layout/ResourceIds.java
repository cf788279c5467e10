/*
 * Collects view ids from the app's generated R.id class into static int fields, so collage page
 * code can reach its views through this one class without importing R.
 */
package app.puzzle.layout;

import com.mmxjandroid.txcameracts.R;

/** View ids of the collage pages. */
public final class ResourceIds {
    /**
     * Each field copies the matching R.id value, so a removed or renamed layout id fails to
     * compile here.
     */
    public static final int photo_display = R.id.photo_display;
    public static final int puzzle_list = R.id.puzzle_list;
    public static final int fl_empty_container = R.id.fl_empty_container;
    public static final int tv_empty_desc = R.id.tv_empty_desc;
    public static final int iv_background = R.id.iv_background;
    public static final int iv_selected = R.id.iv_selected;
    public static final int rarl_color = R.id.rarl_color;
    public static final int tv_name = R.id.tv_name;
    public static final int iv_icon = R.id.iv_icon;
    public static final int iv_picture = R.id.iv_picture;
    public static final int iv_icon_delete = R.id.iv_icon_delete;
    public static final int recyclerView = R.id.recyclerView;
    public static final int resource_exception_layout = R.id.resource_exception_layout;

    /**
     * Private so the class cannot be instantiated; it only holds static ids.
     */
    private ResourceIds() {
    }
}
