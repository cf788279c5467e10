package app.core.layer;

/** The place a layer took in the layout: its index among the layers (its stage). */
public class LayerSlot {
    public final int stage;

    public LayerSlot(int stage) {
        this.stage = stage;
    }

    public int getStage() {
        return stage;
    }
}
