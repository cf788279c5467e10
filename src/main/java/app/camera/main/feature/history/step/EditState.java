package app.camera.main.feature.history.step;

import app.camera.main.feature.render.EditSnapshot;

/** One state of the edit history: the snapshot the picture is restored to. */
public class EditState {
    public final EditSnapshot undo;

    public EditState(EditSnapshot undo) {
        this.undo = undo;
    }

    public static EditState fromSnapshot(EditSnapshot snapshot) {
        return new EditState(snapshot);
    }
}
