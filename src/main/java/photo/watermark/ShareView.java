package photo.watermark;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import app.ads.module.ui.immersive.ShareStyle;

/**
 * Share operations; the contract does not say whether saveImage may return null or empty on
 * failure.
 */
public interface ShareView {
    void showSheet(Activity activity, int position, boolean enabled);

    ShareTarget findTarget(String name);

    void share(Context context, String title, String content, ShareStyle adStyle, String path);

    String saveImage(Context context, Bitmap bitmap, boolean compress);

    String getLabel(boolean selected);

    int getIconRes();

    int getMaxWidth();

    void bindView(Context context, TextView tv);

    boolean isValid(Bitmap bitmap);

    /** The face fusion choices of a user for a fusion function (its type and settings). */
    java.util.List<photo.watermark.magic.module.feature.function.record.RecordItem> getList(String userId, String type, String info);

    /** The text the face value scan shows for a rate; none by default. */
    default String describe(String rate) {
        return null;
    }

    /** The result page's loading animation; 0 keeps the layout's. */
    default int getLoadingAnimRes() {
        return 0;
    }
}
