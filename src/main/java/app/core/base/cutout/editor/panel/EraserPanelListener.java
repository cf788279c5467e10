package app.core.base.cutout.editor.panel;

/** The eraser panel's listener. */
public interface EraserPanelListener {
    void close();

    void setPenSize(int penSize);

    void undo();

    void redo();

    void setPen(int penTool);

    void apply();
}
