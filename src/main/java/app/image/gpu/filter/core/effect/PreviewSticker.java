package app.image.gpu.filter.core.effect;

/** A sticker the camera preview shows over the picture (the renderer hands it on to its sticker task). */
public class PreviewSticker {
}
