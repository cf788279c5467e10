package app.ui.common.feature.permission;

import com.mmxjandroid.txcameracts.R;

/**
 * Layout ids of the permission page.
 */
public final class PermissionPageLayouts {
    public static final int activity_empty = R.layout.activity_empty;

    private PermissionPageLayouts() {
    }
}
