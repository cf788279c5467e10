package app.core.ui.editor.fontpicker.base;

import app.core.ui.editor.fontpicker.tab.TabStack;

/** The font editor's preset tab. */
public class PresetTab extends TabStack.Tab {

    /** The kind of presets the tab lists. */
    public final int type;

    public PresetTab(int type) {
        this.type = type;
    }
}
