/*
 * Builds runtime permission requests for one or several CameraParams styles, hands them to
 * app.hook.core.PermissionRequester, and routes its callbacks to a caller-supplied
 * PermissionResultListener while logging each step through the PermissionTracker singleton.
 * requestPermissions merges all styles into one request, while requestPermission handles a single
 * style and, on a permanent denial, may show a PermissionDialog offering system settings. Both
 * call reportPermissions before requesting. showPermissionDialog builds a standalone settings
 * prompt listing the styles that lack permissions. AppFacade.isSettingsEnabled() decides whether
 * the settings path is offered.
 */
package app.camera.permission;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.cache.util.AppFacade;
import app.cutout.dialog.PermissionDialog;
import app.media.ActivityUtils;

@SuppressLint("LongLogTag")
public class PermissionRequester {

    /**
     * Logs one permission_action_request event per entry with fromType as the source; a null array
     * logs nothing.
     */
    public static void reportPermissions(String[] permissions, String fromType) {
        if (permissions != null) {
            for (int i = 0; i < permissions.length; i++) {
                PermissionTracker.getInstance().track(permissions[i], "permission_action_request", fromType, "");
            }
        }
    }

    /**
     * Merges the styles' permissions into one request whose results arrive later through the
     * anonymous callback. Duplicates are not removed, so a permission shared by two styles appears
     * twice and is logged twice. styles and every style's permissions array must be non-null.
     */
    public static void requestPermissions(final String fromType, final Context context, final List<CameraParams> styles, final SettingsCallback callback, final PermissionResultListener tracker) {
        // Collect the permissions of all styles into a single request
        List<String> permissionsToRequest = new ArrayList<>();
        for (int i = 0; i < styles.size(); i++) {
            CameraParams style = styles.get(i);
            for (int j = 0; j < style.permissions.length; j++) {
                permissionsToRequest.add(style.permissions[j]);
            }
        }

        String[] permissions = permissionsToRequest.toArray(new String[permissionsToRequest.size()]);

        reportPermissions(permissions, fromType);

        // The requester bound to context gets its permissions and callback here, before request()
        // is called at the end of the method.
        app.hook.core.PermissionRequester requester = app.hook.core.PermissionRequester.from(context);
        requester.withPermissions(permissions);
        requester.setCallback(new app.camera.permission.PermissionCallback() {
            @Override
            public void onGranted(String[] grantedPermissions) {
                // The listener is told first, then each granted permission is logged as
                // permission_action_accepted.
                if (tracker != null) {
                    tracker.onGranted(grantedPermissions);
                }

                if (grantedPermissions != null) {
                    for (int i = 0; i < grantedPermissions.length; i++) {
                        PermissionTracker.getInstance().track(grantedPermissions[i], "permission_action_accepted", fromType, "");
                    }
                }
            }

            @Override
            public void onDenied(String[] deniedPermissions) {
                if (tracker != null) {
                    tracker.onDenied(deniedPermissions);
                }

                if (deniedPermissions != null) {
                    for (int i = 0; i < deniedPermissions.length; i++) {
                        PermissionTracker.getInstance().track(deniedPermissions[i], "permission_action_denied", fromType, "");
                    }
                }
            }

            @Override
            public void onNeverAskAgain(String[] deniedPermissions) {
                super.onNeverAskAgain(deniedPermissions);
                // With settings disabled, the listener gets onDenied and the user sees only a
                // toast; no SettingsCallback runs and no no-remind events are logged.
                if (!AppFacade.isSettingsEnabled()) {
                    if (tracker != null) {
                        tracker.onDenied(deniedPermissions);
                    }
                    Toast.makeText(context, "请在系统设置中获取相应权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A required style whose first permission was permanently denied counts as denied
                if (tracker != null) {
                    // Only the first permission of each required style is checked. Example:
                    // required A with [CAMERA, MIC] and required B with [STORAGE], denied [CAMERA,
                    // STORAGE], calls onDenied twice, once per match, each time with the full
                    // denied array. An optional style never triggers it.
                    for (int i = 0; i < styles.size(); i++) {
                        CameraParams style = styles.get(i);
                        if (style.required) {
                            for (int j = 0; j < deniedPermissions.length; j++) {
                                if (deniedPermissions[j].equals(style.permissions[0])) {
                                    tracker.onDenied(deniedPermissions);
                                }
                            }

                        }
                    }
                }
                // The SettingsCallback runs whichever styles were denied, then the settings access
                // is logged and each permission is logged as permission_action_no_remind.
                if (callback != null) {
                    callback.onSettingsReturn(context);
                }
                PermissionTracker.getInstance().trackAccess("access_permission", "settings");

                if (deniedPermissions != null) {
                    for (int i = 0; i < deniedPermissions.length; i++) {
                        PermissionTracker.getInstance().track(deniedPermissions[i], "permission_action_no_remind", fromType, "");
                    }
                }
            }
        });
        requester.request();
    }

    /**
     * Requests only this style's permissions. Unlike requestPermissions, a grant reaches the
     * listener without an accepted event, and a permanent denial may show a dialog instead of
     * calling a SettingsCallback.
     */
    public static void requestPermission(final String fromType, final Context context, final CameraParams style, final PermissionResultListener tracker) {

        reportPermissions(style.permissions, fromType);

        app.hook.core.PermissionRequester requester = app.hook.core.PermissionRequester.from(context);
        requester.withPermissions(style.permissions);
        requester.setCallback(new app.camera.permission.PermissionCallback() {
            @Override
            public void onGranted(String[] grantedPermissions) {
                if (tracker != null) {
                    tracker.onGranted(grantedPermissions);
                }
            }

            @Override
            public void onDenied(String[] deniedPermissions) {
                if (tracker != null) {
                    tracker.onDenied(deniedPermissions);
                }

                if (deniedPermissions != null) {
                    for (int i = 0; i < deniedPermissions.length; i++) {
                        PermissionTracker.getInstance().track(deniedPermissions[i], "permission_action_denied", fromType, "");
                    }
                }
            }

            @Override
            public void onNeverAskAgain(final String[] deniedPermissions) {
                super.onNeverAskAgain(deniedPermissions);
                // A permanently denied optional style, or any style while settings are disabled,
                // is reported as denied at once. Otherwise a required style is reported only if
                // the user cancels the dialog below; on confirm the tracker gets nothing here.
                if (!style.required || !AppFacade.isSettingsEnabled()) {
                    if (tracker != null) {
                        tracker.onDenied(deniedPermissions);
                    }
                }

                if (AppFacade.isSettingsEnabled()) {
                    String title = context.getResources().getString(PermissionStrings.tips);
                    String message = context.getResources().getString(PermissionStrings.permission_reject_no_remind);
                    // If the context's activity is finishing or destroyed, no dialog or events
                    // follow, and a required style's listener receives no result from this
                    // callback.
                    if (ActivityUtils.isFinishingOrDestroyed(context)) {
                        return;
                    }
                    // Confirm logs the settings visit and opens system settings with request code
                    // 1100. Cancel reports the denial, completing the required-style case deferred
                    // above; for an optional style it calls onDenied a second time.
                    PermissionDialog dialog = new PermissionDialog(context, title, message, new PermissionDialog.DialogListener() {
                        @Override
                        public void onConfirm() {
                            PermissionTracker.getInstance().trackDone("access_permission_done", "settings");
                            app.hook.core.PermissionRequester.from(context).openSettings(context, 1100);
                        }

                        @Override
                        public void onCancel() {
                            if (tracker != null) {
                                tracker.onDenied(deniedPermissions);
                            }
                        }
                    });
                    dialog.show();
                    PermissionTracker.getInstance().trackAccess("access_permission", "settings");

                    // Permanent denials are logged here as permission_action_denied, not
                    // permission_action_no_remind as in requestPermissions.
                    if (deniedPermissions != null) {
                        for (int i = 0; i < deniedPermissions.length; i++) {
                            PermissionTracker.getInstance().track(deniedPermissions[i], "permission_action_denied", fromType, "");
                        }
                    }
                }
            }
        });
        requester.request();
    }

    /**
     * Shows the prompt and returns it so the caller can keep or dismiss it. A null or empty list
     * makes the message name the camera and storage entries joined by a full-width comma.
     * Otherwise each style's titleRes string is joined with commas: titles Camera and Mic give
     * Camera,Mic.
     */
    public static PermissionDialog showPermissionDialog(final Context context, List<CameraParams> missingStyles, final PermissionResultListener callback) {
        String title = context.getResources().getString(PermissionStrings.tips);
        String styleTitle = "";
        if (missingStyles == null || missingStyles.size() == 0) {
            styleTitle = context.getResources().getString(PermissionStrings.permission_camera_title_sub)
                    + "，"
                    + context.getResources().getString(PermissionStrings.permission_storage_title_sub);
        } else {
            StringBuilder builder = new StringBuilder();
            for (CameraParams style : missingStyles) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(context.getString(style.titleRes));
            }
            styleTitle = builder.toString();
        }

        // The joined titles fill the format specifier of the no_permission_tip string.
        String message = String.format(context.getResources().getString(PermissionStrings.no_permission_tip), styleTitle);
        PermissionDialog dialog = new PermissionDialog(context, title, message, new PermissionDialog.DialogListener() {
            @Override
            public void onConfirm() {
                // Confirm opens system settings and reports onGranted with a null array, while
                // cancel reports onDenied with null, so listeners must accept a null array here.
                PermissionTracker.getInstance().trackDone("access_permission_done", "settings");
                app.hook.core.PermissionRequester.from(context).openSettings(context, 1100);
                if (callback != null) {
                    callback.onGranted(null);
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onDenied(null);
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Called by requestPermissions when a permanent denial happens with settings enabled; it
     * receives the context the request was made with.
     */
    public interface SettingsCallback {
        void onSettingsReturn(Context context);
    }

}
