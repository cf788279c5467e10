/*
 * Holds public static final int fields named after animations, transitions and interpolators, for
 * other code to read directly; the class is final and declares no methods. Most fields get literal
 * values in their declarations, while banner_ad_in and banner_ad_out are copied from R.anim and
 * success_bow_roate and success_mask_layout get literals in the static block. The difference
 * matters at compile time: only fields with literal initializers are constant expressions.
 */
package ad.flow.nativead;

import com.mmxjandroid.txcameracts.R;

/**
 * anim resource ids
 */
public final class AnimationResources {

    /**
     * Fields initialized with a literal like this are constant variables, so javac copies the
     * value into any class that reads them; after changing one, those callers must be recompiled,
     * and reading one does not load this class.
     */
    public static final int activity_in = 2130771982;
    public static final int activity_out = 2130771983;
    public static final int activity_back_in = 2130771980;
    public static final int activity_back_out = 2130771981;
    /**
     * Blank final, assigned once in the static block below, so it is not a constant expression: it
     * cannot be used as a switch case label, and reading it runs this class's static initializer.
     */
    public static final int banner_ad_in;
    public static final int banner_ad_out;
    public static final int grow_from_bottom = 2130772023;
    public static final int grow_from_top = 2130772026;
    public static final int shrink_from_bottom = 2130772060;
    public static final int shrink_from_top = 2130772063;
    public static final int grow_from_bottomleft_to_topright = 2130772024;
    public static final int grow_from_topright_to_bottomleft = 2130772028;
    public static final int grow_from_bottomright_to_topleft = 2130772025;
    public static final int grow_from_topleft_to_bottomright = 2130772027;
    public static final int shrink_from_bottomleft_to_topright = 2130772061;
    public static final int shrink_from_topright_to_bottomleft = 2130772065;
    public static final int shrink_from_bottomright_to_topleft = 2130772062;
    public static final int shrink_from_topleft_to_bottomright = 2130772064;
    public static final int no_animation = 2130772034;
    public static final int float_view_fade_in = 2130772018;
    public static final int float_view_fade_out = 2130772019;
    public static final int download_confirm_dialog_slide_up = 2130772013;
    public static final int download_confirm_dialog_slide_right_in = 2130772012;
    public static final int scale_in_center = 2130772057;
    public static final int scale_out_center = 2130772058;
    public static final int fragment_fast_out_extra_slow_in = 2130772020;
    public static final int mtrl_card_lowers_interpolator = 2130772031;
    public static final int design_snackbar_in = 2130772008;
    public static final int design_snackbar_out = 2130772009;
    public static final int design_bottom_sheet_slide_in = 2130772006;
    public static final int design_bottom_sheet_slide_out = 2130772007;
    public static final int mtrl_bottom_sheet_slide_in = 2130772029;
    public static final int mtrl_bottom_sheet_slide_out = 2130772030;
    public static final int slide_in_from_bottom = 2130772067;
    public static final int slide_out_to_bottom = 2130772069;
    public static final int decelerate_factor_interpolator = 2130772004;
    public static final int decelerate_low_factor_interpolator = 2130772005;
    public static final int slide_right_in = 2130772071;
    /**
     * Also a blank final set in the static block; though its value there is a literal, it is read
     * at run time rather than inlined into callers.
     */
    public static final int success_bow_roate;
    public static final int success_mask_layout;
    public static final int slide_up = 2130772075;

    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;

    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771986;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771987;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771988;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771989;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771990;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771991;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771992;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771993;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771994;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771995;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771996;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771997;

    static {
        // The two banner ids are copied from the generated R.anim class when this class
        // initializes, so they follow that class, whereas the literal fields here keep the numbers
        // written in this file.
        banner_ad_in = R.anim.banner_ad_in;
        banner_ad_out = R.anim.banner_ad_out;
        // Java requires each blank final to be assigned exactly once in this block; dropping or
        // repeating one of these four assignments stops the class from compiling.
        success_bow_roate = 2130772076;
        success_mask_layout = 2130772077;
    }
}
