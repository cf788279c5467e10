package app.ui.watermark.list.panel.util;

import app.ui.base2.ScreenContract;
import app.ui.base2.ScreenInfo;
import app.ui.data.ScreenNode;

/** Turns a screen node into the screen that shows it, and into that screen's row info. */
public interface ScreenNodeConverter {
    ScreenContract convert(ScreenNode node);

    ScreenInfo convertInfo(ScreenNode node);
}
