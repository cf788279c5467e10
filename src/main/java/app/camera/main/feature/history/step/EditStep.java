package app.camera.main.feature.history.step;

import app.camera.main.feature.history.step.template.TemplateNode;
import app.camera.main.feature.render.EditSnapshot;

/** One applied edit: mode 101 steps hold the render settings before and after. */
public class EditStep {
    public static final int MODE_RENDER = 101;

    public final int mode;
    public final TemplateNode target;

    public EditStep(int mode, TemplateNode target) {
        this.mode = mode;
        this.target = target;
    }

    /** The step from the history's current state to the applied result. */
    public static EditStep create(EditHistory history, EditSnapshot result) {
        return new EditStep(MODE_RENDER, new TemplateNode(history.current, EditState.fromSnapshot(result)));
    }
}
