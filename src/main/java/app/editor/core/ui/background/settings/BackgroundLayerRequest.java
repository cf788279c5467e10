package app.editor.core.ui.background.settings;

/** The background request: whether the applied background layer is on. */
public class BackgroundLayerRequest {
    public boolean value;
}
