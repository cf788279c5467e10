package app.editor.core.ui.cutout.reward;

import android.graphics.Bitmap;

/** The picture a reward unlocks for the cutout page's background. */
public class RewardInfo {
    public Bitmap bitmap;
}
