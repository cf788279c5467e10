package app.ui.common.feature.permission;

import com.mmxjandroid.txcameracts.R;

/**
 * Animation ids of the permission page.
 */
public final class Anims {
    public static final int slide_in_from_bottom = R.anim.slide_in_from_bottom;
    public static final int no_animation = R.anim.no_animation;
    public static final int slide_out_to_bottom = R.anim.slide_out_to_bottom;

    private Anims() {
    }
}
