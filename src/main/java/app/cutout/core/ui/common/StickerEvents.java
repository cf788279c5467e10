package app.cutout.core.ui.common;

/** Events of the sticker canvas that an editor panel listens to. */
public class StickerEvents {
    public interface Listener {
    }
}
