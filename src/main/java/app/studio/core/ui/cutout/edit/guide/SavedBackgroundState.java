package app.studio.core.ui.cutout.edit.guide;

import app.framework.core.core.core.model.BackgroundPattern;
import app.studio.core.ui.background.BackgroundStyle;
import app.studio.core.ui.cutout.edit.color.ColorInfo;

/** A saved layer state: the background settings it restores (each null where it keeps the current one). */
public class SavedBackgroundState {
    public final Settings settings = new Settings();

    public static class Settings {
        public BackgroundStyle style;
        public BackgroundPattern pattern;
        public ColorInfo colorInfo;
    }
}
