package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.cropper.lib.UCropViewStyleable;
import app.cropper.lib.CropIds;
import app.cropper.lib.CropLayoutIds;
import app.cropper.lib.callback.CropBoundsListener;
import app.cropper.lib.callback.OverlayChangeListener;
import app.cropper.lib.view.TransformableImageView;

public class CropView extends FrameLayout {
    public GestureImageView imageView;
    public final OverlayView overlayView;

    public CropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 自定义 GestureImageView 和 OverlayView 的包装视图。
    // 在裁剪边界更改时设置适当的监听器。
    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with attachToRoot true makes the image and overlay views children of this
        // layout, so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(CropLayoutIds.ucrop_view, this, true);

        imageView = findViewById(CropIds.image_view_crop);
        overlayView = findViewById(CropIds.view_overlay);
        overlayView.setGestureCropImageView(imageView);

        TypedArray a = context.obtainStyledAttributes(attrs, UCropViewStyleable.ucrop_UCropView);
        // Both views read the same attributes, so the TypedArray may be recycled only after both
        // setConfig calls.
        overlayView.setConfig(a);
        imageView.setConfig(a);
        a.recycle();

        setupListeners();
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    @NonNull
    public GestureImageView getCropImageView() {
        return imageView;
    }
    @NonNull
    public OverlayView getOverlayView() {
        return overlayView;
    }
    public void setFreestyleCropMode(int g) {
        overlayView.setFreestyleCropMode(g);
    }

    public void setTransformImageListener(TransformableImageView.TransformListener listener) {
        imageView.setTransformImageListener(listener);
    }

    /**
     * Links the two views both ways: a new crop ratio from the image reaches the overlay, and a
     * moved overlay rectangle reaches the image. Must run again whenever imageView is replaced.
     */
    public final void setupListeners() {
        imageView.setCropBoundsChangeListener(new CropBoundsListener() {
            @Override
            public void onCropBoundsChanged(float cropRatio) {
                overlayView.setTargetAspectRatio(cropRatio);
            }
        });

        overlayView.setOverlayViewChangeListener(new OverlayChangeListener() {
            @Override
            public void onOverlayViewChanged(RectF cropRect) {
                imageView.setCropRect(cropRect);
            }
        });
    }

    public void rotate(float rota) {
        imageView.rotate(rota);
        // Only an exact 90 degree turn fits the image back to the crop bounds; other angles leave
        // it as is.
        if(rota == 90) imageView.setImageToWrapCropBounds(true);
    }

    public void clear() {
        imageView.clear();
    }

    public Bitmap getCroppedBitmap() {
        return imageView.getCroppedBitmap();
    }

    // What the feed template cell (app/core/main/feed/page/common/holder/Layer2) asks of the view.
    /** The cell holds its template's picture. */
    public boolean checked;
    public String cropPath;
    public String cropThumbPath;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    /** Drops the template's picture and the checked mark. */
    public void reset() {
        checked = false;
        cropPath = null;
        cropThumbPath = null;
        imageView.setImageBitmap(null);
    }

    /** Shows the template's thumbnail (its picture when there is none) at width x height. */
    public void setCropData(String path, String thumbPath, int width, int height) {
        cropPath = path;
        cropThumbPath = thumbPath;
        android.view.ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
        String source = thumbPath != null ? thumbPath : path;
        if (source != null) {
            com.bumptech.glide.Glide.with(this).load(source).override(width, height).into(imageView);
        }
    }

    public Bitmap currentImage;
    public Bitmap croppedBitmap;
    public boolean flipped = false;

    public void setImage(Bitmap bitmap) {
        currentImage = bitmap;
        croppedBitmap = null;
        imageView.setImageBitmap(bitmap);
        imageView.setTargetAspectRatio(0);
    }

    public void toggleFlip() {
        flipped = !flipped;
        // The mirrored copy is built once per image and cached; setImage clears it, so a later
        // flip shows the mirror of the current image.
        if(croppedBitmap == null) croppedBitmap = flipBitmap(currentImage);
        if(flipped) imageView.setImageBitmap(croppedBitmap);
        else imageView.setImageBitmap(currentImage);
    }

    public void resetAll(){
        imageView.resetAll();
    }

    /**
     * Swaps in a fresh image view and rewires the overlay and listeners; index 0 keeps it below
     * the overlay.
     */
    public void resetView() {
        removeView(imageView);
        imageView = new GestureImageView(getContext());
        overlayView.setGestureCropImageView(imageView);
        setupListeners();
        imageView.setCropRect(getOverlayView().getCropViewRect());
        addView(imageView,0);
    }

    // Returns a horizontally mirrored copy of the bitmap.
    public final Bitmap flipBitmap(Bitmap source) {
        // A mutable ARGB_8888 copy is needed as a canvas target; it is cleared so the mirrored
        // draw is not blended over the original pixels.
        Bitmap dst = source.copy(Bitmap.Config.ARGB_8888,true);
        Canvas canvas = new Canvas(dst);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.save();
        // Scaling x by -1 around the center mirrors left to right. The center uses integer
        // division, so for a width of 101 the pivot is 50, not 50.5.
        canvas.scale(-1,1,(source.getWidth())/2,(source.getHeight())/2);
        canvas.drawBitmap(source,0,0,new Paint());
        canvas.restore();
        return dst;
    }

    public Bitmap loadedImage;

    /** Shows {@code bitmap} for cropping, with the frame on the whole picture. */
    public void loadImage(Bitmap bitmap) {
        loadedImage = bitmap;
        flipped = false;
        croppedBitmap = null;
        setImage(bitmap);
        resetFrame();
    }

    /** The frame back on the whole picture at the picture's ratio, the picture fitted. */
    public void resetFrame() {
        imageView.resetMatrix();
        imageView.setTargetAspectRatio(0);
        imageView.setImageToWrapCropBounds(false);
    }

    /** Cuts the picture at the frame and goes on cropping the cut. */
    public void applyCrop() {
        Bitmap cropped = getCroppedBitmap();
        if (cropped != null) {
            croppedBitmap = null;
            flipped = false;
            setImage(cropped);
            resetFrame();
        }
    }

    /** Back to the picture loadImage showed, with the frame on all of it. */
    public void restoreFrame() {
        if (loadedImage != null) {
            croppedBitmap = null;
            flipped = false;
            setImage(loadedImage);
        }
        resetFrame();
    }

    /** Sets the zoom of the picture under the frame, 1 being the fitted size. */
    public void setScale(float scale) {
        imageView.zoomTo(scale);
    }

    /** Sets the frame's width-to-height ratio; 0 takes the picture's own. */
    public void setTargetAspectRatio(float ratio) {
        imageView.setTargetAspectRatio(ratio);
    }

    /** Told the crop type each time one is set. */
    public interface Listener {
        void onCropTypeChanged(app.ads.camera.module.preview.cropping.CropType type);
    }

    public Listener cropTypeListener;
    public app.ads.camera.module.preview.cropping.CropType cropType;

    public void setListener(Listener listener) {
        this.cropTypeListener = listener;
    }

    /** Sets the frame for a crop type: free lets the frame be dragged to any shape, the others fix its ratio. */
    public void setCropType(app.ads.camera.module.preview.cropping.CropType type) {
        this.cropType = type;
        float ratio = 0f;
        switch (type) {
            case CROP_TYPE_1_1:
                ratio = 1f;
                break;
            case CROP_TYPE_3_4:
                ratio = 3f / 4f;
                break;
            case CROP_TYPE_4_3:
                ratio = 4f / 3f;
                break;
            case CROP_TYPE_9_16:
                ratio = 9f / 16f;
                break;
            case CROP_TYPE_16_9:
                ratio = 16f / 9f;
                break;
            default:
                break;
        }
        setFreestyleCropMode(type == app.ads.camera.module.preview.cropping.CropType.CROP_TYPE_FREE ? 1 : 0);
        setTargetAspectRatio(ratio);
        if (cropTypeListener != null) {
            cropTypeListener.onCropTypeChanged(type);
        }
    }
}
