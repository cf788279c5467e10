package app.editor.sticker.ui.mask.loader;

import java.util.ArrayList;
import java.util.List;

import app.editor.sticker.ui.mask.action.MaskAction;

/** The mask edits done, oldest first, to undo. */
public class ActionRecorder {
    public final List<MaskAction> actions = new ArrayList<>();

    public void record(MaskAction action) {
        actions.add(action);
    }
}
