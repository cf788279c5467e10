package app.lib.panel;

/** A panel of the cutout page and its tag. */
public class ToolPanel {
    public Object tag;

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
