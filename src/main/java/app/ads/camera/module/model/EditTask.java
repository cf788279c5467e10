package app.ads.camera.module.model;

/** The page's current edit: whether it is turned off and the material it uses. */
public class EditTask {
    public boolean disabled;
    public EditMaterial context;
}
