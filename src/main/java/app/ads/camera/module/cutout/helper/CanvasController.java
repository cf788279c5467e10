package app.ads.camera.module.cutout.helper;

/** The page's canvas: its session and the delegate its edits go to. */
public class CanvasController {
    public final EditorSession session;
    public EditDelegate delegate;

    public CanvasController(EditorSession session) {
        this.session = session;
    }

    public void setDelegate(EditDelegate delegate) {
        this.delegate = delegate;
    }
}
