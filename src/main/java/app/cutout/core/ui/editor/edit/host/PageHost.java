package app.cutout.core.ui.editor.edit.host;

/** The page the cutout editor shows after its delayed check. */
public interface PageHost {
    void show();
}
