package app.studio.core.ui.cutout.util;

import app.ads.camera.module.cutout.edit.CutoutEditHistory;
import app.layout.node.TileDescriptor;

/** The page state the undo history records before a background edit. */
public class UndoSnapshot {
    public TileDescriptor maskDescriptor;

    public static UndoSnapshot capture(CutoutEditHistory history) {
        UndoSnapshot snapshot = new UndoSnapshot();
        snapshot.maskDescriptor = history.state.maskDescriptor;
        return snapshot;
    }
}
