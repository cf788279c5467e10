package app.engine.studio.callback.panel;

/** The studio editor's render engine. */
public class EditorEngine {
}
