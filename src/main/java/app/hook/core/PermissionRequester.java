package app.hook.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.camera.permission.PermissionCallback;

/**
 * Checks and requests runtime permissions for one context. A request from a FragmentActivity goes
 * through a headless fragment that reports the outcome to the callback: all granted, denied, or
 * denied for good ("don't ask again").
 */
public final class PermissionRequester {
    static final String FRAGMENT_TAG = "app.hook.core.PermissionFragment";

    public final Context context;
    public String[] permissions = new String[0];
    public PermissionCallback callback;

    public PermissionRequester(Context context) {
        this.context = context;
    }

    public static PermissionRequester from(Context context) {
        return new PermissionRequester(context);
    }

    public static PermissionRequester with(Context context) {
        return new PermissionRequester(context);
    }

    public static PermissionRequester request(Context context) {
        return new PermissionRequester(context);
    }

    public static PermissionRequester forActivity(Context context) {
        return new PermissionRequester(context);
    }

    public PermissionState check(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                ? PermissionState.GRANTED : PermissionState.DENIED;
    }

    public PermissionState checkPermission(String permission) {
        return check(permission);
    }

    /**
     * GRANTED only when every permission is held; an empty or null array counts as granted.
     */
    public PermissionState checkPermissions(String[] permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (check(permission) != PermissionState.GRANTED) {
                    return PermissionState.DENIED;
                }
            }
        }
        return PermissionState.GRANTED;
    }

    public PermissionState getState(String[] permissions) {
        return checkPermissions(permissions);
    }

    public PermissionRequester withPermissions(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    public PermissionRequester setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Asks for the permissions set by withPermissions. Already held permissions are reported as
     * granted at once; a context that cannot show the system prompt reports the missing ones as
     * denied.
     */
    public void request() {
        if (checkPermissions(permissions) == PermissionState.GRANTED) {
            if (callback != null) {
                callback.onGranted(permissions);
            }
            return;
        }
        if (!(context instanceof FragmentActivity)) {
            if (callback != null) {
                callback.onDenied(missing(permissions));
            }
            return;
        }
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        PermissionFragment fragment = new PermissionFragment();
        fragment.setRequest(this);
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.start();
    }

    public void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Opens this app's page in the system settings; an activity gets the result under
     * requestCode.
     */
    public void openSettings(Context context, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    String[] missing(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (check(permission) != PermissionState.GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    /**
     * Sorts the system's answer: all granted goes to onGranted; otherwise permissions the user
     * refused for good go to onNeverAskAgain and any others to onDenied.
     */
    void onResult(Activity activity, String[] permissions, int[] grantResults) {
        if (callback == null) {
            return;
        }
        if (grantResults.length == 0) {
            callback.onDenied(missing(this.permissions));
            return;
        }
        List<String> denied = new ArrayList<>();
        List<String> neverAsk = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                denied.add(permissions[i]);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAsk.add(permissions[i]);
                }
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(permissions);
        } else if (!neverAsk.isEmpty()) {
            callback.onNeverAskAgain(neverAsk.toArray(new String[0]));
        } else {
            callback.onDenied(denied.toArray(new String[0]));
        }
    }
}
