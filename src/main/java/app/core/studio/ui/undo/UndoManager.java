package app.core.studio.ui.undo;

/** The studio editor's undo manager. */
public class UndoManager {
}
