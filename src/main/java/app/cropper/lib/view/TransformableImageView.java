package app.cropper.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view whose picture is placed by a matrix the code moves, scales and rotates; the
 * listener hears each scale and move and when the placement is reset to fit the view.
 */
public class TransformableImageView extends ImageView {

    /** Told the picture's scale after a scale, the distance after a move, and each reset. */
    public interface TransformListener {
        void onScale(float scale);

        void onMove(float delta);

        void onReset();
    }

    public final Matrix currentMatrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public Bitmap bitmap;
    public TransformListener transformListener;
    public boolean laidOut;

    public TransformableImageView(Context context) {
        this(context, null);
    }

    public TransformableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformListener listener) {
        transformListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        if (laidOut) {
            resetMatrix();
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || !laidOut) {
            laidOut = true;
            onImageLaidOut();
        }
    }

    /** Runs once the view has its size; places the picture to fit. */
    public void onImageLaidOut() {
        resetMatrix();
    }

    /** Places the picture centred at the largest size that fits the view. */
    public void resetMatrix() {
        currentMatrix.reset();
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            currentMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(currentMatrix);
        if (transformListener != null) {
            transformListener.onReset();
        }
    }

    public float getCurrentScale() {
        currentMatrix.getValues(matrixValues);
        float sx = matrixValues[Matrix.MSCALE_X];
        float skewY = matrixValues[Matrix.MSKEW_Y];
        return (float) Math.sqrt(sx * sx + skewY * skewY);
    }

    public float getCurrentAngle() {
        currentMatrix.getValues(matrixValues);
        return (float) -Math.toDegrees(Math.atan2(matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_X]));
    }

    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale == 0) {
            return;
        }
        currentMatrix.postScale(deltaScale, deltaScale, px, py);
        setImageMatrix(currentMatrix);
        if (transformListener != null) {
            transformListener.onScale(getCurrentScale());
        }
    }

    public void postTranslate(float dx, float dy) {
        if (dx == 0 && dy == 0) {
            return;
        }
        currentMatrix.postTranslate(dx, dy);
        setImageMatrix(currentMatrix);
        if (transformListener != null) {
            transformListener.onMove((float) Math.sqrt(dx * dx + dy * dy));
        }
    }

    public void postRotate(float deltaAngle, float px, float py) {
        if (deltaAngle == 0) {
            return;
        }
        currentMatrix.postRotate(deltaAngle, px, py);
        setImageMatrix(currentMatrix);
    }

    /** The picture's corners in view pixels: top left, top right, bottom right, bottom left. */
    public float[] getImageCorners() {
        if (bitmap == null) {
            return new float[8];
        }
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] corners = {0, 0, w, 0, w, h, 0, h};
        currentMatrix.mapPoints(corners);
        return corners;
    }

    /** Maps view points into picture pixels. */
    public float[] toImage(float[] viewPoints) {
        Matrix inverse = new Matrix();
        currentMatrix.invert(inverse);
        float[] points = viewPoints.clone();
        inverse.mapPoints(points);
        return points;
    }
}
