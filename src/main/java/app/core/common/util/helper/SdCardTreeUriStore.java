package app.core.common.util.helper;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.List;

import app.cache.util.AppFacade;

/**
 * The SD-card folder the user granted for saving pictures: which document-tree URIs qualify, and
 * the granted one, kept in preferences.
 */
public final class SdCardTreeUriStore {
    public static final String PREFS = "sd_card_storage";
    public static final String KEY_TREE_URI = "tree_uri";

    private SdCardTreeUriStore() {
    }

    /** A document-tree URI for the root of a removable volume (not the primary storage). */
    public static boolean isValidTreeUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2 || !"tree".equals(segments.get(0))) {
            return false;
        }
        String[] parts = DocumentsContract.getTreeDocumentId(uri).split(":");
        return parts.length == 1 && !"primary".equalsIgnoreCase(parts[0]);
    }

    public static void saveTreeUri(String uri) {
        prefs().edit().putString(KEY_TREE_URI, uri).apply();
    }

    /** The granted tree URI, or null when none was saved. */
    public static String getTreeUri() {
        return prefs().getString(KEY_TREE_URI, null);
    }

    private static android.content.SharedPreferences prefs() {
        return AppFacade.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
