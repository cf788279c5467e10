package app.cutout.core.feature.studio.edit.tool;

/** The pending style panel: reports to the editor's panel listener. */
public class StylePanel {
    public Object target;

    public void setTarget(Object target) {
        this.target = target;
    }
}
