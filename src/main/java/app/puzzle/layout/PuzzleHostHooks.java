package app.puzzle.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * Host-supplied hooks for ads, event reporting and turning bitmaps into strings. PuzzleHostRegistry holds
 * the current instance.
 */
public interface PuzzleHostHooks {

    public String bitmapToString1(Bitmap bitmap);

    public void loadAd(Activity activity, int place);

    public String bitmapToString2(Bitmap bitmap);

    public void reportEvent(Context context, String event, int featureId, String feature, String feature2);

    public String bitmapToString3(Bitmap bitmap);

    /**
     * Same as reportEvent, with one extra string attached.
     */
    public void reportEventExtra(Context context, String event, int featureId, String feature, String feature2, String extra);
    
}
