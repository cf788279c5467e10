package app.core.camera.resource.material.cutout.page.item;

/** A material of a resource tab: its id and title. */
public class ResourceItem {
    public String id;
    public String title;

    public String getTitle() {
        return title;
    }
}
