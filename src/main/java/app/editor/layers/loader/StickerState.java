package app.editor.layers.loader;

import app.studio.core.ui.cutout.app.CutoutStep;

/** Creates the cut step of a cutout edit page. */
public class StickerState {
    /** Whether the template screens open in edit mode (their tab strip and material strip). */
    public static boolean open;

    public static boolean isOpen() {
        return open;
    }

    /** What the page reports its saves under: the sub page, the entry path and title, the material's name and id, when and how often. */
    public String type;
    public String path;
    public String title;
    public String name;
    public String id;
    public String time;
    public String extra;
    public String count;
    /** A layer step of the cutout edit page's history: 1 added, 2 flipped, 3 deleted; its layer and node. */
    public int kind;
    public int index;
    public app.drawing.erase.LayerGroup layer;
    public app.ui.data.ScreenNode node;
    public app.ads.camera.module.sticker.layer.PictureLayer picture;

    public static StickerState create(app.ads.camera.module.cutout.edit.CutoutEditHistory history,
                                      app.drawing.erase.LayerGroup layer, app.ui.data.ScreenNode node, int kind) {
        StickerState state = new StickerState();
        state.index = history.undoStack.size();
        state.layer = layer;
        state.node = node;
        state.kind = kind;
        return state;
    }

    public static StickerState flip(app.ads.camera.module.cutout.edit.CutoutEditHistory history,
                                    app.drawing.erase.LayerGroup layer,
                                    app.ads.camera.module.sticker.layer.PictureLayer picture, LayerManager manager) {
        StickerState state = create(history, layer, null, 2);
        state.picture = picture;
        return state;
    }

    public static StickerState show(app.ads.camera.module.cutout.edit.CutoutEditHistory history, LayerManager manager,
                                    app.drawing.erase.LayerGroup layer, app.ui.data.ScreenNode node) {
        return create(history, layer, node, 3);
    }

    /** The key of the layer the studio editor's current background mask stands under. */
    public String currentKey;

    public String getCurrentKey() {
        return currentKey;
    }

    public CutoutStep createPage() {
        return new CutoutStep();
    }

    /** The download state of a template that is ready (its files are in place). */
    public static final int STATUS = 2;
    public app.cutout.edit.tool.EditTool tool;

    /** The cutout edit page's tool, made once. */
    public app.cutout.edit.tool.EditTool get() {
        if (tool == null) {
            tool = new app.cutout.edit.tool.EditTool();
        }
        return tool;
    }

    /** The cutout editor's bottom bar margin: the height of the system navigation bar, 0 where there is none. */
    public static int getBottomMargin(android.content.Context context) {
        android.content.res.Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
