package app.imagecache.util;

import android.content.Context;

import java.io.InputStream;
import java.util.Scanner;

import app.cache.core.style.PageAdFormat;

/** The page loader's stored strategy texts: a saved one by key, or an ad style's built-in one (assets). */
public final class ConfigStore {
    private ConfigStore() {
    }

    public static String getValue(Context context, String name, String key) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }

    public static String getStyleValue(Context context, PageAdFormat adStyle) {
        if (adStyle == null) {
            return null;
        }
        try (InputStream in = context.getAssets().open("strategy/" + adStyle.name + ".json");
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
