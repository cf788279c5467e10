package app.editor.layers.core.sticker.template.listener;

/** Told when the sticker layer registry's layers changed. */
public interface LayersChangedListener {
    void onChanged();
}
