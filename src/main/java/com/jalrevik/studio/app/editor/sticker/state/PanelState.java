package com.jalrevik.studio.app.editor.sticker.state;

import java.util.List;

import com.jalrevik.studio.app.model.PanelItem;

/** The panel's state: its mode (1: an entry is chosen), its entries and the chosen one. */
public class PanelState {
    public int mode;
    public List<PanelItem> items;
    public PanelItem selected;
}
