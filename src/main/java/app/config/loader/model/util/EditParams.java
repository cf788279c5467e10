package app.config.loader.model.util;

/** How the editor is opened: the page it is opened from and the editing mode. */
public final class EditParams {
    public String fromSource;
    public int mode;
}
