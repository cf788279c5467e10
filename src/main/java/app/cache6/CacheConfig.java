package app.cache6;

import java.util.concurrent.TimeUnit;

import app.ads.camera.module.StringDecryptor;

/**
 * The settings that the device utilities ({@code app.core.util.RootDetector}) read: the jitter
 * window of the half-hourly delay and the two cache lifetimes, in seconds, read from the settings
 * source under hidden keys, and the warm-up flag of {@link ConfigSpecs}.
 */
public final class CacheConfig {
    public static final ConfigSpecs.CacheSpec jitterWindow =
            new ConfigSpecs.CacheSpec(StringDecryptor.decrypt(""), 0L, 300L, 60L, TimeUnit.SECONDS);
    public static final ConfigSpecs.CacheSpec shortTtl =
            new ConfigSpecs.CacheSpec(StringDecryptor.decrypt(""), 1L, 168L, 24L, TimeUnit.HOURS);
    public static final ConfigSpecs.CacheSpec longTtl =
            new ConfigSpecs.CacheSpec(StringDecryptor.decrypt(""), 1L, 720L, 168L, TimeUnit.HOURS);
    public static final ConfigSpecs.FlagSpec enableWarmup = ConfigSpecs.enableWarmup;

    private CacheConfig() {
    }
}
