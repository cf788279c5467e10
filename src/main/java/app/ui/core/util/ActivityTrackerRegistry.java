package app.ui.core.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Registry of the trackers bound to one activity's events. An activity's trackers are dropped
 * when it unregisters (its onDestroy), so none outlives the screen it tracks.
 */
public final class ActivityTrackerRegistry {
    private static final Map<Activity, List<Object>> trackers = new WeakHashMap<>();

    private ActivityTrackerRegistry() {
    }

    public static synchronized void register(Activity activity, Object tracker) {
        List<Object> list = trackers.get(activity);
        if (list == null) {
            list = new ArrayList<>();
            trackers.put(activity, list);
        }
        if (!list.contains(tracker)) {
            list.add(tracker);
        }
    }

    public static synchronized List<Object> getTrackers(Activity activity) {
        List<Object> list = trackers.get(activity);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static synchronized void unregister(Activity activity) {
        trackers.remove(activity);
    }
}
