package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.camera.module.StringDecryptor;

public class PreferenceSource implements SharedPreferences {

    public static final HashMap<String, WeakReference<SharedPreferences>> INSTANCES = new HashMap<>(5);
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    public final Object lock = new Object();

    public final SharedPreferences delegate;
    public final ConcurrentHashMap<String, EventTracker> cache = new ConcurrentHashMap<>(10);
    public final AtomicBoolean dirty = new AtomicBoolean(false);
    public final Context context;
    public final String name;

    public static SharedPreferences getInstance(Context context, String name) {
        return openPreferences(context, name, Context.MODE_PRIVATE);
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }

    public static SharedPreferences openPreferences(Context context, String name, int mode) {
        if (context == null || TextUtils.isEmpty(name)) {
            new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        Context mContext = context.getApplicationContext();
        if (mContext != null) {
            context = mContext;
        }
        synchronized (INSTANCES) {
            SharedPreferences instance = null;
            WeakReference<SharedPreferences> ref = INSTANCES.get(name);
            if (ref != null)
                instance = ref.get();
            if (instance == null) {
                instance = new PreferenceSource(context, name, mode);
                INSTANCES.put(name, new WeakReference<>(instance));
            }
            return instance;
        }
    }

    public PreferenceSource(Context context, String name, int mode) {
        Context mContext = context.getApplicationContext();
        if (mContext != null) {
            context = mContext;
        }
        this.context = context;
        this.name = name;
        this.delegate = this.context.getSharedPreferences(this.name, mode);
    }

    @Override
    public boolean contains(String key) {
        boolean hasKey = cache.containsKey(key);
        if (hasKey && getCachedValue(key) == this)
            return false;

        if (dirty.get())
            return hasKey;
        else
            return hasKey || delegate.contains(key);
    }

    @Override
    public Editor edit() {
        return new PrefsEditor();
    }

    @Override
    public Map<String, ?> getAll() {
        if (dirty.get()) {
            Map<String, Object> snapshot = snapshotValues();
            snapshot.values().removeAll(Collections.singleton(this));
            return snapshot;
        }
        Map<String, Object> all = new ConcurrentHashMap<>(this.delegate.getAll());
        all.putAll(snapshotValues());
        all.values().removeAll(Collections.singleton(this));
        return all;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        Boolean v = getCachedOrDefault(key, defValue);
        return (v != null) ? v : delegate.getBoolean(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        Float v = getCachedOrDefault(key, defValue);
        return (v != null) ? v : delegate.getFloat(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        Integer v = getCachedOrDefault(key, defValue);
        return (v != null) ? v : delegate.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        Long v = getCachedOrDefault(key, defValue);
        return (v != null) ? v : delegate.getLong(key, defValue);
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        String v = getCachedOrDefault(key, defValue);
        return (v != null) ?  v : delegate.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        Set<String> v = getCachedOrDefault(key, defValues);
        return (v != null) ? v : delegate.getStringSet(key, defValues);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        delegate.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public final synchronized void clearCache() {
        if (!cache.isEmpty()) {
            cache.clear();
        }
    }

    public final synchronized Object getCachedValue(String key) {
        if (cache.containsKey(key)) {
            EventTracker cursor = cache.get(key);
            if (cursor != null){
                return cursor.value;
            }
            else {
                return null;
            }
        } else {
            return null;
        }
    }

    public final synchronized void decrementRef(String key) {
        if (cache.containsKey(key)) {
            if ((cache.get(key)).count <= 1) {
                cache.remove(key);
            } else {
                EventTracker cursor = cache.get(key);
                cache.put(key, new EventTracker(--cursor.count, cursor.value));
            }
        }
    }

    public final synchronized Map<String, Object> snapshotValues() {
        ConcurrentHashMap<String, Object> snapshot = new ConcurrentHashMap<>(cache.size());
        for (Map.Entry<String, EventTracker> entry : cache.entrySet()) {
            snapshot.put(entry.getKey(), entry.getValue().value);
        }
        return snapshot;
    }

    @SuppressWarnings("unchecked")
    public final <T> T getCachedOrDefault(String key, T defValue) {
        Object v = getCachedValue(key);

        if (this.equals(v)) {
            return defValue;
        }

        if (dirty.get()) {
            return (v != null) ? (T) v : defValue;
        } else {
            return (T) v;
        }
    }

    public final synchronized void putCached(String key, final Object value) {
        if (cache.containsKey(key)) {
            EventTracker cursor = cache.get(key);
            ++cursor.count;
            cache.put(key, new EventTracker(cursor.count, value));
        } else {
            cache.put(key, new EventTracker(1, value));
        }
    }

    public final class PrefsEditor implements Editor {

        public final Map<String, Object> pending = new HashMap<>();
        public SharedPreferences.Editor editor = null;
        public boolean cleared = false;

        public PrefsEditor() {
            this.editor = delegate.edit();
        }

        @Override
        public synchronized Editor clear() {
            cleared = true;
            pending.clear();
            editor.clear();
            return this;
        }

        @Override
        public synchronized Editor putBoolean(String key, boolean value) {
            pending.put(key, value);
            editor.putBoolean(key, value);
            return this;
        }

        @Override
        public synchronized Editor putFloat(String key, float value) {
            pending.put(key, value);
            editor.putFloat(key, value);
            return this;
        }

        @Override
        public synchronized Editor putInt(String key, int value) {
            pending.put(key, value);
            editor.putInt(key, value);
            return this;
        }

        @Override
        public synchronized Editor putLong(String key, long value) {
            pending.put(key, value);
            editor.putLong(key, value);
            return this;
        }

        @Override
        public synchronized Editor putString(String key, @Nullable String value) {
            pending.put(key, value);
            editor.putString(key, value);
            return this;
        }

        @Override
        public synchronized Editor putStringSet(final String key, @Nullable final Set<String> value) {
            pending.put(key, value);
            editor.putStringSet(key, value);
            return this;
        }

        @Override
        public synchronized Editor remove(String key) {
            if (pending.containsKey(key)) {
                pending.remove(key);
            } else {
                // the outer instance marks a pending removal
                pending.put(key, PreferenceSource.this);
            }
            editor.remove(key);

            return this;
        }

        public final void writeEntries(Map<String, Object> map) {
            synchronized (lock) {
                if (cleared) {
                    clearCache();
                    cleared = false;
                    dirty.set(true);
                }
                for (final Map.Entry<String, Object> entry : map.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();

                    if (value == this || value == null) {
                        putCached(key, PreferenceSource.this);
                    } else {
                        putCached(key, value);
                    }
                }
            }
        }

        @Override
        public synchronized void apply() {
            final Map<String, Object> copy = new HashMap<>(pending);
            writeEntries(copy);
            pending.clear();

            Runnable commitToDisk = new Runnable() {
                @Override
                public void run() {
                    dirty.set(false);
                    for (Map.Entry<String, Object> entry : copy.entrySet()) {
                        final String key = entry.getKey();
                        Object value = getCachedValue(key);

                        if (value != null) {

                            // write entry
                            if (value instanceof String) {
                                editor.putString(key, (String) value);
                            } else if (value instanceof Integer) {
                                editor.putInt(key, (int) value);
                            } else if (value instanceof Boolean) {
                                editor.putBoolean(key, (boolean) value);
                            } else if (value instanceof Float) {
                                editor.putFloat(key, (float) value);
                            } else if (value instanceof Long) {
                                editor.putLong(key, (long) value);
                            } else if (value instanceof Set<?>) {
                                editor.putStringSet(key, (Set<String>) value);
                            } else if (value instanceof PreferenceSource) {
                                editor.remove(key);
                            }

                            // decrement ref counter for the value
                            decrementRef(key);

                        }
                    }
                    editor.commit();
                }
            };

            getExecutor().execute(commitToDisk);
        }

        @Override
        public synchronized boolean commit() {
            final Map<String, Object> copy = new HashMap<>(pending);
            writeEntries(copy);
            pending.clear();

            boolean result = editor.commit();
            cleared = false;
            dirty.set(false);

            for (String key : copy.keySet()) {
                decrementRef(key);
            }
            return result;
        }
    }

    public static class EventTracker {
        public int count = 0;
        public Object value;

        public EventTracker(int count, Object value) {
            this.count = count;
            this.value = value;
        }
    }
}
