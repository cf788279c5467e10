package photo.watermark;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.io.File;

import app.ads.sdk.module.style.ExitFusionAd;

/**
 * Settings a host provides for baby prediction; {@link FilterRegistry} holds the current one.
 */
public interface ZalriToConfig {

    void setTextFont(Context context, TextView textView);

    void setCount(int count);

    void showAdStyle(Context context, String statement, String text, ExitFusionAd exitFusionAd, String ageGame);

    /** Offers the exit prompt (or the recommend page); true when one is shown. */
    boolean showExitRecommend(Activity act, FragmentManager manager, boolean skipRecommend, boolean cancelByClick, Runnable confirmRunnable, View.OnClickListener confirmListener);

    void insertToGallery(Context context, File file, int width, int height, int mode);

    int getProgress();

    void setEnabledFlag(boolean enable);

    boolean checkBitmap(Bitmap bitmap);

    void openUnlockGuide(Context context, String path);

    /** The path the picture was kept under. */
    String saveOriginalBitmap(Context context, Bitmap bitmap, boolean isPng);
}
