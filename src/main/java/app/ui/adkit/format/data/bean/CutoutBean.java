package app.ui.adkit.format.data.bean;

/** What the cut page was opened with, as its exit is logged: source, category, time and category id. */
public class CutoutBean {
    /** A cut of the page. */
    public static class Item {
        public String path;
    }

    public String source;
    public String editCutoutCategory;
    public String ontime;
    public String editCutoutCategoryId;
}
