package app.editor.layers.core.sticker.template.listener;

/** Told when the sticker layer registry's layers changed. */
public interface NetworkException {
    void onChanged();
}
