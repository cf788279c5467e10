package ads.inland.mediation.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the ad network adapters that have been initialised: source tag and parse tag of
 * each, with the adapter class to instantiate for a load. A unit's strategy names a source by its
 * adapter's class name (full or simple), its parse tag or its source tag; the class names and the
 * parse tag name one adapter, the source tag names the network's adapter registered last.
 */
public final class ValueCache {

    /** One initialised adapter. */
    public static final class Entry {
        public final String sourceTag;
        public final String parseTag;
        public final String className;

        Entry(String sourceTag, String parseTag, String className) {
            this.sourceTag = sourceTag;
            this.parseTag = parseTag;
            this.className = className;
        }
    }

    private static final Map<String, Entry> bySourceTag = new ConcurrentHashMap<>();

    private ValueCache() {
    }

    public static void register(Context context, String sourceTag, String parseTag, String className) {
        if (TextUtils.isEmpty(className)) {
            return;
        }
        Entry entry = new Entry(sourceTag, parseTag, className);
        bySourceTag.put(className, entry);
        bySourceTag.put(className.substring(className.lastIndexOf('.') + 1), entry);
        if (!TextUtils.isEmpty(parseTag)) {
            bySourceTag.put(parseTag, entry);
        }
        if (!TextUtils.isEmpty(sourceTag)) {
            bySourceTag.put(sourceTag, entry);
        }
    }

    @Nullable
    public static Entry get(String sourceTag) {
        return sourceTag == null ? null : bySourceTag.get(sourceTag);
    }

    public static boolean isRegistered(String sourceTag) {
        return get(sourceTag) != null;
    }

    /** Every registered adapter once. */
    public static List<Entry> all() {
        List<Entry> entries = new ArrayList<>();
        for (Entry entry : bySourceTag.values()) {
            if (!entries.contains(entry)) {
                entries.add(entry);
            }
        }
        return entries;
    }

    // The strategy cache's generation (its mapper, ValueCacheParser): one group of books.
    public final java.util.List<app.library.model.Book> books = new java.util.ArrayList<>();

    public ValueCache(java.util.List<app.library.model.Book> books) {
        if (books != null) {
            this.books.addAll(books);
        }
    }

    public java.util.List<app.library.model.Book> getBooks() {
        return books;
    }
}
