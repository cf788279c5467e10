package app.cutout.core.feature.studio.edit.base;

import java.util.ArrayList;
import java.util.List;

import app.cutout.core.feature.studio.edit.layout.StudioLayout;
import app.cutout.core.feature.studio.ops.StudioLayerSnapshot;
import app.drawing.erase.BaseLayer;

/**
 * Base of the studio cutout editor over its view: the panels (operations) it opened, the node it
 * edits, its base layer and layout config, the snapshots it pushed and the layout task it asked for.
 */
public abstract class BaseEditor<V> {
    public V view;
    public final List<Object> operations = new ArrayList<>();
    public final List<StudioLayerSnapshot> snapshots = new ArrayList<>();
    public Object panelListener;
    public StudioLayout.Node node;
    public BaseLayer baseLayer;
    public StudioLayout.LayoutInfo layerConfig;
    public boolean finished;
    public int refreshCount;
    /** The layout task asked for: null when none, else whether it downloads first. */
    public Boolean taskDownload;

    /** With no panel to open, the editor shows its node as it is. */
    public void handleDefault() {
        refreshView();
    }

    public void addOperation(Object operation) {
        operations.add(operation);
    }

    public StudioLayout.Node currentNode() {
        return node;
    }

    public void onFinished() {
        finished = true;
    }

    public void runTask(boolean download) {
        taskDownload = download;
    }

    public void refreshView() {
        refreshCount++;
    }

    public void pushHistory(StudioLayerSnapshot snapshot) {
        snapshots.add(snapshot);
    }
}
