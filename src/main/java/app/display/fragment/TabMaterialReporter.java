package app.display.fragment;

/** The display report of the resources a tab shows, under the name the tab page calls it by. */
public final class TabMaterialReporter {
    private TabMaterialReporter() {
    }

    public static void report(String ids, String fromSource, int position, String trigger) {
        MaterialReporter.report(ids, fromSource, position, trigger);
    }
}
