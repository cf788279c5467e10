package app.core.module.editor.layer.item;

/** The inner picture of a cutout sticker: its edit (erase) state. */
public class InnerPictureEditState {
    public boolean editing;
    public boolean edited;

    public void clearEdit() {
        edited = false;
    }

    public void resetEditMode() {
        editing = false;
    }
}
