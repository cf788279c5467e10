// Stands in for XXPermissions (com.github.getActivity:XXPermissions), which is not served: asks
// Android for the permissions through the activity's result registry.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/** Builder of one runtime-permission request: {@code with(activity).permission(p).request(cb)}. */
public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final Set<String> permissions = new LinkedHashSet<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    /**
     * Reports at once when everything is already granted; otherwise shows the system dialog and
     * reports its answer.
     */
    public void request(OnPermissionCallback callback) {
        final List<String> requested = new ArrayList<>(permissions);
        if (isGranted(context, requested.toArray(new String[0]))) {
            callback.onGranted(requested, true);
            return;
        }
        if (!(context instanceof ComponentActivity)) {
            callback.onDenied(denied(requested), false);
            return;
        }
        final ComponentActivity activity = (ComponentActivity) context;
        final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    for (String permission : requested) {
                        if (Boolean.TRUE.equals(result.get(permission)) || isGranted(activity, permission)) {
                            granted.add(permission);
                        } else {
                            denied.add(permission);
                        }
                    }
                    if (!granted.isEmpty()) {
                        callback.onGranted(granted, denied.isEmpty());
                    }
                    if (!denied.isEmpty()) {
                        callback.onDenied(denied, isDeniedForGood(activity, denied));
                    }
                });
        holder[0].launch(requested.toArray(new String[0]));
    }

    private List<String> denied(List<String> requested) {
        List<String> denied = new ArrayList<>();
        for (String permission : requested) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static boolean isDeniedForGood(Activity activity, List<String> denied) {
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
