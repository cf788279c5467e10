package org.lorvaria.mediation.adapters;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Collections2;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.lorvaria.mediation.annotations.Adapter;

import app.ads.camera.module.StringDecryptor;

import app.analytics.tracking.event.ProductEventBuilder;
import app.cache.loader2.AdapterRegistry;
import app.cache.loader2.Initializer;
import app.cache.loader2.StringDecoder;

@Keep
public final class AdapterCollector {

    @Keep
    @NonNull
    public static final Set<String> adapterRegistrants = new HashSet<>();

    @Keep
    public static void initAdapterRegistrants() {
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
        adapterRegistrants.add(StringDecryptor.decrypt(""));
    }

    static {
        initAdapterRegistrants();
    }

    @NonNull
    public static Optional<Map<Adapter.ThreadMode, AdapterRegistry>> collect() {
        if (adapterRegistrants.isEmpty()) {
            ProductEventBuilder productEventBuilder = new ProductEventBuilder();
            productEventBuilder.setName(StringDecryptor.decrypt(""));
            productEventBuilder.setDescription(StringDecryptor.decrypt(""));
            productEventBuilder.build().send();
            return Optional.absent();
        }
        final Collection<StringDecoder<Initializer>> initializerResults =
                Collections2.transform(adapterRegistrants,
                        (String name) -> {
                            try {
                                final Class<?> clazz = Class.forName(name);
                                final Initializer initializer =
                                        (Initializer) clazz.newInstance();
                                Preconditions.checkNotNull(initializer, StringDecryptor.decrypt(""));
                                return StringDecoder.success(initializer);
                            } catch (Throwable error) {
                                return StringDecoder.<Initializer>error(error);
                            }
                        });
        // map threading models to another collection of servicers
        final Map<Adapter.ThreadMode, AdapterRegistry> result = new HashMap<>();
        for (StringDecoder<Initializer> initializerResult : initializerResults) {
            initializerResult.ifSuccess(initializer -> {
                        final Adapter.ThreadMode threadingModel = initializer.initializeThread();
                        AdapterRegistry serviceRegistry = result.get(threadingModel);
                        if (serviceRegistry == null) {
                            serviceRegistry = AdapterRegistry.create();
                            result.put(threadingModel, serviceRegistry);
                        }
                        initializer.registerWith(serviceRegistry);
                    });

            initializerResult.ifFailure(e -> {
                ProductEventBuilder productEventBuilder = new ProductEventBuilder();
                productEventBuilder.setName(StringDecryptor.decrypt(""));
                productEventBuilder.setDescription(StringDecryptor.decrypt(""));
                productEventBuilder.setMessage(e.getMessage());
                productEventBuilder.build().send();
            });
        }

        return Optional.of(result);
    }
}
