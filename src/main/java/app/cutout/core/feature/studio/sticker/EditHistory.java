package app.cutout.core.feature.studio.sticker;

import java.util.ArrayList;
import java.util.List;

import app.cutout.core.feature.studio.util.HistoryEntry;

/** The studio editor's undo steps, in order. */
public class EditHistory {
    public final List<HistoryEntry> entries = new ArrayList<>();

    public void push(HistoryEntry entry) {
        entries.add(entry);
    }
}
