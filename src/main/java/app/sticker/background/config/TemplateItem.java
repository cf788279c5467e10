package app.sticker.background.config;

import android.graphics.Bitmap;

import java.util.List;

import app.model.edit.BackgroundLayer;
import app.model.edit.StickerItem;
import app.ui.data.ScreenNode;

/**
 * Template list entry holding a thumbnail, its sticker items, a background layer and the selection
 * state.
 */
public class TemplateItem {
    public Bitmap thumbnail;
    /** What a template save (TemplateCache.saveTemplate) writes: its preview, config and layers, and where its zip went. */
    public app.camera.editor.feature.ui.layers.data.context.SourceTemplate context;
    public String zipPath;
    public Bitmap preview;
    public String configJson;
    public BackgroundLayer background;
    public List<StickerItem> stickers;
    public List<StickerItem> items;
    public String title;
    public String label;
    public BackgroundLayer layer;
    public boolean selected = false;

    public ScreenNode node;
    public int count = 0;

    /** True when the template names no resource outside its own files (TemplateParser). */
    public boolean valid;
    /** The template material this one was downloaded and unpacked from (TemplateDownloader). */
    public app.core.face.resource.material.entity.EventTracker.sticker.AppContext2 item;
    /** The same material, as the cutout edit page's template events read it. */
    public app.core.face.resource.material.entity.EventTracker.sticker.AppContext2 info;
    /** A paid template: the edit page opens the unlock page instead of loading it. */
    public boolean locked;
    /** Set when the template was already offered, so it is not offered again. */
    public boolean notified;
    /** The template's own picture, used as the mask when the template is applied as a mask. */
    public Bitmap thumb;
    public Layout layoutInfo = new Layout();

    /** The layout of the template on the edit page: its preview picture. */
    public static class Layout {
        public Bitmap thumb;
    }

    /** Opens the page that unlocks paid templates (the VIP page), telling it where it was opened from. */
    public static void openPage(android.content.Context context, String from) {
        com.bramerel.edit.free.vip.VipBuyActivity.start(context, from);
    }

    @Override
    public String toString() {
        // Keeps the default Object identity string.
        return super.toString();
    }

    /** The template's download state, as the module cutout editor compares it with StickerState.STATUS. */
    public int status;

    public int getStatus() {
        return status;
    }

    /** The template's name (its title). */
    public String getName() {
        return title;
    }
}
