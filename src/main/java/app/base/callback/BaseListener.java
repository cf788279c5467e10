package app.base.callback;

/** What every editor panel asks of the editor: close the panel. */
public interface BaseListener {
    void close();
}
