package app.common.context;

/**
 * The cutout editor's data context: the one a loader carries and the editor applies; its layers are
 * looked up by it (`LayerManager.findLayer`).
 */
public class CutoutEditorContext {
}
