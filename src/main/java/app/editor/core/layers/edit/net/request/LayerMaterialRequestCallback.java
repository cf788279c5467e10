package app.editor.core.layers.edit.net.request;

/** Hears how a layer material's request ended. */
public interface LayerMaterialRequestCallback {
}
