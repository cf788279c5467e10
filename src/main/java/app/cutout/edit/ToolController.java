package app.cutout.edit;

/** A tool of the cutout editor that is open over the page. */
public interface ToolController {
    void dismiss();

    /** Opens the cut tool over the page, for a result under the request code. */
    static void launch(android.app.Activity activity, int requestCode) {
        activity.startActivityForResult(new android.content.Intent(activity, app.widget.CutoutEditActivity.class),
                requestCode);
    }
}
