package app.photo.core.studio.edit.panel;

import app.blend.settings.LayerBlendSettings;
import app.photo.core.studio.effects.data.items.entry.StudioEffectEntry;
import app.resource.style.LayerSourceStyle;

/** The effect panel's edit: shown, an effect picked or previewed, its blend changed, applied, cancelled or closed. */
public interface EffectPanelCallback {
    void close();

    void onShow();

    String getEffectPath();

    void onSelected(String path, LayerSourceStyle style);

    void onBlendChanged(LayerBlendSettings blendSettings);

    LayerBlendSettings getSession();

    void onApply();

    void onCancel();

    void onPreview(StudioEffectEntry ctx);
}
