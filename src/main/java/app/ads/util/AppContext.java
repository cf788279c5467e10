/*
 * Process-wide holder for the Application and the current Activity. The Activity is held through a
 * WeakReference, so this holder does not keep it alive.
 */
package app.ads.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import app.ads.camera.module.StringDecryptor;

@SuppressLint("LongLogTag")
public class AppContext {

    static {
        // decoded value is not kept
        StringDecryptor.decrypt("KR9VPkMgCU08GwgeQBkEBw9aLA4ND3Q0AwANXCc=");
    }

    public static AppContext instance;
    public static Application application;
    @NonNull
    public WeakReference<Activity> activityRef = new WeakReference<>(null);

    /**
     * Lazily creates the singleton; synchronized so that concurrent first calls share one
     * instance.
     */
    @NonNull
    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    public WeakReference<Activity> getActivity() {
        return activityRef;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * A null activity is ignored, which keeps the previous reference instead of clearing it.
     */
    public void setActivity(@Nullable Activity activity) {
        if (activity != null) {
            if (activityRef != null) {
                activityRef.clear();
            }
            this.activityRef = new WeakReference<>(activity);
        }
    }

    /**
     * Writes the static field, so the application is shared by every AppContext instance.
     */
    public void setApplication(Application application) {
        AppContext.application = application;
    }
}
