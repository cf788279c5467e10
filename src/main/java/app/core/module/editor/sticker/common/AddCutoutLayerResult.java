package app.core.module.editor.sticker.common;

import app.core.module.editor.layer.item.ModuleCutoutSticker;

/** The result of adding a cutout layer: the layer and the id of the style it was given. */
public class AddCutoutLayerResult {
    public ModuleCutoutSticker sticker;
    public int resultId;

    public static AddCutoutLayerResult createResult(ModuleCutoutSticker sticker, int resultId) {
        AddCutoutLayerResult result = new AddCutoutLayerResult();
        result.sticker = sticker;
        result.resultId = resultId;
        return result;
    }
}
