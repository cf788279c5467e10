package app.editor.layers.main.actions.event.request;

/** Hears that the layer editor's list of entries changed. */
public interface EntryListChangeListener {
    void notifyChanged();
}
