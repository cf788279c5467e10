package app.ads.camera.module.resource.store.download.entry;

/** A resource of the store that an edit needs, by its key, and whether it is on the device. */
public class DownloadableResource {
    public String key;
    public boolean loaded;

    public String getKey() {
        return key;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
