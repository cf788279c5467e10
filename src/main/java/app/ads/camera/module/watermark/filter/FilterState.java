package app.ads.camera.module.watermark.filter;

import java.util.List;
import java.util.Map;

/** A fun effect's two choice lists by key: the options (a face that checks) and the subtitles (one that does not). */
public final class FilterState {
    private final Map<String, List<FunEffectChoice>> options;
    private final Map<String, List<FunEffectChoice>> subtitles;

    public FilterState(Map<String, List<FunEffectChoice>> options, Map<String, List<FunEffectChoice>> subtitles) {
        this.options = options;
        this.subtitles = subtitles;
    }

    public Map<String, List<FunEffectChoice>> getOptions() {
        return options;
    }

    public Map<String, List<FunEffectChoice>> getSubtitles() {
        return subtitles;
    }
}
