package app.cutout.studio.ui.edit.cutout;

/** The studio editor's cutout page, refreshed when loading is shown. */
public class CutoutPage {
    public int refreshCount;

    public void refresh() {
        refreshCount++;
    }
}
