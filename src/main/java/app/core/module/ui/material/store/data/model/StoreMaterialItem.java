package app.core.module.ui.material.store.data.model;

/** A material item of the store as the cutout editor adds it: its key, its source and whether its load was reported. */
public class StoreMaterialItem {
    public String key;
    public String source;
    public boolean reported;

    public String getKey() {
        return key;
    }

    public String getSource() {
        return source;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }
}
