package app.photo.editor.module.ad.base;

import android.text.TextUtils;

import java.lang.reflect.Field;

import app.cache7.CacheSync;

/**
 * Numeric settings read from the cloud configuration under a common key prefix. A props class
 * may hold a built-in default for a key as a static String field named prefix + key; the caller's
 * default applies when it holds none.
 */
public abstract class BaseCloudConfig {
    private final Class<?> propsClass;
    private final String prefix;

    protected BaseCloudConfig(Class<?> propsClass, String prefix) {
        this.propsClass = propsClass;
        this.prefix = prefix == null ? "" : prefix;
    }

    public int getConfigInt(String key, int defaultValue) {
        return CacheSync.getInt(prefix + key, builtInDefault(key, defaultValue));
    }

    private int builtInDefault(String key, int defaultValue) {
        if (propsClass == null) {
            return defaultValue;
        }
        try {
            Field field = propsClass.getField(prefix + key);
            Object value = field.get(null);
            if (value instanceof String && !TextUtils.isEmpty((String) value)) {
                return Integer.parseInt(((String) value).trim());
            }
        } catch (NoSuchFieldException | IllegalAccessException | NumberFormatException ignored) {
            // no usable built-in default
        }
        return defaultValue;
    }
}
