package app.ads.camera.module.data.remote.model.ui;

/** One offer card of a resource list: its id, title, type, the link a tap opens, and its count. */
public class ResourceItem {
    public String id;
    public String title;
    public String type;
    public String link;
    public int count;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public int getCount() {
        return count;
    }
}
