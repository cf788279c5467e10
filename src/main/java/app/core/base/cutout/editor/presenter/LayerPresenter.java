package app.core.base.cutout.editor.presenter;

import java.util.ArrayList;
import java.util.List;

import app.drawing.erase.BaseLayer;
import app.lib.model.EditParams;

/** The layer list of the page and the params it is bound to. */
public class LayerPresenter {
    public final List<BaseLayer> layers = new ArrayList<>();
    public EditParams params;

    public void bind(EditParams params) {
        this.params = params;
    }

    public List<BaseLayer> getLayers() {
        return layers;
    }
}
