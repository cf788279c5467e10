package app.editor.camera.module.cutout.panel.sticker;

import app.ui.base2.BaseScreen;
import app.ui.screen.ScreenMarker;

/** The sticker panel of the cutout editor (entry 22024). */
public class CutoutStickerPanel extends BaseScreen<ScreenMarker> {
}
