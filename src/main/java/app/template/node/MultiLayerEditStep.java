package app.template.node;

import java.util.List;

import app.layout.node.BackgroundState;

/** A step of several layers in the edit history: their trackers, the background before it and the one after. */
public class MultiLayerEditStep {
    public List<LayerHistoryStep> trackers;
    public BackgroundState result;
    public BackgroundState tracker;

    @Override
    public String toString() {
        return "{trackers=" + trackers + ";before=" + result + ";after=" + tracker + "}";
    }
}
