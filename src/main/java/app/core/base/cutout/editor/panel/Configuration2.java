package app.core.base.cutout.editor.panel;

/** The configuration panel's listener. */
public interface Configuration2 {
    void close();

    void apply();

    void onShow();
}
