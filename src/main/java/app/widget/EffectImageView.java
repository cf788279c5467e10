package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;

import app.photo.util.PhotoUtils;

/**
 * Shows a photo, fitted and centred on black, through a colour filter, with child views (such as
 * stickers) over it. Like a picture on a GL surface, the photo is left out of the view's drawing
 * cache, which so holds only what lies over it; capture() renders the photo alone at the view's
 * size, so the two line up.
 */
public class EffectImageView extends FrameLayout {
    /** Longest side a loaded photo is decoded to. */
    public static final int MAX_SIDE = 2048;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private Bitmap image;
    private ColorFilter filter;
    private boolean overlayPass;

    public EffectImageView(Context context) {
        this(context, null);
    }

    public EffectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Loads the photo at {@code uri}, turned upright. */
    public void setImage(Uri uri) {
        setImage(decode(getContext(), uri));
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        invalidate();
    }

    public Bitmap getImage() {
        return image;
    }

    public void setFilter(ColorFilter filter) {
        this.filter = filter;
    }

    public ColorFilter getFilter() {
        return filter;
    }

    /** Redraws the photo with the current filter. */
    public void refresh() {
        paint.setColorFilter(filter);
        invalidate();
    }

    /** The filtered photo as shown, at the view's size (the photo's own size before layout). */
    public Bitmap capture() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            width = image != null ? image.getWidth() : 1;
            height = image != null ? image.getHeight() : 1;
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.BLACK);
        drawImage(canvas, width, height);
        return out;
    }

    /** True while the drawing cache (the layer over the photo) is being drawn. */
    public boolean isCapturing() {
        return overlayPass;
    }

    @Override
    public void buildDrawingCache(boolean autoScale) {
        overlayPass = true;
        try {
            super.buildDrawingCache(autoScale);
        } finally {
            overlayPass = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!overlayPass) {
            drawImage(canvas, getWidth(), getHeight());
        }
    }

    private void drawImage(Canvas canvas, int width, int height) {
        if (image == null) {
            return;
        }
        float scale = Math.min(width / (float) image.getWidth(), height / (float) image.getHeight());
        float w = image.getWidth() * scale;
        float h = image.getHeight() * scale;
        frame.set((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f);
        paint.setColorFilter(filter);
        canvas.drawBitmap(image, null, frame, paint);
    }

    /** Decodes the photo at {@code uri} no larger than MAX_SIDE, turned upright by its EXIF. */
    public static Bitmap decode(Context context, Uri uri) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read " + uri, e);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        options.inSampleSize = 1;
        while (side / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read " + uri, e);
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image: " + uri);
        }
        int rotation = PhotoUtils.getRotationAmount(context, uri);
        return rotation == 0 ? bitmap : PhotoUtils.rotateImage(bitmap, rotation);
    }
}
