package app.template.node;

import java.util.List;

import app.layout.node.BackgroundState;
import app.layout.node.LayerRecord;
import app.template.record.TemplateRecord;

/** A template step in the edit history: the state before it (background, history index and entries, layers) and the new background. */
public class TemplateHistoryStep {
    public BackgroundState templateNode;
    public int index;
    public TemplateRecord node;
    public BackgroundState task;
    public List<Object> items;
    public List<LayerRecord> layerTrackers;

    @Override
    public String toString() {
        return "{background=" + templateNode + ";index=" + index + ";next=" + task + ";layers=" + layerTrackers + "}";
    }
}
