package app.core.base.cutout.editor.presenter;

/** The page's export: mode 0 share, 1 save; the last one asked. */
public class ExportPresenter {
    public int mode = -1;

    public void start(int mode) {
        this.mode = mode;
    }
}
