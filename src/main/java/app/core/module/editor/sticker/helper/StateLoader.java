package app.core.module.editor.sticker.helper;

import java.util.ArrayList;
import java.util.List;

import app.core.module.editor.sticker.common.AddCutoutLayerResult;
import app.drawing.erase.BaseLayer;
import app.sticker.background.config.TemplateItem;

/** The editor's saved state: the pending template, the layers' snapshot and the added results. */
public class StateLoader {
    public TemplateItem template;
    public List<BaseLayer> snapshot = new ArrayList<>();
    public int snapshotCount;
    public final List<AddCutoutLayerResult> results = new ArrayList<>();

    public void setPendingItem(TemplateItem item) {
        template = item;
    }

    public TemplateItem getTemplate() {
        return template;
    }

    public void snapshot(List<BaseLayer> layers, StickerLayoutHelper helper) {
        snapshot = new ArrayList<>(layers);
        snapshotCount = helper != null ? helper.getCount() : layers.size();
    }

    public void addResult(AddCutoutLayerResult result) {
        results.add(result);
    }
}
