package app.editor.core.main.edit.command;

import java.util.HashMap;
import java.util.Map;

import app.camera.preview.EditorLayerElement;
import app.drawing.erase.BaseLayer;
import app.editor.layers.loader.NavigationHistory;
import app.ui.data.ScreenNode;
import app.widget.StickerBackgroundView2;

/** One edit step of the layer loaders, kept in the page's history: what was edited and its state then. */
public class LayerEditCommand {
    public final NavigationHistory history;
    public BaseLayer layer;
    public ScreenNode screenNode;
    public int mode;
    public EditorLayerElement displayInfo;
    public boolean editable;
    public String unique;
    public Map<BaseLayer, EditorLayerElement> layers;

    public LayerEditCommand(NavigationHistory history) {
        this.history = history;
    }

    /** The whole background's filter: the background element (when editable) and each layer's kept state. */
    public static LayerEditCommand createBackgroundCommand(NavigationHistory history, boolean editable, StickerBackgroundView2 backgroundView, String unique, Map<BaseLayer, EditorLayerElement> layers) {
        LayerEditCommand command = new LayerEditCommand(history);
        command.editable = editable;
        command.unique = unique;
        command.displayInfo = editable ? backgroundView.createDisplayInfo(unique) : null;
        command.layers = new HashMap<>(layers);
        return command;
    }

    public static LayerEditCommand createDisplayCommand(NavigationHistory history, EditorLayerElement displayInfo) {
        LayerEditCommand command = new LayerEditCommand(history);
        command.displayInfo = displayInfo;
        return command;
    }

    /** A layer's edit: a copy of its element as it is now. */
    public static LayerEditCommand createLayerCommand(NavigationHistory history, BaseLayer layer, ScreenNode screenNode, int mode) {
        LayerEditCommand command = new LayerEditCommand(history);
        command.layer = layer;
        command.screenNode = screenNode;
        command.mode = mode;
        command.displayInfo = layer.getInfo() == null ? null : layer.getInfo().copy();
        return command;
    }
}
