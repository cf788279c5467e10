package app.core.base.cutout.editor.presenter;

import app.core.base.cutout.editor.edit.state.EditSnapshot;
import app.core.base.cutout.resource.online.data.model.MaterialItem;
import app.lib.model.EditParams;
import app.lib.panel.PanelController;
import app.widget.StickerEditView;

/** The text panel's state: the view it edits on, the style chosen and the text. */
public class StickerPresenter {
    public StickerEditView view;
    public PanelController panels;
    public LayerPresenter layers;
    public EditParams params;
    public int selected = -1;
    public MaterialItem item;
    public String text;

    public void attach(StickerEditView view, PanelController panels, LayerPresenter layers) {
        this.view = view;
        this.panels = panels;
        this.layers = layers;
    }

    public void setParams(EditParams params) {
        this.params = params;
    }

    public void select(int index) {
        selected = index;
    }

    public int getSelected() {
        return selected;
    }

    public void apply(MaterialItem item, String text) {
        this.item = item;
        this.text = text;
    }

    /** The text stays: the undo records the material it was made with. */
    public void commit(EditSnapshot recorder) {
        recorder.setMaterial(item);
    }

    public String getText() {
        return text;
    }

    public void cancel() {
        item = null;
        text = null;
    }
}
