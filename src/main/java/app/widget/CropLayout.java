/*
 * Hosts a picture and a crop frame, stacked to fill the layout, and passes cropped results to a
 * listener. setImage must come first: it records the listener and the source picture, shows an
 * ARGB_4444 copy on an invisible image view that the frame is bound to, and defers switching to
 * free crop mode. The frame reports back through the CropFrameHost callbacks. There,
 * onImageChanged stores the new picture and forwards it, while clearImage drops the pictures and
 * frees the copy.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.camera.module.AnimationTypes.cropping.CropFrameView;
import app.ads.camera.module.listener.CropFrameHost;
import app.ads.camera.module.preview.cropping.CropType;
import app.image.effect.EffectBase;

public class CropLayout extends FrameLayout implements CropFrameHost {
    public ImageView imageView;
    public CropFrameView cropView;
    public OnBitmapCroppedListener listener;
    public Bitmap currentImage;
    public Bitmap croppedBitmap;

    public interface OnBitmapCroppedListener {
        public void onBitmapCropped(Bitmap bmp);
    }
    @Override
    public void onMessage(String msg) {

    }
    @Override
    public Bitmap getCurrentImage() {
        return currentImage;
    }

    public void setCrop(CropType cropType) {
        // Free mode turns the fixed ratio off; every other type locks the frame to width:height,
        // for example 16,9 for a wide frame.
        switch (cropType)  {
            case CROP_TYPE_FREE:
                cropView.setFixedAspectRatio(false);
                cropView.setAspectRatio(1,1);
                break;
            case CROP_TYPE_16_9:
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(16,9);
                break;
            case CROP_TYPE_4_3:
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(4,3);
                break;
            case CROP_TYPE_3_4:
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(3,4);
                break;
            case CROP_TYPE_9_16:
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(9,16);
                break;
            case CROP_TYPE_1_1:
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(1,1);
                break;
        }
        cropView.setVisibility(VISIBLE);
    }

    public void clearImage(){
        currentImage = null;
        imageView.setImageBitmap(null);
        // Only the copy made in setImage is recycled; currentImage came from the caller and is
        // just dropped.
        if(croppedBitmap!=null && !croppedBitmap.isRecycled()) croppedBitmap.recycle();
        croppedBitmap = null;
    }

    public void reset() {
        cropView.reset();
    }

    /** Cuts the picture at the frame; the listener gets the cut picture. */
    public void confirm() {
        cropView.crop();
    }

    @Override
    public void onImageChanged(Bitmap bitmap, EffectBase effect) {
        // The effect argument is unused; listener stays null until setImage sets it.
        currentImage = bitmap;
        if(listener!=null) listener.onBitmapCropped(bitmap);
    }

    public CropLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        cropView = new CropFrameView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.MATCH_PARENT;
        addView(imageView, params);
        // Both children share this one params object, so the centre gravity also applies to the
        // image view added above.
        params.gravity = Gravity.CENTER;
        addView(cropView, params);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cropView.setListener(this);
        cropView.setCroppingImageView(imageView);
    }

    public void setImage(OnBitmapCroppedListener listener,Bitmap bitmap) {
        this.listener = listener;
        currentImage = bitmap;
        // The shown copy is separate from currentImage, so clearImage can recycle it without
        // touching the caller's bitmap.
        croppedBitmap = bitmap.copy(Bitmap.Config.ARGB_4444,false);
        croppedBitmap.setHasAlpha(true);
        // The image view stays fully transparent, yet it still holds the copy the frame was bound
        // to in the constructor.
        imageView.setAlpha(0);
        imageView.setImageBitmap(croppedBitmap);
        // Posting defers the free-mode setup until the view's message queue runs it, after this
        // call returns.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                setCrop(CropType.CROP_TYPE_FREE);
            }
        });
    }
}
