package app.core.ui.editor.fontpicker.editor;

import app.core.ui.editor.fontpicker.tab.TabStack;

/** The font editor's subtitle tab. */
public class SubPanel extends TabStack.Tab {
}
