/*
 * Holds nine named public int constants for other code to read; the class has no methods or state,
 * and the values form one ascending numeric block with some numbers skipped.
 */
package app.puzzle.layout;

public final class AnimatedImageLoader {
    public static final int all_char_index_array = 2130903040;
    public static final int cut_filter_array = 2130903041;
    public static final int fontName = 2130903044;
    public static final int font_txt_color = 2130903045;
    public static final int puzzle_back_colors = 2130903052;
    public static final int square_report_cause_field = 2130903055;
    public static final int tab_bg_shape_array = 2130903056;
    public static final int user_report = 2130903057;
    public static final int weather_condition = 2130903058;
}
