package app.cutout.core.ui.layer.model;

/** A cutout sticker's picture layer; its image holds the bitmap. */
public class Picture extends Layer2 {
    public final Layer2 image = new Layer2();

    public Layer2 getImage() {
        return image;
    }
}
