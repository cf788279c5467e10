package ads.sdk.core.init;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ads.inland.mediation.config.AdNetworkInitializer;

/** One {@link BaseInitializer} per network initializer class. */
public final class Initializers {
    private static final Map<Class<?>, BaseInitializer> initializers = new ConcurrentHashMap<>();

    private Initializers() {
    }

    /** The same as {@link #get(Class)}. */
    @NonNull
    public static BaseInitializer getInstance(@NonNull Class<? extends AdNetworkInitializer> type) {
        return get(type);
    }

    @NonNull
    public static BaseInitializer get(@NonNull Class<? extends AdNetworkInitializer> type) {
        BaseInitializer initializer = initializers.get(type);
        if (initializer == null) {
            synchronized (Initializers.class) {
                initializer = initializers.get(type);
                if (initializer == null) {
                    try {
                        initializer = new BaseInitializer(type.getDeclaredConstructor().newInstance());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot create " + type.getName(), e);
                    }
                    initializers.put(type, initializer);
                }
            }
        }
        return initializer;
    }
}
