package app.ui.core.common.material.ui;

import app.ads.camera.module.bridge.EventTrackerKt;
import java.util.function.Supplier;

/** Records which tab of the cutout material pages is shown (0 backgrounds, 2 stickers) and reports it when the pages close. */
public final class MaterialTabTracker {
    public static final MaterialTabTracker INSTANCE = new MaterialTabTracker();
    public static final Supplier<MaterialTabTracker> holder = () -> INSTANCE;

    public int tab = -1;

    public void setTab(int tab) {
        this.tab = tab;
    }

    /** Reports the last tab shown, if any, and forgets it. */
    public void flush() {
        if (tab >= 0) {
            EventTrackerKt.logEventMinimal("cutout_material_tab", "cutout_edit_page", String.valueOf(tab));
        }
        tab = -1;
    }
}
