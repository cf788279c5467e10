package com.jalrevik.studio.app.editor.util;

import com.jalrevik.studio.app.editor.sticker.panel.BackgroundPanel;

/** The panels open over the editor. */
public class EditorPanels {
    public BackgroundPanel backgroundPanel;

    public BackgroundPanel getBackgroundPanel() {
        return backgroundPanel;
    }
}
