package app.ui.immersive;

import com.mmxjandroid.txcameracts.R;

/**
 * Animation ids for activity transitions.
 */
public final class AnimIds {
    public static final int activity_out = R.anim.activity_out;

    private AnimIds() {
    }
}
