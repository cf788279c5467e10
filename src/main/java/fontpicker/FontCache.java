/*
 * Loads typefaces from the app's files/fonts directory and keeps up to 16 of them in a
 * process-wide LruCache keyed by file name. Repeated binds of the same font therefore reuse one
 * Typeface.
 */
package fontpicker;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.LruCache;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FontCache {
    public static final FontResourceLoader Companion = new FontResourceLoader(null);
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    public static final LruCache getCache() {
        return cache;
    }

    public static final class FontResourceLoader {
        public FontResourceLoader() {}

        // 从应用私有目录 files/fonts 加载字体, 并缓存结果
        public final Typeface loadTypeface(Context context, String fontName) {
            Intrinsics.checkNotNullParameter(context, "context");
            // A null or empty name returns null without touching the cache.
            if (TextUtils.isEmpty(fontName)) {
                return null;
            }
            Typeface typeface = (Typeface) FontCache.getCache().get(fontName);
            if (typeface == null) {
                try {
                    // For example, "Roboto.ttf" is read from <filesDir>/fonts/Roboto.ttf. A
                    // failure returns null and caches nothing, so the next call tries again.
                    typeface = Typeface.createFromFile(context.getFilesDir().getPath() + "/fonts/" + fontName);
                } catch (Exception e) {
                    return null;
                }
                FontCache.getCache().put(fontName, typeface);
            }
            return typeface;
        }

        public final void clearCache() {
            // Drops every cached Typeface, so later loads read the files again.
            FontCache.getCache().evictAll();
        }

        public FontResourceLoader(DefaultConstructorMarker marker) {
            this();
        }
    }
}
