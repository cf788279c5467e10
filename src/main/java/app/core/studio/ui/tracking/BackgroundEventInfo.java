package app.core.studio.ui.tracking;

/** What the background events report: the background's category, name, style and whether it was edited. */
public class BackgroundEventInfo {
    public String category;
    public String name;
    public int style;
    public boolean edited;
}
