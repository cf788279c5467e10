package photo.watermark;

import com.mmxjandroid.txcameracts.R;

/** Texts of the effect preview pages (the choices, the title and the tip). */
public final class ResourceKeys {
    public static final int preview_select_women_to_younger = R.string.preview_select_women_to_younger;
    public static final int preview_select_women_to_old = R.string.preview_select_women_to_old;
    public static final int preview_select_men_to_younger = R.string.preview_select_men_to_younger;
    public static final int preview_select_men_to_old = R.string.preview_select_men_to_old;
    public static final int preview_select_old_to_young_tips = R.string.preview_select_old_to_young_tips;
    public static final int preview_select_title_old_to_young = R.string.preview_select_title_old_to_young;

    private ResourceKeys() {
    }
}
