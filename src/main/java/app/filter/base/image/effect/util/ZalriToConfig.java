package app.filter.base.image.effect.util;

import android.content.Context;

import app.edit.core.engine.FilterPreset;
import app.filter.base.image.effect.util.core.ImageFilter;

/** The picture filters by id: id 0 is the original picture (no filter). */
public final class ZalriToConfig {
    public static final ZalriToConfig instance = new ZalriToConfig();

    /** One filter: its id and its colour preset. */
    public static final class Entry {
        public final int value;
        public final FilterPreset preset;

        Entry(int value, FilterPreset preset) {
            this.value = value;
            this.preset = preset;
        }
    }

    public final Entry[] entries;

    private ZalriToConfig() {
        FilterPreset[] presets = FilterPreset.values();
        entries = new Entry[presets.length];
        for (int i = 0; i < presets.length; i++) {
            entries[i] = new Entry(presets[i].ordinal(), presets[i]);
        }
    }

    /** The "no filter" entry. */
    public Entry defaults() {
        return entries[FilterPreset.ORIGINAL.ordinal()];
    }

    /** The id of the filter named {@code key} (a preset key); the default id for an unknown key. */
    public int idOf(String key) {
        return FilterPreset.byKey(key).ordinal();
    }

    /** A new filter for {@code id}; an unknown id gives the original picture. */
    public ImageFilter filter(Context context, int id) {
        Entry entry = id >= 0 && id < entries.length ? entries[id] : defaults();
        return new ImageFilter(entry.preset.matrix);
    }
}
