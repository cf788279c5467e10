package app.ads.camera.module.watermark.filter;

import java.util.List;
import java.util.Map;

/** A fun effect's two choice lists by key: the options (a face that checks) and the subtitles (one that does not). */
public final class FilterState {
    private final Map<String, List<TapItem>> options;
    private final Map<String, List<TapItem>> subtitles;

    public FilterState(Map<String, List<TapItem>> options, Map<String, List<TapItem>> subtitles) {
        this.options = options;
        this.subtitles = subtitles;
    }

    public Map<String, List<TapItem>> getOptions() {
        return options;
    }

    public Map<String, List<TapItem>> getSubtitles() {
        return subtitles;
    }
}
