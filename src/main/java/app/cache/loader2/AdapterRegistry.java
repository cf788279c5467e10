package app.cache.loader2;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.google.common.collect.Collections2;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Objects;
import java.util.Set;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.ads.core.util.CollectionUtils;

public final class AdapterRegistry {
    @Nullable
    public Set<Class<? extends BaseCustomNetWork<?, ?>>> adapterClasses;

    @NonNull
    public static AdapterRegistry create() {
        return new AdapterRegistry();
    }

    @NonNull
    public final Optional<Collection<StringDecoder<BaseCustomNetWork<?, ?>>>> getAdapters() {
        final Set<Class<? extends BaseCustomNetWork<?, ?>>> classes = this.adapterClasses;
        if (CollectionUtils.isNullOrEmpty(classes)) return Optional.absent();

        // Lazily instantiates each registered class; a failed instantiation becomes an error result
        return Optional.of(Collections2.transform(classes, clz -> {
            try {
                return StringDecoder.success(clz.newInstance());
            } catch (Throwable e) {
                return StringDecoder.error(e);
            }
        }));
    }

    @MainThread
    public final void register(@NonNull Class<? extends BaseCustomNetWork<?, ?>> adapterClz) {
        Objects.requireNonNull(adapterClz);

        if (this.adapterClasses == null) {
            this.adapterClasses = Sets.newHashSet();
        }

        this.adapterClasses.add(adapterClz);
    }
}
