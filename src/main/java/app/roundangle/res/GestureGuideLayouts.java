package app.roundangle.res;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the gesture guide. */
public final class GestureGuideLayouts {
    public static final int hand_gesture_guide_float_view = R.layout.hand_gesture_guide_float_view;
}
