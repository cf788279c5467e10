package app.photo.core.ui.cutout.activity;

import android.app.Activity;

/** The cutout page's activity: leaves the cutout editing it is in. */
public class CutoutActivity extends Activity {
    /** The editing step the page is in (0: none). */
    public int editingStep;
    /** How the last editing was left (1: cancelled). */
    public int exitReason;

    public void exitEditing(int reason) {
        exitReason = reason;
        editingStep = 0;
    }
}
