package app.camera.ui.editor.panel.menu.event;

/** One tab of a camera panel tracker's strip (ApiCallback shows its title). */
public class TabItem {
    public String title;

    public TabItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
