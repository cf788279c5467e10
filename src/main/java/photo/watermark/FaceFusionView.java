/*
 * Declares what a face-fusion screen needs: text and ad setup, server choice, a check for whether
 * a dialog must be shown first, saving images and bitmaps, loading state and progress, opening
 * links, and running the fusion itself.
 */
package photo.watermark;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.io.File;

import app.widget.size.cache.model.AdStyle;

public interface FaceFusionView {
    void initTextView(Context context, TextView textView);
    void setServeSelect(int type);
    void showAdvertisement(Context context, String title, String subtitle, AdStyle style, String buttonText);
    boolean showDialogIfNeeded(Activity activity, FragmentManager fragmentManager, boolean checkNetwork, boolean showAd, Runnable onReadyCallback, View.OnClickListener onReachStartListener);
    void saveImage(Context context, File file, int fileSize, int width, int rotation);
    void setLoadingVisible(boolean visible);
    int getProgress();
    boolean isValidBitmap(Bitmap bitmap);
    void openLink(Context context, String url);
    String saveBitmapToPath(Context context, Bitmap bitmap, boolean fillScreen);
    /** Fuses the two pictures in the effect's style and shows the result described by {@code info}. */
    void startFusion(Activity activity, String firstPath, String secondPath, app.widget.size.cache.model.ImageInfo info, String style);
}
