package com.jalrevik.studio.app.editor.sticker.panel;

/** The background panel: the item chosen, by its place and name. */
public class BackgroundPanel {
    public int selectedIndex = -1;
    public String selectedName;

    public void selectItem(int index, String name) {
        selectedIndex = index;
        selectedName = name;
    }
}
