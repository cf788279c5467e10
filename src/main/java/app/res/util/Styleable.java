/*
 * Maps the attributes of two styleable groups, ListItem and SwitchButton, to positions in matching
 * id arrays. Each index constant names a slot in its group's array, so ListItem_li_icon (9)
 * selects the tenth id in ListItem. Within each group the indices run from zero without gaps,
 * following the alphabetical order of the attribute names.
 */
package app.res.util;

/**
 * Styleable attribute indices and attribute id arrays.
 */
public final class Styleable {
    /**
     * ListItem indices 0 to 14 address the 15 entries of the ListItem array; an index outside that
     * range would fall past its end.
     */
    public static final int ListItem_li_arrow = 0;
    public static final int ListItem_li_arrow_visible = 1;
    public static final int ListItem_li_checked = 2;
    public static final int ListItem_li_clickable = 3;
    public static final int ListItem_li_divider_align_with_text_area = 4;
    public static final int ListItem_li_divider_color = 5;
    public static final int ListItem_li_divider_margin_end = 6;
    public static final int ListItem_li_divider_margin_start = 7;
    public static final int ListItem_li_divider_thickness = 8;
    public static final int ListItem_li_icon = 9;
    public static final int ListItem_li_icon_visible = 10;
    public static final int ListItem_li_layout = 11;
    public static final int ListItem_li_summary = 12;
    public static final int ListItem_li_summary_visible = 13;
    public static final int ListItem_li_title = 14;
    /**
     * SwitchButton indices restart at zero and run from 0 to 20, one for each entry of the
     * 21-element SwitchButton array.
     */
    public static final int SwitchButton_kswAnimationDuration = 0;
    public static final int SwitchButton_kswAutoAdjustTextPosition = 1;
    public static final int SwitchButton_kswBackColor = 2;
    public static final int SwitchButton_kswBackDrawable = 3;
    public static final int SwitchButton_kswBackMeasureRatio = 4;
    public static final int SwitchButton_kswBackRadius = 5;
    public static final int SwitchButton_kswFadeBack = 6;
    public static final int SwitchButton_kswTextMarginH = 7;
    public static final int SwitchButton_kswTextOff = 8;
    public static final int SwitchButton_kswTextOn = 9;
    public static final int SwitchButton_kswThumbColor = 10;
    public static final int SwitchButton_kswThumbDrawable = 11;
    public static final int SwitchButton_kswThumbHeight = 12;
    public static final int SwitchButton_kswThumbMargin = 13;
    public static final int SwitchButton_kswThumbMarginBottom = 14;
    public static final int SwitchButton_kswThumbMarginLeft = 15;
    public static final int SwitchButton_kswThumbMarginRight = 16;
    public static final int SwitchButton_kswThumbMarginTop = 17;
    public static final int SwitchButton_kswThumbRadius = 18;
    public static final int SwitchButton_kswThumbWidth = 19;
    public static final int SwitchButton_kswTintColor = 20;

    /**
     * Fifteen ids, one per ListItem index, in the order the index constants use.
     */
    public static final int[] ListItem = {
        2130969453, 2130969454, 2130969455, 2130969456, 
        2130969457, 2130969458, 2130969459, 2130969460, 
        2130969461, 2130969462, 2130969463, 2130969464, 
        2130969465, 2130969466, 2130969467
    };


    /**
     * Twenty-one ids in the order the SwitchButton indices expect; reordering either side would
     * make an index read the wrong attribute.
     */
    public static final int[] SwitchButton = {
        2130969353, 2130969354, 2130969355, 2130969356, 
        2130969357, 2130969358, 2130969359, 2130969360, 
        2130969361, 2130969362, 2130969363, 2130969364, 
        2130969365, 2130969366, 2130969367, 2130969368, 
        2130969369, 2130969370, 2130969371, 2130969372, 
        2130969373
    };

}
