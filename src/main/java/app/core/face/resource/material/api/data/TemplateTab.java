package app.core.face.resource.material.api.data;

/** A tab of the template store: its name and the code its categories are asked by. */
public class TemplateTab {
    public final String name;
    public final int state;

    public TemplateTab(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
