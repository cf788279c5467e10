package app.cutout.edit;

import java.util.List;

import app.camera.preview.EditorLayerElement;
import app.core.base.cutout.editor.presenter.LayerPresenter;
import app.drawing.erase.BaseLayer;

/** The cutout page's main panel listener: the layers, the background and the page's buttons. */
public interface CutoutPageListener {
    void onShow();

    void onSticker(BaseLayer layer);

    void shareAction();

    void openEditPanel();

    EditorLayerElement getBottom();

    LayerPresenter getPresenter();

    void onLayer(BaseLayer layer);

    void clearEdit();

    void onCutout(BaseLayer layer);

    void save();

    void cancel();

    List<BaseLayer> getList();

    void openDefaultPanel();

    void close();
}
