/*
 * Draws a mask over a preview: an opaque band at the top (topHeight tall), one at the bottom
 * (cropHeight tall), a frame rectangle between them whose alpha can fade, and a camera icon
 * centred in that frame. setCropType works out new band heights from the last drawn size and the
 * aspect ratio, then animates from the old heights to the new ones. CropAnimation does this by
 * interpolating the outer fields and invalidating on each step. fadeIn animates only the frame's
 * alpha. Because onDraw records viewWidth and viewHeight, setCropType works from the most recent
 * draw, and both are zero before the first one. Nothing is drawn while isNomoModel is set.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.mmxjandroid.txcameracts.R;

import app.image.util.DisplayUtil;
import app.ads.camera.module.preview.cropping.CropType;
import app.widget.size.cache.model.AspectRatio;

public class CropOverlayView extends View{
    /**
     * prevTop and savedHeight hold the band heights a transition starts from.
     */
    public int topHeight = 0,cropHeight = 0,viewHeight = 0,viewWidth = 0,prevTop;
    public int savedHeight;
    public Paint overlayPaint,framePaint;
    public CropAnimation animation;
    public Drawable cameraDrawable;
    public AspectRatio aspectRatio = null;
    public boolean isNomoModel = false;

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    @Override
    public void clearAnimation() {
        if (animation != null){
            animation.setAnimationListener(null);
            animation.cancel();
            animation.reset();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isNomoModel)
            return;
        final Rect clipBounds = canvas.getClipBounds();
        viewHeight = clipBounds.height();
        viewWidth = clipBounds.width();
        canvas.drawRect(0,0,clipBounds.width(),topHeight,overlayPaint);
        // The bottom band starts cropHeight above the bottom edge and reaches cropHeight+bottom,
        // which is the full height.
        int bottom = clipBounds.height()-cropHeight;
        canvas.drawRect(0,bottom,clipBounds.width(),cropHeight+bottom,overlayPaint);
        // The frame fills the gap between the bands. setCropType starts it at alpha 255 and fades
        // it to 0, revealing the preview.
        canvas.drawRect(0,topHeight,clipBounds.width(),bottom,framePaint);

        // The icon's alpha follows the frame's alpha, so they fade together.
        cameraDrawable.setAlpha(framePaint.getAlpha());
        // center the camera icon inside the visible frame
        int left = (viewWidth - cameraDrawable.getIntrinsicWidth())/2;
        int right = left +  cameraDrawable.getIntrinsicWidth();
        // Example: topHeight 200, bottom 1640 and a 96-pixel icon give top = 200 + (1440-96)/2 =
        // 872.
        int top = topHeight+(bottom - topHeight - cameraDrawable.getIntrinsicHeight())/2;
        int bottomC = top+cameraDrawable.getIntrinsicHeight();
        cameraDrawable.setBounds(left, top, right,bottomC);
        cameraDrawable.draw(canvas);
    }

    public final void init() {
        // mutate on a new drawable from the constant state gives an instance whose alpha changes
        // do not affect other users of the same resource.
        cameraDrawable = getResources().getDrawable(R.drawable.apr).getConstantState().newDrawable().mutate();
        overlayPaint = new Paint();
        overlayPaint.setAntiAlias(true);
        overlayPaint.setColor(getResources().getColor(R.color.c4));

        overlayPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        framePaint = new Paint();
        framePaint.setAntiAlias(true);
        framePaint.setColor(getResources().getColor(R.color.c4));
        framePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        DisplayUtil.init(getContext());
    }

    public void setAspectRatio(AspectRatio ratio){
        // No redraw happens here; the ratio takes effect at the next setCropType.
        aspectRatio = ratio;
    }
    public void setListener(CropListener listener) {
    }



    public static interface CropListener {
    }
    public void setCameraDrawable(Drawable cameraDrawable) {
        this.cameraDrawable = cameraDrawable;
    }
    public void setCropType(CropType cropType) {
        int newBottom = viewHeight, newWidth = viewWidth;
        prevTop = topHeight;
        savedHeight = cropHeight;
        // Example for 1:1: a 1080x1920 view with ratio 9:16 keeps newWidth at 9*1920/16 = 1080.
        // newTop = (1920-1080)/2 = 420, and cropHeight = 1920-(1080+420) = 420, leaving a 1080
        // square from 420 to 1500.
        if (cropType == CropType.CROP_TYPE_1_1&&aspectRatio!=null) {
            if (newWidth < aspectRatio.getWidth() * newBottom / aspectRatio.getHeight()){
                newBottom = aspectRatio.getHeight() * newWidth / aspectRatio.getWidth();
            } else {
                newWidth = aspectRatio.getWidth() * newBottom / aspectRatio.getHeight();
            }

            int newTop = (newBottom - newWidth) / 2;
            topHeight = newTop;
            cropHeight = viewHeight - (viewWidth+newTop);
        } else {

            // For other crop types the top band is removed, and the bottom band covers what lies
            // below the ratio-fitted height. Example: 1080x1920 at 3:4 gives newBottom = 1080*4/3
            // = 1440, so cropHeight = 480.
            topHeight = 0;
            if (newWidth < aspectRatio.getWidth() * newBottom / aspectRatio.getHeight())
                newBottom = newWidth * aspectRatio.getHeight() / aspectRatio.getWidth();
            else
                newWidth = aspectRatio.getWidth() * newBottom / aspectRatio.getHeight();

            // At 16:9 or 9:16 the bottom band collapses to zero height.
            if(AspectRatio.of(16, 9).equals(aspectRatio) || AspectRatio.of(9, 16).equals(aspectRatio)){
                newBottom = viewHeight;
            }

            cropHeight = viewHeight - newBottom;

        }
        try {
            if (animation == null)
                animation = new CropAnimation();

            // Over 300 ms the frame alpha goes from 255 to 0 and the bands move from their saved
            // heights to the new ones.
            animation.set(255, 0, prevTop, topHeight, savedHeight, cropHeight);
            // reset makes an animation that is already running start again from time zero.
            animation.reset();
            animation.setDuration(300);
            // These empty callbacks replace any listener that fadeIn installed.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            startAnimation(animation);
        } catch (Exception ignored) {

        }

        // If starting the animation throws, the new heights are already stored, so this redraw
        // shows the final layout at once.
        invalidate();
    }

    public void setBlackPaintColor(int color){
        // The argument is a colour resource id, which is resolved for both paints.
        framePaint.setColor(getResources().getColor(color));
        overlayPaint.setColor(getResources().getColor(color));
    }

    public void setIsNOMOModel(boolean b){
        isNomoModel = b;
    }

    /**
     * Writes topHeight, cropHeight and the frame alpha of the enclosing view directly.
     * setFillAfter keeps the last frame's values once it ends.
     */
    public class CropAnimation extends Animation {
        public int fromAlpha = 0, toAlpha = 0,fromTop = 0, toTop = 0,fromHeight=0,toHeight=0;
        public CropAnimation(){

            setFillAfter(true);
        }
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Example: going from 255 to 0 at time 0.5 gives 255-127.5, truncated to 127.
            int alphaColor = (int) (fromAlpha + (toAlpha - fromAlpha) * interpolatedTime);
            topHeight = (int) (fromTop+(toTop - fromTop)*interpolatedTime);
            cropHeight = (int) (fromHeight+(toHeight-fromHeight)*interpolatedTime);
            framePaint.setAlpha(alphaColor);
            CropOverlayView.this.invalidate();
        }

        public void set(int startAlpha,int endAlpha, int startTop ,int endtop,int startHeight, int endHeight) {
            this.fromAlpha=startAlpha;
            this.toAlpha=endAlpha;
            this.fromTop = startTop;
            this.toTop = endtop;
            this.fromHeight=startHeight;
            this.toHeight=endHeight;
        }
        
    }

    public void fadeIn(Animation.AnimationListener listener) {
        try {
            if (animation == null)
                animation = new CropAnimation();
            // Keeps the band heights and raises the frame alpha from 0 to 255, covering the
            // preview over 300 ms, then reports to the caller's listener.
            animation.set(0, 255, topHeight, topHeight, cropHeight, cropHeight);
            animation.reset();
            animation.setDuration(300);
            animation.setAnimationListener(listener);
            startAnimation(animation);
        } catch (Exception ignored) {
        }

    }
}
