package app.photo.base.edit.state;

import app.blend.settings.LayerBlendSettings;
import app.blend.settings.PickerValues;
import app.model.edit.FilterBean;
import app.photo.base.edit.layer.bounds.LayerOutBounds;
import app.shadow.model.ShadowParams;
import app.text.core.model.style.bean.TextItem;
import sdk.internal.data.net.api.model.ImageAdjustParams;

/**
 * The edit state of one layer as a saved sticker describes it: its raw sticker type and flag, its
 * file path and id, lock and flip, and its adjust, bounds, blend, text, overlay, filter and blur.
 */
public class SavedStickerLayerState {
    public boolean valid;
    public int flag;
    public int type;
    public String path;
    public String id;
    public boolean locked;
    public boolean flipH;
    public ImageAdjustParams adjust;
    public LayerOutBounds outRect;
    /** The picture the template layer shows on the cutout edit page. */
    public app.ads.camera.module.cutout.source.LayerImageSource request;
    public PickerValues blend;
    public TextItem text;
    public LayerBlendSettings overlay;
    public FilterBean filter;
    public ShadowParams blur;
}
