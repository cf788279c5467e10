package app.cutout.edit;

/** A tool of the cutout editor that is open over the page. */
public interface ToolController {
    void dismiss();
}
