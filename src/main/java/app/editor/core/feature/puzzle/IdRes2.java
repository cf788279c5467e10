package app.editor.core.feature.puzzle;

import com.mmxjandroid.txcameracts.R;

/** View ids of the collage layout list's rows. */
public final class IdRes2 {
    public static final int puzzle = R.id.puzzle;
    public static final int fl_selected = R.id.fl_selected;
    public static final int rarl_random = R.id.rarl_random;
    public static final int iv_random = R.id.iv_random;

    private IdRes2() {
    }
}
