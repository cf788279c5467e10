package app.camera.preview;

import app.blend.settings.LayerBlendSettings;
import sdk.internal.data.net.api.model.FilterSettings;

/**
 * The element one layer of the editor shows: its kind and mode, the text it carries, its file and
 * cache key, and the settings drawn with it (blend, colour, flip).
 */
public class EditorLayerElement extends app.studio.photo.edit.element.CanvasElementState {
    public int type;
    public int mode;
    /** The element's source id (the key of its colour filter in the layer editor). */
    public String id;
    /** The element's name as the mask editor shows it. */
    public String label;

    /** The element's settings now, as a copy another layer can take. */
    public EditorLayerElement currentItem() {
        return copy();
    }

    /** Takes the mask shape's file as the element's picture. */
    public void addFromItem(app.editor.sticker.ui.resource.shape.remote.item.RemoteItem item) {
        if (item != null) {
            path = item.mode();
        }
    }
    public String text;
    public String path;
    public String cacheKey;
    public String thumbPath;
    public boolean flipped;
    public boolean mirrored;
    public boolean enabled = true;
    /** The material the element uses; a locked one blocks the edit page's save. */
    public app.ads.camera.module.model.EditMaterial context;
    public LayerBlendSettings blendSettings;
    // The studio editor's sticker settings: its blend, picture file and lock.
    public LayerBlendSettings blend;
    public String imagePath;
    public boolean locked;
    public FilterSettings maskSource;
    public FilterSettings filterContext;
    public FilterSettings colorContext;
    public android.graphics.Bitmap maskContext;
    public android.graphics.Shader shaderContext;
    /** The background's style, pattern and colour (the cutout edit page's background element). */
    public app.studio.core.ui.background.BackgroundStyle style;
    public app.framework.core.core.core.model.BackgroundPattern pattern;
    public app.studio.core.ui.cutout.edit.color.ColorInfo colorInfo;
    /** The element's state in the operation list (1: the original, unedited). */
    public int state;
    /** The filter the element is drawn with, its alpha and, for a group, the group's filter. */
    public app.model.edit.FilterBean filter;
    public app.model.edit.FilterBean groupFilter;
    /** What the element shows, as the layers editor compares it. */
    public app.common.core.core.core.model.StyleKey key;

    public app.model.edit.FilterBean getGroupFilter() {
        return groupFilter;
    }

    public EditorLayerElement() {
    }

    public EditorLayerElement(String text) {
        this.text = text;
    }

    /** A copy whose settings can change without touching this element. */
    public EditorLayerElement copy() {
        EditorLayerElement copy = new EditorLayerElement();
        copyTo(copy);
        copy.type = type;
        copy.mode = mode;
        copy.text = text;
        copy.path = path;
        copy.cacheKey = cacheKey;
        copy.thumbPath = thumbPath;
        copy.flipped = flipped;
        copy.mirrored = mirrored;
        copy.enabled = enabled;
        copy.blendSettings = blendSettings == null ? null : blendSettings.copy();
        copy.maskSource = maskSource == null ? null : maskSource.copy();
        copy.filterContext = filterContext == null ? null : filterContext.copy();
        copy.colorContext = colorContext == null ? null : colorContext.copy();
        copy.maskContext = maskContext;
        copy.shaderContext = shaderContext;
        copy.filter = filter;
        copy.alpha = alpha;
        copy.groupFilter = groupFilter;
        copy.key = key;
        copy.id = id;
        return copy;
    }

    /** The element's picture, read from its file. */
    public android.graphics.Bitmap getBitmap() {
        return path == null ? null : android.graphics.BitmapFactory.decodeFile(path);
    }

    /** The element's preview, read from its thumbnail file. */
    public android.graphics.Bitmap getPreview() {
        return thumbPath == null ? null : android.graphics.BitmapFactory.decodeFile(thumbPath);
    }

    // What the sticker canvas (app.widget.act) keeps on its background element and reads on a layer's.
    public String bitmapCacheKey;
    public app.sticker.layer.EditRendererBean editRendererBean;
    public app.model.edit.FilterBean filterBean;
    public app.gpu.image.filter.core.types.FilterTypeHolder filterType;
    public app.shadow.ui.adapter.WatermarkBean watermark;
    public int elementType;
    public int maskType;
    public int kind;
    public int mainFlag;
    public int typeCode;
    public int shapeType;

    /** The element's name, as the doodle cutout page records its layers by. */
    public String name;
    /** The effect the cutout page's effect panel put on the element. */
    public app.core.base.cutout.editor.edit.effect.EffectParams effectParams;
    /** The cutout edit page's status of the element (1: the original, reset to 0 on a copy). */
    public int status;

    public String getId() {
        return id;
    }

    /** Takes the edit settings back from the info saved for the layer; a null one changes nothing. */
    public void bind(EditorLayerElement saved) {
        if (saved == null) {
            return;
        }
        blendSettings = saved.blendSettings;
        filterContext = saved.filterContext;
        colorContext = saved.colorContext;
        filter = saved.filter;
        alpha = saved.alpha;
        flipped = saved.flipped;
        mirrored = saved.mirrored;
    }

    public void setWatermark(app.shadow.ui.adapter.WatermarkBean watermark) {
        this.watermark = watermark;
    }

    public app.shadow.model.ShadowParams shadow;

    public static int getScreenWidth(android.content.Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // The background element's guide settings (the cutout page's background, app.widget.StickerBackgroundView2).
    public String guideImage;
    public String blurGuideView;
    public boolean blurryVisible;

    /** Back to a plain element: the guide and edits dropped. */
    public void reset() {
        guideImage = null;
        blurGuideView = null;
        blurryVisible = false;
        editRendererBean = null;
        filterBean = null;
        shadow = null;
    }

    // The cutout page's background element: the request and crop it shows, its source file and flag.
    public app.ads.camera.module.cutout.source.LayerImageSource request;
    public int flag;
    public String source;
    public app.cutout.graffiti.page.CropItem cropItem;

    // The background element's error note (app.widget.StickerBackgroundView).
    public String message;
    public EditorLayerElement errorInfo;

    /** The element's error note, made on first use and kept. */
    public EditorLayerElement getErrorInfo() {
        if (errorInfo == null) {
            errorInfo = new EditorLayerElement();
        }
        return errorInfo;
    }

    /** The element's stored place among the layers. */
    public int layerIndex;

    public int getIndex() {
        return layerIndex;
    }

    /** The layer kind of the element and the material it was made with, as a template config saves them. */
    public int layerType;
    public app.photo.editor.main.model.LayerMaterial material;

    public int getType() {
        return type;
    }
}
