package app.ads.camera.module.cutout.presenter;

import java.util.List;

import app.ads.camera.module.sticker.bean.TemplateCutoutLayer;
import app.editor.layers.loader.LayerManager;

/** What the added-template screen asks of its host: the layers made so far and its button taps. */
public interface TemplateLayerListHost {
    void onNextClick();

    void onConfirm();

    void onShow();

    /** The template category the new layers are added under; null when none is chosen. */
    String getCategory();

    List<TemplateCutoutLayer> getLayers();

    LayerManager getLayerManager();

    void onAddClick();

    void onItemClick(TemplateCutoutLayer layer);

    void onMoreClick();

    void onSecondAdd();

    void onSecondItem(TemplateCutoutLayer layer);

    void onThirdAdd();

    void onThirdItem(TemplateCutoutLayer layer);
}
