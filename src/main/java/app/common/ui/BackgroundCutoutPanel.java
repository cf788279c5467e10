package app.common.ui;

/** A panel of the studio's background cutout (the background tabs, the sticker list). */
public interface BackgroundCutoutPanel {
}
