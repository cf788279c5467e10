package app.cutout.edit;

/** Hears the cutout edit page's tools. */
public interface EditToolListener {
}
