package app.template.node;

import app.camera.preview.EditorLayerElement;
import app.editor.layers.loader.NavigationHistory;
import app.layout.node.BackgroundState;

/** A background step in the edit history: the background as it was before the step. */
public class TemplateNode {
    public BackgroundState background;

    /** The history's present background. */
    public static TemplateNode fromHistory(NavigationHistory history) {
        TemplateNode node = new TemplateNode();
        node.background = history.current == null ? null : history.current.build();
        return node;
    }

    /** Records the present background, then shows the element with the present background's layer. */
    public static TemplateNode createDisplayLayer(NavigationHistory history, EditorLayerElement display) {
        TemplateNode node = fromHistory(history);
        history.current = BackgroundState.loadPair(display, history.current == null ? null : history.current.layer).build();
        return node;
    }

    /** Records the present background, then shows the element alone. */
    public static TemplateNode createDisplayNode(NavigationHistory history, EditorLayerElement display) {
        TemplateNode node = fromHistory(history);
        history.current = BackgroundState.load(display).build();
        return node;
    }

    @Override
    public String toString() {
        return "{background=" + background + "}";
    }
}
