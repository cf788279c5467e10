package app.cache6;

import java.util.concurrent.TimeUnit;

import app.ads.camera.module.StringDecryptor;
import app.core.util.BatteryMonitor;

public class ConfigSpecs {

    /**
     * Integer configuration specification with min/max bounds
     */
    public static class IntSpec {
        public final String key;
        public final int min;
        public final int max;
        public final int defaultValue;

        public IntSpec(String key, int min, int max, int defaultValue) {
            this.key = key;
            this.min = min;
            this.max = max;
            this.defaultValue = defaultValue;
        }

        public int getValue() {
            BatteryMonitor monitor = BatteryMonitor.getInstance();
            int value = defaultValue;

            if (monitor != null) {
                ConfigSource source = monitor.getCallback();
                if (source != null) {
                    value = source.getInt(key, defaultValue);
                }
            }

            // Clamp to valid range
            if (value > max) value = max;
            else if (value < min) value = min;
            return value;
        }
    }

    /**
     * Boolean flag configuration specification
     */
    public static class FlagSpec {
        public final String key;
        public final boolean defaultValue;

        public FlagSpec(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean isEnabled() {
            BatteryMonitor monitor = BatteryMonitor.getInstance();
            boolean value = defaultValue;

            if (monitor != null) {
                ConfigSource source = monitor.getCallback();
                if (source != null) {
                    value = source.getInt(key, defaultValue ? 1 : 0) != 0;
                }
            }

            return value;
        }

        public boolean get() {
            return isEnabled();
        }
    }

    /**
     * Long configuration specification with min/max bounds and a time unit
     */
    public static class CacheSpec {
        public final String key;
        public final long min;
        public final long max;
        public final long defaultValue;
        public final TimeUnit unit;

        public CacheSpec(String key, long min, long max, long defaultValue, TimeUnit unit) {
            this.key = key;
            this.min = min;
            this.max = max;
            this.defaultValue = defaultValue;
            this.unit = unit;
        }

        public final long getValue() {
            BatteryMonitor monitor = BatteryMonitor.getInstance();
            long value = defaultValue;

            if (monitor != null) {
                ConfigSource source = monitor.getCallback();
                if (source != null) {
                    value = source.getLong(key, defaultValue);
                }
            }

            // Clamp to valid range
            if (value > max) value = max;
            else if (value < min) value = min;
            return value;
        }

        public long getSeconds() {
            return unit.toSeconds(getValue());
        }

        public long getMillis() {
            return unit.toMillis(getValue());
        }

        /** The value in seconds. */
        public long get() {
            return getSeconds();
        }
    }

    public static CacheSpec cacheSpec1;
    public static CacheSpec cacheSpec2;
    public static CacheSpec cacheSpec3;
    public static CacheSpec cacheSpec4;
    public static CacheSpec cacheSpec5;
    public static CacheSpec cacheSpec6;
    public static CacheSpec cacheSpec7;
    public static CacheSpec cacheSpec8;
    public static CacheSpec cacheSpec9;
    public static CacheSpec accountCache;
    public static CacheSpec cacheSpec10;
    public static CacheSpec cacheSpec11;
    public static CacheSpec cacheSpec12;
    public static CacheSpec cacheSpec13;
    public static IntSpec prefetchLimit;
    public static CacheSpec cacheSpec14;
    public static CacheSpec cacheSpec15;
    public static CacheSpec cacheSpec16;
    public static CacheSpec cacheSpec17;
    public static CacheSpec cacheSpec18;
    public static CacheSpec cacheSpec19;
    public static CacheSpec cacheSpec20;
    public static CacheSpec videoCache;
    public static CacheSpec cacheSpec21;
    public static CacheSpec cacheSpec22;
    public static IntSpec intSpec1;
    public static FlagSpec flagSpec1;
    public static FlagSpec flagSpec2;
    public static FlagSpec flagSpec3;
    public static FlagSpec flagSpec4;
    public static FlagSpec flagSpec5;
    public static FlagSpec flagSpec6;
    public static FlagSpec enableWarmup;
    public static FlagSpec enableDiskCache;
    public static FlagSpec flagSpec7;
    public static FlagSpec flagSpec8;
    public static FlagSpec enableSync;
    public static FlagSpec flagSpec9;
    public static FlagSpec flagSpec10;

    static {
        StringDecryptor.decrypt("");
        TimeUnit unit = TimeUnit.MINUTES;
        StringDecryptor.decrypt("");
        cacheSpec1 = new CacheSpec(StringDecryptor.decrypt(""), 1L, 336L, 3L, TimeUnit.HOURS);
        cacheSpec2 = new CacheSpec(StringDecryptor.decrypt(""), 1L, 48L, 1L, TimeUnit.HOURS);
        cacheSpec3 = new CacheSpec(StringDecryptor.decrypt(""), 10L, 1440L, 10L, TimeUnit.MINUTES);
        cacheSpec4 = new CacheSpec(StringDecryptor.decrypt(""), 30L, 1440L, 30L, TimeUnit.MINUTES);
        cacheSpec5 = new CacheSpec(StringDecryptor.decrypt(""), 0L, 20L, 3L, TimeUnit.MINUTES);
        cacheSpec6 = new CacheSpec(StringDecryptor.decrypt(""), 30L, 1440L, 30L, TimeUnit.MINUTES);
        cacheSpec7 = new CacheSpec(StringDecryptor.decrypt(""), 60L, 1440L, 120L, TimeUnit.MINUTES);
        cacheSpec8 = new CacheSpec(StringDecryptor.decrypt(""), 60L, 1440L, 120L, TimeUnit.MINUTES);
        cacheSpec9 = new CacheSpec(StringDecryptor.decrypt(""), 1L, 60L, 5L, TimeUnit.SECONDS);
        accountCache = new CacheSpec(StringDecryptor.decrypt(""), 30L, 1440L, 120L, TimeUnit.MINUTES);
        cacheSpec10 = new CacheSpec(StringDecryptor.decrypt(""), 30L, 2880L, 120L, TimeUnit.MINUTES);
        cacheSpec11 = new CacheSpec(StringDecryptor.decrypt(""), 30L, 1440L, 30L, TimeUnit.MINUTES);
        cacheSpec12 = new CacheSpec(StringDecryptor.decrypt(""), 30L, 1440L, 60L, TimeUnit.MINUTES);
        cacheSpec13 = new CacheSpec(StringDecryptor.decrypt(""), 30L, 1440L, 60L, TimeUnit.MINUTES);
        prefetchLimit = new IntSpec(StringDecryptor.decrypt(""), 0, 100, 20);
        StringDecryptor.decrypt("");
        TimeUnit unit1 = TimeUnit.MINUTES;
        cacheSpec14 = new CacheSpec(StringDecryptor.decrypt(""), 30L, 1440L, 60L, TimeUnit.MINUTES);
        cacheSpec15 = new CacheSpec(StringDecryptor.decrypt(""), 30L, 1440L, 60L, TimeUnit.MINUTES);
        cacheSpec16 = new CacheSpec(StringDecryptor.decrypt(""), 30L, 1440L, 30L, TimeUnit.MINUTES);
        cacheSpec17 = new CacheSpec(StringDecryptor.decrypt(""), 1L, 168L, 24L, TimeUnit.HOURS);
        cacheSpec18 = new CacheSpec(StringDecryptor.decrypt(""), 1L, 720L, 168L, TimeUnit.HOURS);
        cacheSpec19 = new CacheSpec(StringDecryptor.decrypt(""), 5L, 3600L, 5L, TimeUnit.SECONDS);
        cacheSpec20 = new CacheSpec(StringDecryptor.decrypt(""), 1L, 60L, 3L, TimeUnit.MINUTES);
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        TimeUnit unit2 = TimeUnit.MINUTES;
        videoCache = new CacheSpec(StringDecryptor.decrypt(""), 30L, 1440L, 30L, TimeUnit.MINUTES);
        cacheSpec21 = new CacheSpec(StringDecryptor.decrypt(""), 1L, 168L, 3L, TimeUnit.HOURS);
        cacheSpec22 = new CacheSpec(StringDecryptor.decrypt(""), 1L, 168L, 24L, TimeUnit.HOURS);
        intSpec1 = new IntSpec(StringDecryptor.decrypt(""), 100, 1000000, 10000);
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        TimeUnit unit3 = TimeUnit.MINUTES;
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        flagSpec1 = new FlagSpec(StringDecryptor.decrypt(""), true);
        flagSpec2 = new FlagSpec(StringDecryptor.decrypt(""), true);
        flagSpec3 = new FlagSpec(StringDecryptor.decrypt(""), true);
        StringDecryptor.decrypt("");
        flagSpec4 = new FlagSpec(StringDecryptor.decrypt(""), true);
        flagSpec5 = new FlagSpec(StringDecryptor.decrypt(""), true);
        flagSpec6 = new FlagSpec(StringDecryptor.decrypt(""), true);
        enableWarmup = new FlagSpec(StringDecryptor.decrypt(""), true);
        enableDiskCache = new FlagSpec(StringDecryptor.decrypt(""), true);
        flagSpec7 = new FlagSpec(StringDecryptor.decrypt(""), true);
        flagSpec8 = new FlagSpec(StringDecryptor.decrypt(""), true);
        enableSync = new FlagSpec(StringDecryptor.decrypt(""), true);
        flagSpec9 = new FlagSpec(StringDecryptor.decrypt(""), true);
        flagSpec10 = new FlagSpec(StringDecryptor.decrypt(""), true);
        StringDecryptor.decrypt("");
    }
}
