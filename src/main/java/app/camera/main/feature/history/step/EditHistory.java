package app.camera.main.feature.history.step;

import java.util.ArrayList;
import java.util.List;

/** The camera edit page's applied steps, with the position undo and redo move. */
public class EditHistory {
    public final List<EditStep> steps = new ArrayList<>();
    /** How many steps are applied now. */
    public int position;
    /** The state the picture shows now. */
    public EditState current;

    /** Records the step as the newest; steps undone before it are dropped. */
    public void onApply(EditStep step) {
        while (steps.size() > position) {
            steps.remove(steps.size() - 1);
        }
        steps.add(step);
        position = steps.size();
        current = step.target.redo;
    }

    public boolean canUndo() {
        return position > 0;
    }

    public boolean canRedo() {
        return position < steps.size();
    }

    /** The step to take back, or null when none is applied. */
    public EditStep undo() {
        if (!canUndo()) {
            return null;
        }
        position--;
        return steps.get(position);
    }

    /** The step to apply again, or null when none was undone. */
    public EditStep redo() {
        if (!canRedo()) {
            return null;
        }
        position++;
        return steps.get(position - 1);
    }
}
