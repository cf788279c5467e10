/*
 * Holds one process-wide ReadinessCheck in a static field. It is reachable through static
 * accessors and through the INSTANCE facade, which forwards each call to those statics. The facade
 * checks for null before delegating, while the static setter accepts null. addWatcher ends in the
 * empty static method on either path.
 */
package sdk.internal.data.net.api;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.ads.camera.module.bridge.ConfigHost;

public final class WatcherRegistry {
    /**
     * The field is shared by both access paths, so the last value set through either one wins.
     */
    public static ReadinessCheck callback;

    public static final RegistryFacade INSTANCE = new RegistryFacade(null);

    public static final ReadinessCheck getCallback() {
        return callback;
    }

    public static final void setCallback(ReadinessCheck callback_) {
        callback = callback_;
    }

    // Watchers are accepted but not stored.
    public static final void addWatcher(ConfigHost watcher) {
    }

    public static final class RegistryFacade {
        public RegistryFacade() {
        }

        public final ReadinessCheck getCallback() {
            return WatcherRegistry.getCallback();
        }

        public final void setCallback(ReadinessCheck callback) {
            // Throws on null, so only the static setter can clear the field.
            Intrinsics.checkNotNull(callback, "callback");
            setCallbackInternal(callback);
        }

        public final void setCallbackInternal(ReadinessCheck callback) {
            WatcherRegistry.setCallback(callback);
        }

        public final void addWatcher(ConfigHost watcher) {
            Intrinsics.checkNotNull(watcher, "watcher");
            addWatcherInternal(watcher);
        }

        public final void addWatcherInternal(ConfigHost watcher) {
            WatcherRegistry.addWatcher(watcher);
        }

        public RegistryFacade(DefaultConstructorMarker marker) {
            this();
        }
    }
}
