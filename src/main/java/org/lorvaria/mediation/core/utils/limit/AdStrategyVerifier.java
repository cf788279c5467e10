package org.lorvaria.mediation.core.utils.limit;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import ads.inland.mediation.loader.strategy.AdStrategy;

import app.ads.camera.api.DeviceChecker;

/**
 * Decides whether a request to an ad source must be stopped: always while ads are not allowed
 * (VIP, the total ad switch, store policy), and for a source while it is held back after
 * {@link #limit}.
 */
public final class AdStrategyVerifier {
    private static final AdStrategyVerifier INSTANCE = new AdStrategyVerifier();

    /** Source tag to the uptime until which it is held back. */
    private final Map<String, Long> limitedUntil = new ConcurrentHashMap<>();

    private AdStrategyVerifier() {
    }

    /**
     * Checks each source of a load strategy: a source held back is handed to {@code onError},
     * the others to {@code onSource}. Returns whether any source may be requested.
     */
    public static boolean verify(AdStrategy strategy, Consumer<AdStrategy.Source> onSource,
                                 Consumer<AdStrategy.SourceError> onError) {
        boolean any = false;
        for (AdStrategy.Source source : strategy.sources) {
            if (INSTANCE.shouldInterceptAdRequest(source.getSourceName())) {
                onError.accept(new AdStrategy.SourceError(source.getSourceName(), source.getClientId(), source.getExtra()));
            } else {
                any = true;
                onSource.accept(source);
            }
        }
        return any;
    }

    public static AdStrategyVerifier getInstance() {
        return INSTANCE;
    }

    public boolean shouldInterceptAdRequest(String sourceTag) {
        if (!DeviceChecker.isAllowed()) {
            return true;
        }
        if (TextUtils.isEmpty(sourceTag)) {
            return false;
        }
        Long until = limitedUntil.get(sourceTag);
        if (until == null) {
            return false;
        }
        if (SystemClock.uptimeMillis() >= until) {
            limitedUntil.remove(sourceTag);
            return false;
        }
        return true;
    }

    /** Holds requests to {@code sourceTag} back for {@code durationMs}. */
    public void limit(String sourceTag, long durationMs) {
        if (TextUtils.isEmpty(sourceTag) || durationMs <= 0) {
            return;
        }
        limitedUntil.put(sourceTag, SystemClock.uptimeMillis() + durationMs);
    }
}
