package app.ads.camera.module.graffiti.cutout.data;

/** The item the page edits now: type 1 a background, 4 a sticker, any other a cutout. */
public class EditPageItem {
    public int type;
}
