package app.editor.core.ui.state;

import app.blend.settings.LayerBlendSettings;
import app.model.edit.FilterBean;
import app.shadow.model.ShadowParams;
import app.sticker.layer.EditRendererBean;

/** The edits a layer carries (render settings, blend, filter, shadow), and a copy of them kept to go back to. */
public class LayerEditState {
    public EditRendererBean renderBean;
    public LayerBlendSettings blend;
    public FilterBean filter;
    public ShadowParams shadow;
    /** Whether the shadow is on (the shadow edit's switch). */
    public boolean enabled = true;

    public LayerEditState copy() {
        LayerEditState copy = new LayerEditState();
        copy.renderBean = renderBean;
        copy.blend = blend;
        copy.filter = filter;
        copy.shadow = shadow;
        copy.enabled = enabled;
        return copy;
    }
}
