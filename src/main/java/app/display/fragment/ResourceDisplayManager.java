/*
 * Holds one app-wide display mode and a state value that starts at 1, and pushes each mode change
 * to registered listeners. The single instance is built on the first Companion.getInstance call,
 * through instanceLazy. setMode stores the new mode before notifying, so listeners that read
 * getMode see the new value. Listeners live in a HashSet, so adding the same one twice registers
 * it once and the notification order is unspecified.
 */
package app.display.fragment;

import java.util.HashSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceDisplayManager {

    public static final Companion Companion = new Companion(null);

    // Singleton instance, created on first access
    public static final Lazy<ResourceDisplayManager> instanceLazy = LazyKt.lazy(() -> new ResourceDisplayManager(null));

    public HashSet<OnModeChangedListener> listeners = new HashSet<>();

    public int state = 1;

    public int mode;

    public ResourceDisplayManager() {
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public final void removeListener(OnModeChangedListener drawerStateChangeListener) {
        Intrinsics.checkNotNullParameter(drawerStateChangeListener, "drawerStateChangeListener");
        this.listeners.remove(drawerStateChangeListener);
    }

    public final int getState() {
        return this.state;
    }

    public final void setMode(int mode) {
        this.mode = mode;
        // Listeners must not add or remove listeners from inside onModeChanged, because the set is
        // iterated directly and HashSet's iterator fails fast on such changes.
        for (OnModeChangedListener it : this.listeners) {
            it.onModeChanged(mode);
        }
    }

    public final void addListener(OnModeChangedListener drawerStateChangeListener) {
        Intrinsics.checkNotNullParameter(drawerStateChangeListener, "drawerStateChangeListener");
        this.listeners.add(drawerStateChangeListener);
    }

    public final void clearListeners() {
        this.listeners.clear();
    }

    public final int getMode() {
        return this.mode;
    }

    public interface OnModeChangedListener {
        void onModeChanged(int mode);
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * getValue builds the instance on its first call; Kotlin's default lazy is synchronized,
         * so concurrent first calls get the same instance.
         */
        public final ResourceDisplayManager getInstance() {
            return (ResourceDisplayManager) ResourceDisplayManager.getInstanceLazy().getValue();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ResourceDisplayManager(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
