package app.cutout.edit.tool;

import app.cutout.edit.EditToolListener;

/** A tool of the cutout edit page (opened over the canvas); it reports to its listener. */
public class EditTool {
    public boolean keepRewardMode;
    public EditToolListener listener;

    public void setKeepRewardMode(boolean keepRewardMode) {
        this.keepRewardMode = keepRewardMode;
    }

    public void setListener(EditToolListener listener) {
        this.listener = listener;
    }
}
