package app.core.main.feature.sticker.layer;

public class StickerLayer {
}
