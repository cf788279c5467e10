package app.core.base.cutout.editor.panel;

/** The configuration panel's listener. */
public interface ConfigPanelListener {
    void close();

    void apply();

    void onShow();
}
