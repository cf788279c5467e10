package app.core.face.resource.material.archive.util;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.camera.permission.PermissionHelper;

public final class StoragePermissionRequester {

    public static final Companion Companion = new Companion(null);
    public static StoragePermissionRequester instance;
    public PermissionHelper permissionHelper = new PermissionHelper();

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final StoragePermissionRequester getInstance() {
            // Double-checked locking: the unsynchronized check skips the lock once an instance
            // exists, and the second check inside the lock keeps two racing threads from each
            // creating one.
            if (peekInstance() == null) {
                synchronized (this) {
                    if (peekInstance() == null) {
                        setInstance(new StoragePermissionRequester());
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            StoragePermissionRequester peekInstance = peekInstance();
            // Cannot fail after the block above, but it gives callers a non-null return.
            Intrinsics.checkNotNull(peekInstance);
            return peekInstance;
        }

        public final void setInstance(StoragePermissionRequester downloadTask) {
            instance = downloadTask;
        }

        public final StoragePermissionRequester peekInstance() {
            return instance;
        }
    }

    public final boolean hasPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return !this.permissionHelper.checkPermission(context);
    }

    /**
     * The context must be an Activity, because it is cast before being passed on.
     */
    public final boolean requestPermission(Context context, String fromSource) {
        Intrinsics.checkNotNullParameter(context, "activity");
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
        // The final false is passed through unchanged to the permission helper.
        return this.permissionHelper.request((Activity) context, fromSource, false);
    }
}
