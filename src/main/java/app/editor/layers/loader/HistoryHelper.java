package app.editor.layers.loader;

/** The cutout editor's edit history. */
public class HistoryHelper {
}
