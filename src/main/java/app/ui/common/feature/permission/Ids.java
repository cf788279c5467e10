package app.ui.common.feature.permission;

import com.mmxjandroid.txcameracts.R;

/**
 * View ids of the permission page.
 */
public final class Ids {
    public static final int fragment_container = R.id.fragment_container;

    private Ids() {
    }
}
