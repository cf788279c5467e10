package app.main.module.ui.cutout.listener;

import app.main.module.ui.cutout.app.SubjectCutResult;

/**
 * What the cutout page tells its host: which kind of cut it runs, the cut it made (code 0 with
 * the result, -1 with null when it failed or was cancelled), and when it wants to be closed.
 */
public interface CutoutPageHostCallback {
    void onType(int type);

    void onSelected(int code, SubjectCutResult result, int type);

    /** Sent after every onSelected that came from a finished cut. */
    void onSelectedDone();

    void close();
}
