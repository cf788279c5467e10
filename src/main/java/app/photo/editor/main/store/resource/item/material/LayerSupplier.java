package app.photo.editor.main.store.resource.item.material;

/** A sticker material's layer kind (the sticker {@code Layer2} kinds implement it). */
public interface LayerSupplier {
}
