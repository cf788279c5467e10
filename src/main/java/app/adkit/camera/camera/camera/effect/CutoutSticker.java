package app.adkit.camera.camera.camera.effect;

/** A cutout sticker material; a locked one needs unlocking before the edit is saved. */
public class CutoutSticker {
    public int id;
    public boolean locked;
}
