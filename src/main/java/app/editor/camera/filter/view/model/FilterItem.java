package app.editor.camera.filter.view.model;

/** One filter of the filter list: its id, name and icon, whether it must be bought, its download and selection state. */
public class FilterItem {
    public int id;
    public String name;
    public int iconRes;
    public boolean needBuy;
    public boolean downloading;
    public int progress;
    public boolean selected;
}
