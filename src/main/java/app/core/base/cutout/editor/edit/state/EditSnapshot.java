package app.core.base.cutout.editor.edit.state;

import java.util.ArrayList;
import java.util.List;

import app.core.base.cutout.editor.presenter.LayerPresenter;
import app.core.base.cutout.resource.online.data.model.MaterialItem;
import app.drawing.erase.BaseLayer;

/** What the edit's undo records: the layers as last synced, the material chosen, whether the blur changed. */
public class EditSnapshot {
    public final List<BaseLayer> layers = new ArrayList<>();
    public MaterialItem material;
    public boolean changed;

    public void sync(List<BaseLayer> current, LayerPresenter presenter) {
        layers.clear();
        layers.addAll(current);
    }

    public void setMaterial(MaterialItem material) {
        this.material = material;
    }
}
