package app.photo.editor.core.screen;

/** Host of the editor's screens. */
public class ScreenHost {
    /** A screen the host shows. */
    public interface Screen {
    }
}
