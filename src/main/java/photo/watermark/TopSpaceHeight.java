package photo.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.media.DensityUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sizes of the result pages: the loading view's top space, and the result picture saved from the
 * result container (with the watermark for a user who is not VIP).
 */
public final class TopSpaceHeight {
    public static final TopSpaceHeight INSTANCE = new TopSpaceHeight();
    public static final TopSpaceHeight instance = INSTANCE;

    private TopSpaceHeight() {
    }

    /**
     * The space above the loading content: a quarter of the screen where no ad takes the room
     * (tablets, or no ad loaded), else the 44dp of the title bar.
     */
    public int compute(Context context, boolean noAd) {
        return noAd ? DensityUtil.getScreenHeight(context) / 4 : DensityUtil.dp2px(context, 44.0F);
    }

    /** Draws the container as it shows, the watermark on for a non-VIP user, and hands the picture on. */
    public void saveResultImage(View container, View waterMark, boolean isVip, Function1<? super Bitmap, Unit> callback) {
        if (container == null || container.getWidth() <= 0 || container.getHeight() <= 0) {
            callback.invoke(null);
            return;
        }
        int visibility = waterMark == null ? View.GONE : waterMark.getVisibility();
        if (waterMark != null) {
            waterMark.setVisibility(isVip ? View.GONE : View.VISIBLE);
        }
        Bitmap bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(bitmap));
        if (waterMark != null) {
            waterMark.setVisibility(visibility);
        }
        callback.invoke(bitmap);
    }
}
