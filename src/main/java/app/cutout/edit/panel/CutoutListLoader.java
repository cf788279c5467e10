package app.cutout.edit.panel;

/** The cutout list's loader, whose status the editor keeps (0: loaded). */
public class CutoutListLoader {
}
