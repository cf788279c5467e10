package app.editor.core.feature.puzzle.data;

import java.util.ArrayList;
import java.util.List;

/** The collage editor's backgrounds, one list shared by its screens: each one's key, title and thumbnail. */
public final class BackgroundDataSource {
    private static final BackgroundDataSource INSTANCE = new BackgroundDataSource();

    public final List<String> keys = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public final List<String> thumbUrls = new ArrayList<>();

    public static BackgroundDataSource getInstance() {
        return INSTANCE;
    }

    public int getCount() {
        return keys.size();
    }

    public String getKey(int position) {
        return keys.get(position);
    }

    public String getTitle(int position) {
        return titles.get(position);
    }

    public String getThumbUrl(int position) {
        return thumbUrls.get(position);
    }
}
