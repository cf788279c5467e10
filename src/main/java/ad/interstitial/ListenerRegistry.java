package ad.interstitial;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry {

    public final CopyOnWriteArrayList<NativeAdEventListener> nativeAdListeners = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList<FullScreenAdObserver> adListeners = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList<NativeAdCallback> nativeCallbacks = new CopyOnWriteArrayList();

    public ListenerRegistry() {
        // a list is allocated here but never stored
        new CopyOnWriteArrayList<>();
    }

    public static ListenerRegistry getInstance() {
        return RegistryHolder.getInstance();
    }

    @NonNull
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public Collection<NativeAdEventListener> getNativeAdListeners() {
        synchronized (nativeAdListeners) {
            return nativeAdListeners;
        }
    }

    /** The native ad observers, in registration order; the live list, safe to iterate. */
    @NonNull
    public List<NativeAdEventListener> getListeners() {
        return nativeAdListeners;
    }

    @NonNull
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public Collection<FullScreenAdObserver> getAdListeners() {
        synchronized (adListeners) {
            return adListeners;
        }
    }

    @NonNull
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public Collection<NativeAdCallback> getNativeCallbacks() {
        synchronized (nativeCallbacks) {
            return nativeCallbacks;
        }
    }

    public static class RegistryHolder {
        public static final ListenerRegistry INSTANCE = new ListenerRegistry();

        public static ListenerRegistry getInstance() {
            return RegistryHolder.INSTANCE;
        }
    }
}
