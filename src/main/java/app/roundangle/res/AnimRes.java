package app.roundangle.res;

import com.mmxjandroid.txcameracts.R;

/** Animations of the gesture guide. */
public final class AnimRes {
    public static final int float_view_fade_in = R.anim.float_view_fade_in;
    public static final int float_view_fade_out = R.anim.float_view_fade_out;
}
