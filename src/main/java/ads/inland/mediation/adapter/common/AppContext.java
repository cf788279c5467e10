package ads.inland.mediation.adapter.common;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import app.cache.storage.ActivityTracker;

/** The activity the ad networks show their ads on: the app's resumed one. */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private AppContext() {
    }

    @NonNull
    public static AppContext getInstance() {
        return INSTANCE;
    }

    /** The resumed activity, held weakly; its referent is null when none is resumed. */
    @NonNull
    public WeakReference<Activity> getActivity() {
        return new WeakReference<>(ActivityTracker.getResumedActivity());
    }
}
