package ads.inland.mediation.adapter.common;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import app.cache.storage.ActivityTracker;

/** The activity the ad networks show their ads on: the app's resumed one. */
public final class AdActivityProvider {
    private static final AdActivityProvider INSTANCE = new AdActivityProvider();

    private AdActivityProvider() {
    }

    @NonNull
    public static AdActivityProvider getInstance() {
        return INSTANCE;
    }

    /** The resumed activity, held weakly; its referent is null when none is resumed. */
    @NonNull
    public WeakReference<Activity> getActivity() {
        return new WeakReference<>(ActivityTracker.getResumedActivity());
    }
}
