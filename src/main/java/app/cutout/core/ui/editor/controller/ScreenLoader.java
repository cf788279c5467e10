package app.cutout.core.ui.editor.controller;

/** Loads the editor's screen for a source image; disabled while a tool mode owns the screen. */
public class ScreenLoader {
    public String source;
    public boolean enabled = true;

    public void bind(String source) {
        this.source = source;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
