package engine.layer;

/** A layer of the layer manager, known by its id. */
public class Layer {
    public final int id;

    public Layer(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
