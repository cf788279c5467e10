package app.ads.camera.module.record;

/** A layer of the edit as recorded: the id of its info. */
public class LayerRecord {
    public String id;

    public LayerRecord(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
