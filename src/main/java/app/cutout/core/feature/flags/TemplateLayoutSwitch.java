package app.cutout.core.feature.flags;

import app.cache7.CacheSync;

/** Whether the studio's template layouts are on (the "cutout_template_layout" setting, on by default). */
public final class TemplateLayoutSwitch {
    private TemplateLayoutSwitch() {
    }

    public static boolean isEnabled() {
        return CacheSync.getInt("cutout_template_layout", 1) == 1;
    }
}
