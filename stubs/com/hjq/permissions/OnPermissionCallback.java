// Stands in for XXPermissions' (com.github.getActivity:XXPermissions) result callback, which is not served.
package com.hjq.permissions;

import java.util.List;

/** Result of one permission request. */
public interface OnPermissionCallback {
    /** {@code all} is true when every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** {@code never} is true when a denied permission can no longer be asked for (denied for good). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
