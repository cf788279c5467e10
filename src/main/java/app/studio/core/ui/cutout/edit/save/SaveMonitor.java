package app.studio.core.ui.cutout.edit.save;

/** Counts the saves of the cutout edit page. */
public final class SaveMonitor {
    public static final SaveMonitor instance = new SaveMonitor();

    public int saveCount;

    public void onSave() {
        saveCount++;
    }
}
