/*
 * Process-wide static slots where the host installs its hooks: a config callback, a string
 * provider, an app info provider, a download task, an event listener and a set of receivers. Three
 * slots are set-once, guarded by an AtomicBoolean, so only the first setter call counts. The
 * string provider and download task slots are overwritten on every set. Receivers are added and
 * read under the class lock.
 */
package app.cache.util.config;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.cache.util.AppFacade;
import app.cache.util.common.NativeLoader;
import app.base.info.AppInfoProvider;

public class SharedHooksRegistry {

    public static final Set<Receiver> receivers = new HashSet<>();
    public static ConfigCallback configCallback;
    public static StringProvider stringProvider;
    public static AppInfoProvider appInfoProvider;
    public static NativeLoader.DownloadTask downloadTask;
    public static EventListener eventListener;

    /**
     * Each flag flips on the first call to its setter, even when that call passes null, so a null
     * first call leaves the slot null for good.
     */
    public static AtomicBoolean eventListenerSet = new AtomicBoolean(false);
    public static AtomicBoolean callbackSet = new AtomicBoolean(false);
    public static AtomicBoolean appInfoProviderSet = new AtomicBoolean(false);

    public static void setConfigCallback(ConfigCallback callback) {
        // Later calls lose the compareAndSet and are silently ignored, whatever they pass.
        if (callbackSet.compareAndSet(false, true)) {
            if (callback != null)
                configCallback = callback;
        }
    }

    /**
     * The view is unmodifiable but live, so it shows receivers added after it was returned.
     */
    public static synchronized Set<Receiver> getReceivers() {
        return Collections.unmodifiableSet(receivers);
    }

    public static synchronized void addReceiver(Receiver receiver) {
        if (receiver != null)
            receivers.add(receiver);
    }

    public static StringProvider getStringProvider() {
        return stringProvider;
    }

    /**
     * Unlike the guarded setters, this replaces any earlier provider, including with null.
     */
    public static void setStringProvider(StringProvider stringProvider) {
        SharedHooksRegistry.stringProvider = stringProvider;
    }

    /** The same as {@link #setStringProvider}. */
    public static void setProvider(StringProvider provider) {
        setStringProvider(provider);
    }

    public static ConfigCallback getConfigCallback() {
        return configCallback;
    }

    public static void setAppInfoProvider(AppInfoProvider provider) {
        if (appInfoProviderSet.compareAndSet(false, true)) {
            if (provider != null)
                appInfoProvider = provider;
        }
    }

    public static AppInfoProvider getAppInfoProvider() {
        return appInfoProvider;
    }


    public static void setDownloadTask(NativeLoader.DownloadTask task) {
        downloadTask = task;
    }


    public static EventListener getEventListener() {
        return eventListener;
    }

    public static void setEventListener(EventListener listener) {
        if (eventListenerSet.compareAndSet(false, true)) {
            if (listener != null)
                eventListener = listener;
        }
    }

    public static NativeLoader.DownloadTask getDownloadTask() {
        return downloadTask;
    }

    public interface Receiver {
        void onReceive(Bundle rawBundle, Context applicationContext);
    }

    /** Gives a text; a provider implements get or, under the other name some give it, getString. */
    public interface StringProvider {
        default String get() {
            return getString();
        }

        /**
         * If an implementation overrides neither method, get returns null.
         */
        default String getString() {
            return null;
        }
    }

    public interface ConfigCallback {
        /**
         * The varargs parameter lets one call report several updated files, or none.
         */
        void onConfigUpdated(AppFacade.CloudListener listener, String... configFilename);

        String getString(final String fileBuiltIn, final String key, final String defValue);

        String getString(final String key, final String defValue);
    }

    public interface EventListener {
        void onEvent(String tag, int id, Bundle bundle);
    }
}
