package app.photo.editor.main.model;

/** A material a layer was made with, kept with the layer when a template config saves it. */
public class LayerMaterial {
}
