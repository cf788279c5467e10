package app.cutout.edit.tool;

import app.cutout.edit.ResultCallback;

/** A tool of the cutout edit page (opened over the canvas); it reports to its listener. */
public class EditTool {
    public boolean keepRewardMode;
    public ResultCallback listener;

    public void setKeepRewardMode(boolean keepRewardMode) {
        this.keepRewardMode = keepRewardMode;
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
