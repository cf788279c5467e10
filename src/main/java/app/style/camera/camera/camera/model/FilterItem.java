package app.style.camera.camera.camera.model;

/**
 * One cut filter: a filter of the catalogue by its id and name, and its state in the strip (chosen,
 * being fetched, its unpacked file once fetched).
 */
public class FilterItem {
    public int id;
    public String name;
    public boolean selected;
    public boolean downloading;
    public int progress;
    public String path;

    public FilterItem(int id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }
}
