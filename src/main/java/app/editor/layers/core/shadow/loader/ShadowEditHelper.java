package app.editor.layers.core.shadow.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.mmxjandroid.txcameracts.R;

import app.widget.BlurRegionLayout;
import app.widget.StickerBackgroundView2;

import app.drawing.erase.BaseLayer;
import app.shadow.model.ShadowParams;
import app.editor.core.ui.state.LayerEditState;
import app.ui.data.AppContext2;

public class ShadowEditHelper {
    // A missing reference only matches params of type 0.
    public static boolean isSameShadow(ShadowParams _params, ShadowParams _params_) {
        boolean is = true;
        // A null reference matches null params or params of type 0. With a non-null reference the
        // outcome is whatever ShadowParams.equals returns.
        if (_params_ == null) {
            if (_params != null) {
                if (_params.type != 0) {
                    is = false;
                }
            }
        } else {
            is = _params_.equals(_params);
        }
        return is;
    }

    public static void setShadowEnabled(ShadowRequestHistory requestHelper,
                                 StickerBackgroundView2 backgroundView,
                                 ShadowEditSnapshot rewardInfo,
                                 AppContext2 appContext2,
                                 String key,
                                 boolean enabled) {
        // 21101 marks the background element; other types act on the selected layer
        if (appContext2.type == 21101) {
            LayerEditState currentTracker = rewardInfo.getCurrentTracker();
            LayerEditState bgTracker = backgroundView.findTracker(key);
            // Leaves without a request when the shadow on the background tracker already matches
            // the current one. Toggling then costs nothing unless the shadows differ.
            if (isSameShadow(currentTracker.shadow, bgTracker.shadow)) {
                return;
            }
            // The flag is set on the tracker before the request is built, so the request carries
            // the new value.
            bgTracker.enabled = enabled;
            requestHelper.request(app.editor.layers.core.shadow.node.RequestFactory.buildRequest(requestHelper, bgTracker));
        }
        else {
            BaseLayer layer = backgroundView.getStickerLayout().getHandingLayer();
            if (layer != null) {
                LayerEditState currentTracker = rewardInfo.getTrackerFor(layer);
                LayerEditState layerTracker = layer.getTracker();
                // If either side has no tracker there is nothing to compare or update.
                if(currentTracker == null || layerTracker == null){
                    return;
                }
                if (isSameShadow(currentTracker.shadow, layerTracker.shadow)) {
                    return;
                }
                layerTracker.enabled = enabled;
                requestHelper.request(app.editor.layers.core.shadow.node.RequestFactory.buildLayerRequest(requestHelper, layer, appContext2, 0));
            }
        }
    }

    public static void applyCutout(StickerBackgroundView2 backgroundView, ShadowEditSnapshot rewardInfo, AppContext2 appContext) {
        backgroundView.showCutout(rewardInfo, appContext, 4);
    }

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
        // The result goes into a mutable copy, so the caller's bitmap is only read as the blur
        // input.
        Bitmap myBitmap = bitmap.copy(bitmap.getConfig(), true);
        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs,
                bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation output = Allocation.createTyped(rs, input.getType());

        // Load up an instance of the specific script that we want to use.
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25. Callers must keep the radius in
        // that range.
        script.setRadius(radius);
        script.setInput(input);
        // The output allocation has the same type as the input, so copyTo fits the copy exactly.
        script.forEach(output);

        // Copy script result into myBitmap
        output.copyTo(myBitmap);
        script.destroy();
        input.destroy();
        output.destroy();
        rs.destroy();

        return myBitmap;
    }

    public static Bitmap renderRotated(Context mContext, Bitmap bitmap,
                                       Bitmap bitmap1, float maskwidth, float angle, float centerX,
                                       float centerY) {
        boolean hasAlpha = bitmap.hasAlpha();
        Bitmap mask = BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.a5_);
        Bitmap cur = null;

        cur = bitmap.copy(bitmap.getConfig(),true);
        Canvas canvas = new Canvas(cur);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        RectF dst = null;
        Paint paint = new Paint();
        Rect src = null;
        float cx = centerX;
        float cy = centerY;
        // Half-length of the mask band, long enough to span the bitmap at any angle
        float cw = Math.max(width, height) * 2;
        dst = new RectF(cx - cw, cy - maskwidth / 2,
                cx + cw, cy + maskwidth / 2);

        src = new Rect(0, 0, mask.getWidth(), mask.getHeight());

        // With alpha, the inside of the band comes from bitmap and the outside from bitmap1. The
        // two halves are built on cleared layers and joined with ADD, so transparent pixels from
        // either source do not bleed into the other.
        if(hasAlpha){
            Bitmap temp = bitmap.copy(bitmap.getConfig(),true);
            Canvas canvas1 = new Canvas(temp);
            canvas1.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            int save = canvas1.saveLayer(0, 0, width, height, null,
                    Canvas.ALL_SAVE_FLAG);
            paint.setXfermode(null);
            // The rotation is applied only while the mask is drawn. It is undone before bitmap is
            // drawn, so the source stays unrotated.
            canvas1.rotate(angle, centerX, centerY);
            canvas1.drawBitmap(mask, src, dst, paint);
            canvas1.rotate(-angle, centerX, centerY);
            paint.setXfermode(new PorterDuffXfermode(
                    PorterDuff.Mode.SRC_IN));
            // SRC_IN keeps bitmap pixels only where the rotated band is opaque.
            canvas1.drawBitmap(bitmap, 0, 0, paint);
            canvas1.restoreToCount(save);

            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            int save1 = canvas.saveLayer(0, 0, width, height, null,
                    Canvas.ALL_SAVE_FLAG);
            paint.setXfermode(null);
            canvas.drawBitmap(bitmap1, 0, 0, paint);
            canvas.rotate(angle, centerX, centerY);
            paint.setXfermode(new PorterDuffXfermode(
                    PorterDuff.Mode.DST_OUT));
            // DST_OUT punches the band out of bitmap1.
            canvas.drawBitmap(mask, src, dst, paint);
            // Restoring to the saved count also drops the rotation set inside the layer.
            canvas.restoreToCount(save1);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
            canvas.drawBitmap(temp, 0, 0, paint);
        }else{
            // Without alpha, cur already holds the opaque original. bitmap1 is drawn over it with
            // the band cut out, so the original shows through the band.
            int save1 = canvas.saveLayer(0, 0, width, height, null,
                    Canvas.ALL_SAVE_FLAG);
            canvas.drawBitmap(bitmap1, 0, 0, paint);
            canvas.rotate(angle, centerX, centerY);
            paint.setXfermode(new PorterDuffXfermode(
                    PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(mask, src, dst, paint);
            canvas.restoreToCount(save1);
        }
        return cur;
    }

    public static Bitmap renderCircle(Context mContext, Bitmap bitmap,
                                      Bitmap bitmap1, float maskValue, float centerX, float centerY) {
        boolean hasAlpha = bitmap.hasAlpha();
        Bitmap mask = BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.a59);
        Bitmap cur = null;
        Rect src = new Rect(0, 0, mask.getWidth(), mask.getHeight());
        // The square has side 2*maskValue and its edges are truncated to whole pixels. Example: a
        // centre of (300,200) with maskValue 50 gives (250,150,350,250).
        RectF dst = new RectF((int) (centerX - maskValue),
                (int) (centerY - maskValue), (int) (centerX + maskValue),
                (int) (centerY + maskValue));

        cur = bitmap.copy(bitmap.getConfig(),true);
        Canvas canvas = new Canvas(cur);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Paint paint = new Paint();
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(
                PorterDuff.Mode.DST_OUT);

        if(hasAlpha){
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            int save = canvas.saveLayer(0, 0, width, height, null,
                    Canvas.ALL_SAVE_FLAG);
            canvas.drawBitmap(bitmap1, 0, 0, paint);
            paint.setXfermode(porterDuffXfermode);
            canvas.drawBitmap(mask, src, dst, paint);
            canvas.restoreToCount(save);

            Bitmap temp = bitmap.copy(bitmap.getConfig(),true);
            Canvas canvas1 = new Canvas(temp);
            canvas1.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // This layer is bounded by the mask square, so nothing from bitmap lands outside it.
            int save1 = canvas1.saveLayer(dst.left, dst.top, dst.right,
                    dst.bottom, null, Canvas.ALL_SAVE_FLAG);
            paint.setXfermode(null);
            canvas1.drawBitmap(bitmap, 0, 0, paint);
            paint.setXfermode(new PorterDuffXfermode(
                    PorterDuff.Mode.DST_IN));
            // DST_IN keeps bitmap only where the round mask is opaque.
            canvas1.drawBitmap(mask, src, dst, paint);
            canvas1.restoreToCount(save1);

            // The blurred-hole result and the kept circle are added, which restores the original
            // inside the circle.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
            canvas.drawBitmap(temp, 0, 0, paint);
        }else{
            int save = canvas.saveLayer(0, 0, width, height, null,
                    Canvas.ALL_SAVE_FLAG);
            canvas.drawBitmap(bitmap1, 0, 0, paint);
            paint.setXfermode(porterDuffXfermode);
            canvas.drawBitmap(mask, src, dst, paint);
            canvas.restoreToCount(save);
        }

        return cur;
    }

    public static void syncShadowParams(StickerBackgroundView2 backgroundView,
                                        AppContext2 lastBgElement,
                                        ShadowParams shadowParams) {
        if (lastBgElement == null) {
            return;
        }
        ShadowParams copy = shadowParams.copy();
        if (lastBgElement.type == 21101) {
            BlurRegionLayout blurMaskView = backgroundView.getBlurMaskView();
            Rect rect = blurMaskView.getWorkRect();
            // Converts view coordinates in the work rect into background-bitmap pixels. The same
            // factor is used for both axes. Example: a 2000 px wide bitmap in a 500 px wide rect
            // gives a factor of 4.0. A centre x of 300 with rect.left 50 then becomes 1000.
            float scaleX = backgroundView.getBackgroundBitmap().getWidth() * 1.0f / rect.width();
            int x = (int) ((blurMaskView.getCenterX() - rect.left) * scaleX);
            int y = (int) ((blurMaskView.getCenterY() - rect.top) * scaleX);
            // 101: round mask sized by radius, 102: line mask sized by line height and angle
            switch (copy.type) {
                case 101:
                    copy.radius = (int) (blurMaskView.getRadius() * scaleX);
                    copy.x = x;
                    copy.y = y;
                    break;
                case 102:
                    // The radius is half the scaled line height. Example: line height 40 at factor
                    // 4.0 gives 160/2 = 80.
                    copy.radius = (int)(blurMaskView.getLineHeight()*scaleX)/2;
                    copy.x = x;
                    copy.y = y;
                    copy.angle = blurMaskView.getAngle();
                    break;
            }
            // The layout and the background element each receive their own instance. This keeps a
            // later edit of one from changing the other.
            backgroundView.getStickerLayout()
                    .setShadow(null, copy);
            backgroundView
                    .getBackgroundLayerElement().shadow = copy.copy();
        }
        else {
            BaseLayer layer = backgroundView.getStickerLayout()
                    .getHandingLayer();
            if(layer!=null) {
                // The tracker gets its own copy, separate from the one passed to the layout.
                layer.getTracker().shadow = copy.copy();
                backgroundView.getStickerLayout()
                        .setShadow(layer, copy);
            }
        }
    }

}
