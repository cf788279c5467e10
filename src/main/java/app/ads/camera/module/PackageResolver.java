package app.ads.camera.module;

import android.content.pm.PackageManager;
import android.os.Bundle;

import app.cache.util.AppFacade;

/**
 * Holds the analytics callback that the event helpers (EventTrackerKt) hand their bundles to.
 * Until the host registers its own, events go to the application's event log.
 */
public final class PackageResolver {

    /** Receives tracked events: an event id and its parameters. */
    public interface Callback2 {
        void trackEvent(int eventId, Bundle bundle);

        void trackEventDetail(int eventId, Bundle bundle);
    }

    /** Writes every event to {@link AppFacade#logEvent}. */
    public static final Callback2 EVENT_LOG = new Callback2() {
        @Override
        public void trackEvent(int eventId, Bundle bundle) {
            AppFacade.logEvent("event", eventId, bundle);
        }

        @Override
        public void trackEventDetail(int eventId, Bundle bundle) {
            AppFacade.logEvent("detail", eventId, bundle);
        }
    };

    private static volatile Callback2 callback = EVENT_LOG;

    private PackageResolver() {
    }

    /** The application's context. */
    public static android.content.Context context() {
        return AppFacade.getContext();
    }

    /** Same as {@link #context()}. */
    public static android.content.Context getContext() {
        return context();
    }

    /** Same as {@link #context()}. */
    /** The context the account store is read with. */
    public static android.content.Context getAccountKey() {
        return getContext();
    }

    public static android.content.Context getGlobalContext() {
        return context();
    }

    public static Callback2 getInstance() {
        return callback;
    }

    /** Registers the tracker; null restores the event-log default. */
    public static void setInstance(Callback2 tracker) {
        callback = tracker == null ? EVENT_LOG : tracker;
    }

    /** Supplies a host name for a config key (dots replaced by underscores); null when it has none. */
    public interface Resolver {
        String resolve(String key);
    }

    public static volatile Resolver hostResolver;

    public static Resolver getCallback() {
        return hostResolver;
    }

    public static void setCallback(Resolver resolver) {
        hostResolver = resolver;
    }

    /** Apps of the same maker that features may hand over to. */
    public enum AppPackage {
        PICKU("com.picku.camera"),
        QINGHOU("cn.qinghou");

        public final String packageName;

        AppPackage(String packageName) {
            this.packageName = packageName;
        }
    }

    /** True when this app is the build made for {@code app} (its package is that app's). */
    public static boolean isSupported(AppPackage app) {
        return app.packageName.equals(AppFacade.getContext().getPackageName());
    }

    /** True when {@code app} is installed on the device. */
    public static boolean isInstalled(AppPackage app) {
        return isAllInstalled(new AppPackage[]{app});
    }

    /** True when every app in {@code packages} is installed on the device. */
    public static boolean isAllInstalled(AppPackage[] packages) {
        PackageManager manager = AppFacade.getContext().getPackageManager();
        for (AppPackage app : packages) {
            try {
                manager.getPackageInfo(app.packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return true;
    }
}
