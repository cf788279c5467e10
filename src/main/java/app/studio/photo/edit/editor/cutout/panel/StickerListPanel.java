package app.studio.photo.edit.editor.cutout.panel;

import app.common.ui.BackgroundCutoutPanel;

/** The sticker list panel of the studio's background cutout. */
public class StickerListPanel implements BackgroundCutoutPanel {
}
