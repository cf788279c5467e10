package app.studio.core.ui.cutout.edit.panel;

/** The edit panel of the cutout page; refreshed after the page's layers change. */
public class EditPanel {
    public int refreshCount;

    public void refresh() {
        refreshCount++;
    }
}
