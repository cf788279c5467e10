package app.adkit.camera.camera.camera.item;

/** A downloadable material of the edit page; a locked one needs unlocking before the edit is saved. */
public class MaterialItem {
    public int id;
    public boolean locked;
}
