package app.ads.camera.module.cutout.edit.record;

/** The cutout edit page's record of the edit. */
public class EditRecord {
}
