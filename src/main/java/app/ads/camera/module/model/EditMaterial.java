package app.ads.camera.module.model;

/** The material an edit uses: mode 0 a cutout sticker, any other mode a material item. */
public class EditMaterial {
    public int id;
    public int mode;
}
