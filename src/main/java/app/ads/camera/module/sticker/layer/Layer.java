package app.ads.camera.module.sticker.layer;

/** A layer of the cutout editor's sticker surface. */
public class Layer {
}
