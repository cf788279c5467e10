package app.shared.camera.base.model;

/** What the saved page was opened for: the content, its source and category, for the page's reports. */
public class SavedPageSource {
    public String sourceId;
    public String title;
    public String label;
    public String fileType;
    public String categoryId;
    public String path;
    public String noWatermark;
    public String extra;
}
