package app.editor.layers.main.data.filter.item.model;

/** A colour filter of a layer sticker, kept by source id; the sticker's filter holder carries it. */
public class LayerStickerFilter {
}
