package app.photo.core.studio.edit.panel;

import app.blend.settings.LayerBlendSettings;

/** A blend edit of the studio editor's panel: shown, changed, applied or closed. */
public interface BlendEditSession {
    void close();

    void onBlendChanged(LayerBlendSettings blendSettings);

    /** The blend the panel starts from. */
    LayerBlendSettings getSession();

    void onApply();

    /** The panel was opened on the handed layer. */
    void onDismiss();

    /** Opens the panel. */
    void run();
}
