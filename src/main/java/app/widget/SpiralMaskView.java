/*
 * Composites a photo with a movable overlay made of a back image and a front image. When a mask
 * exists, the photo's masked subject sits between the two. setSourceBitmap stores the photo and
 * either uses it directly as the mask or starts segmentation, whose callback reaches setRegMask,
 * which builds the mask off the UI thread and publishes it on it. setSpiral decodes the overlay
 * images and places them through drawMatrix, which touch gestures then drag, scale and rotate.
 * onDraw fits the photo into viewRect and layers everything on screen, and renderBitmap repeats
 * the same layering at the photo's own resolution by converting drawMatrix from view units to
 * photo units.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

import app.cutout.graffiti.page.ImageSegmenter;
import app.spiral.cache.ResourceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpiralMaskView extends View {

  @Nullable public Bitmap sourceBitmap;
  @Nullable public Bitmap maskBitmap;
  @Nullable public Bitmap backBitmap;
  @Nullable public Bitmap frontBitmap;
  @Nullable public ResourceItem spiralItem;

  /**
   * Gesture state is 1 while one finger drags, 2 during a two-finger pinch or rotate, and -1 after
   * a finger lifts or any other action; in state -1, moves are ignored until the next first-finger
   * down.
   */
  public int touchMode = 1;//1 drag 2 zoom

  public float touchStartX;
  public float touchStartY;
  public float startSpacing;
  public float startAngle;

  public final float[] tmpPoints = new float[2];
  public final PointF midPoint = new PointF();
  /**
   * A point in the overlay's own unscaled coordinates, mapped through drawMatrix on every pinch so
   * that rotation turns around wherever that point currently is on screen.
   */
  public float pivotX;
  public float pivotY;

  /**
   * The area where the photo is drawn, fitted to the photo's aspect ratio; it stays empty until
   * the first onDraw after a new photo.
   */
  public final Rect viewRect = new Rect();
  public final Rect bitmapRect = new Rect();
  public final Paint paint = new Paint();
  public final PorterDuffXfermode dstAtopMode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
  public final PorterDuffXfermode dstOverMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OVER);

  public final Matrix drawMatrix = new Matrix();
  /**
   * Snapshot of drawMatrix at gesture start; each move rebuilds drawMatrix from it, so deltas are
   * measured from the start instead of piling up.
   */
  public final Matrix savedMatrix = new Matrix();
  /**
   * Scratch buffer shared by getScale and renderBitmap, so a call to one overwrites what the other
   * read.
   */
  public final float[] matrixValues = new float[9];


  public SpiralMaskView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void show() {
    setVisibility(View.VISIBLE);
  }

  public void clear() {
    setVisibility(View.GONE);
    if (backBitmap != null) {
      backBitmap.recycle();
    }
    backBitmap = null;
    if (frontBitmap != null) {
      frontBitmap.recycle();
    }
    frontBitmap = null;

    drawMatrix.reset();
    Arrays.fill(matrixValues, 0.0f);
    // Nulling the item makes the next setSpiral reload even the same item, since its equality
    // check would otherwise return early.
    spiralItem = null;
  }

  public void setSpiral(@NotNull ResourceItem spiral) {
    if (Objects.equals(this.spiralItem, spiral)) {//same spiral
      return;
    }

    spiralItem = spiral;
    backBitmap = BitmapFactory.decodeFile(spiral.getBackPath());
    frontBitmap = BitmapFactory.decodeFile(spiral.getFrontPath());

    drawMatrix.reset();
    Arrays.fill(matrixValues, 0.0f);

    // The back image sets the initial placement, and the front is used only when the back failed
    // to decode; if both are null, only the scale below is applied and the pivot keeps its old
    // value.
    Bitmap bitmap = backBitmap != null ? backBitmap : frontBitmap;
    if (bitmap != null) {
      float dx = (getWidth() - bitmap.getWidth()) / 2.0f;
      float dy = (getHeight() - bitmap.getHeight()) / 2.0f;
      drawMatrix.postTranslate(dx, dy);

      // The matrix is still a pure translation here, so this is the overlay point that lands on
      // viewRect's centre, which is 0,0 if no onDraw has run yet. Example: a 1080x1920 view and an
      // 800x800 back image give dx 140 and dy 560.
      pivotX = viewRect.centerX() - dx;
      pivotY = viewRect.centerY() - dy;
    }

    // Shrinks the centred overlay to 80% around the view centre.
    drawMatrix.postScale(0.8f, 0.8f, getWidth() / 2.0f, getHeight() / 2.0f);
    invalidate();
  }

  public void setSourceBitmap(@NotNull Bitmap bitmap, boolean hasRegMask) {
    if (!Objects.equals(this.sourceBitmap, bitmap)) {
      sourceBitmap = bitmap;
      // Emptying viewRect makes the next onDraw refit it to the new photo's aspect ratio.
      viewRect.setEmpty();
      bitmapRect.setEmpty();
      bitmapRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
      // Without a ready mask, the old mask is dropped and segmentation runs, so the overlay is
      // drawn unmasked until the result arrives.
      if (!hasRegMask) {//if reg mask, not new Mask
        maskBitmap = null;
        loadMask();
      } else {
        maskBitmap = bitmap;
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override public boolean onTouchEvent(@NotNull MotionEvent event) {
    int action = event.getAction();
    switch (action & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        savedMatrix.set(drawMatrix);
        touchStartX = event.getX();
        touchStartY = event.getY();
        touchMode = 1;
        break;

      case MotionEvent.ACTION_POINTER_DOWN:
        touchMode = 2;
        savedMatrix.set(drawMatrix);
        startSpacing = spacing(event);
        startAngle = rotation(event);
        break;

      case MotionEvent.ACTION_MOVE:
        if (touchMode == 1) {//drag
          // Example: a finger moving from 100,100 to 130,80 shifts the overlay by 30,-20 from
          // where it was at touch-down.
          drawMatrix.set(savedMatrix);
          drawMatrix.postTranslate(
              event.getX() - touchStartX,
              event.getY() - touchStartY
          );
          invalidate();
        } else if (touchMode == 2) {//scale & rotate
          float newSpacing = spacing(event);
          // Example: fingers 200 px apart at pointer-down and 300 px apart now give 1.5, applied
          // to savedMatrix rather than compounding on each move.
          float scale = newSpacing / startSpacing;
          float newRotation = rotation(event);
          // Both angles come from atan2 in -180..180, so the difference lies in -360..360 and the
          // remainder keeps its sign.
          float rotation = (newRotation - startAngle) % 360;
          setMidPoint(event);
          drawMatrix.set(savedMatrix);
          tmpPoints[0] = pivotX;
          tmpPoints[1] = pivotY;
          // Converts the overlay-local pivot to its current screen position, so rotation follows
          // the overlay after drags.
          drawMatrix.mapPoints(tmpPoints);
          drawMatrix.postRotate(rotation, tmpPoints[0], tmpPoints[1]);
          float originScale = Math.abs(getScale(drawMatrix));
          // Growth stops once the x scale reaches 5 and shrinking once it reaches 0.2; the check
          // reads the scale before this step, and rotation applies either way.
          if ((scale > 1.0f && originScale < 5.0f) || (scale < 1.0f && originScale > 0.2f)) {
            drawMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
          }
          invalidate();
        }
        break;

      case MotionEvent.ACTION_POINTER_UP:
      default:
        // ACTION_UP and ACTION_CANCEL land here too, and returning false leaves the event
        // unconsumed.
        touchMode = -1;
        return false;
    }
    return true;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (sourceBitmap == null) {
      return;
    }
    // Example: a 1000x500 photo (ratio 0.5) in a 1080x1920 view takes the else branch with offset
    // (1920 - 540) / 2 = 690, giving a 1080x540 band centred vertically.
    if (viewRect.isEmpty()) {
      // fit the source bitmap's aspect ratio inside the view
      float ratio = 1.0f * sourceBitmap.getHeight() / sourceBitmap.getWidth();
      int viewHeight = getBottom() - getTop();
      int viewWidth = getRight() - getLeft();
      if (1.0f * viewHeight / viewWidth <= ratio) {
        int offset = (int) ((viewWidth - viewHeight / ratio) / 2);
        viewRect.set(getLeft() + offset, getTop(), getRight() - offset, getBottom());
      } else {
        int offset = (int) ((viewHeight - viewWidth * ratio) / 2);
        viewRect.set(getLeft(), getTop() + offset, getRight(), getBottom() - offset);
      }
    }

    paint.reset();
    canvas.drawColor(0xffffffff);

    int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
    canvas.drawBitmap(sourceBitmap, bitmapRect, viewRect, paint);

    // An item named "Original" draws only the photo.
    if (spiralItem != null && !Objects.equals(spiralItem == null ? null : spiralItem.getName(), "Original")) {
      if (maskBitmap != null) {
        // DST_ATOP keeps the photo only where the mask has alpha, leaving the subject cut out;
        // switching to DST_OVER then makes later draws with this paint go behind what is already
        // there.
        paint.setXfermode(dstAtopMode);
        canvas.drawBitmap(maskBitmap, bitmapRect, viewRect, paint);
        paint.setXfermode(dstOverMode);
      }
      canvas.save();
      canvas.clipRect(viewRect);
      if(backBitmap!=null) {
        // With a mask, the back image lands behind the subject; without one, paint has no xfermode
        // and the image is drawn over the photo.
        canvas.drawBitmap(backBitmap, drawMatrix, paint);
      }
      if(frontBitmap!=null) {
        // A null paint draws normally over everything, so the front image covers the subject.
        canvas.drawBitmap(frontBitmap, drawMatrix, null);
      }
      canvas.restore();
      if (maskBitmap != null) {
        // Puts the full photo behind all the layers, filling the area around the subject.
        canvas.drawBitmap(sourceBitmap, bitmapRect, viewRect, paint);
      }
      canvas.restoreToCount(saveCount);
    }
  }

  //get the mask part of the bitmap
  public void loadMask() {
    if (sourceBitmap == null) {
      return;
    }
    class MaskCallback implements Function3<Boolean, byte[], Bitmap, Unit> {
      @Override
      public Unit invoke(Boolean hasRegMask, byte[] maskBuffer, Bitmap mask) {
        // Only a callback that reports a mask builds one; otherwise maskBitmap stays null from
        // setSourceBitmap.
        if (hasRegMask) {
          setRegMask(mask);
        }
        return Unit.INSTANCE;
      }
    }
    ImageSegmenter.INSTANCE.segment(sourceBitmap, new MaskCallback());
  }

  /**
   * Turns the alpha of the segmentation result into a red mask sized like the source bitmap,
   * then keeps the source pixels only where that mask is opaque.
   */
  private void setRegMask(@Nullable final Bitmap bm) {
    if (sourceBitmap == null) {
      return;
    }
    final Bitmap maskSource = sourceBitmap;
    Task.callInBackground(new Callable<Bitmap>() {
      @Override
      public Bitmap call() throws Exception {
        // The buffer is sized by the photo, while the copy writes bm's rows at bm's stride, so
        // rows line up only when bm has the photo's width and bm holds no more pixels than the
        // photo.
        int size = maskSource.getWidth() * maskSource.getHeight();
        boolean hasBodyMask = false;
        int[] argb = new int[size];
        if (bm != null) {
          bm.getPixels(argb, 0, bm.getWidth(), 0, 0, bm.getWidth(),
              bm.getHeight());
        }
        for (int i = 0; i < size; i++) {
          int alpha = Color.alpha(argb[i]);
          // One pixel with alpha above 200 is enough to accept the mask; if none has, the task
          // returns null and maskBitmap is left unchanged.
          if (alpha > 200) {
            hasBodyMask = true;
          }
          // Example: alpha 150 becomes argb(150,255,0,0), and alpha 10 becomes fully transparent.
          argb[i] = alpha > 20 ? Color.argb(alpha, 255, 0, 0) : Color.argb(0, 255, 0, 0);
        }
        Bitmap mask = null;
        if (hasBodyMask) {
          mask = Bitmap.createBitmap(argb, maskSource.getWidth(), maskSource.getHeight(), Bitmap.Config.ARGB_8888);
        }
        return mask;
      }
    }).continueWith(new Continuation<Bitmap, Unit>() {
      @Override
      public Unit then(Task<Bitmap> task) {
        // This runs on the UI thread, so maskBitmap and paint are touched on the same thread as
        // onDraw.
        Bitmap maskResult = task.getResult();
        if (maskResult != null) {
          if (maskResult.hasAlpha()) {
            Bitmap newMaskBitmap =
                Bitmap.createBitmap(maskResult.getWidth(), maskResult.getHeight(),
                    Bitmap.Config.ARGB_8888);
            if (newMaskBitmap != null) {// keep the source pixels where the mask is opaque
              {
                paint.reset();
                Canvas tempCanvas = new Canvas(newMaskBitmap);
                tempCanvas.drawBitmap(maskSource, 0, 0, paint);
                // DST_IN keeps the photo pixels scaled by the red mask's alpha, so maskBitmap
                // becomes the photo's cut-out subject rather than the red mask itself.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                tempCanvas.drawBitmap(maskResult, 0.0f, 0.0f, paint);
              }
              maskBitmap = newMaskBitmap;
              maskResult.recycle();
              postInvalidate();
            }
          } else {
            maskBitmap = maskResult;
            postInvalidate();
          }
        }
        return Unit.INSTANCE;
      }
    }, Task.UI_THREAD_EXECUTOR);
  }

  @Nullable public Bitmap renderBitmap() {
    // Returns null unless a photo and at least one overlay image exist.
    if (backBitmap == null && frontBitmap == null || sourceBitmap == null) {
      return null;
    }

    Bitmap result =
        Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(),
            Bitmap.Config.ARGB_8888);

    if (result == null) {
      return null;
    }

    Canvas canvas = new Canvas(result);
    paint.reset();

    int saveCount =
        canvas.saveLayer(0, 0, sourceBitmap.getWidth() * 1.0f, sourceBitmap.getHeight() * 1.0f,
            null);
    canvas.drawBitmap(sourceBitmap, 0, 0, paint);
    if (maskBitmap != null) {
      paint.setXfermode(dstAtopMode);
      canvas.drawBitmap(maskBitmap, 0, 0, paint);
      paint.setXfermode(dstOverMode);
    }
    canvas.save();
    {
      // viewRect must already have been fitted by onDraw, since its width is the divisor. Example:
      // a 1000-px-wide photo shown 1080 px wide gives about 0.926.
      float scale = 1.0f * sourceBitmap.getWidth() / viewRect.width();
      //get matrix values
      drawMatrix.getValues(matrixValues);
      //to source matrix
      matrixValues[Matrix.MSCALE_X] *= scale;
      matrixValues[Matrix.MSKEW_Y] *= scale;
      //scale translate
      matrixValues[Matrix.MTRANS_X] = (matrixValues[Matrix.MTRANS_X] - viewRect.left) * scale;
      matrixValues[Matrix.MTRANS_Y] = (matrixValues[Matrix.MTRANS_Y] - viewRect.top) * scale;
      //scale skew, y scale follows x scale
      matrixValues[Matrix.MSKEW_X] *= scale;
      // A uniform scale plus rotation gives equal diagonal entries, so copying the already-scaled
      // x entry keeps the y scale matched.
      matrixValues[Matrix.MSCALE_Y] = matrixValues[Matrix.MSCALE_X];
      // A separate matrix is used so the on-screen drawMatrix keeps its view-unit placement.
      Matrix renderMatrix = new Matrix();
      renderMatrix.setValues(matrixValues);

      if (backBitmap != null) {
        canvas.drawBitmap(backBitmap, renderMatrix, paint);
      }
      if(frontBitmap!=null) {
        canvas.drawBitmap(frontBitmap, renderMatrix, null);
      }
    }

    canvas.restore();
    if (maskBitmap != null) {
      canvas.drawBitmap(sourceBitmap, 0, 0, paint);
    }
    canvas.restoreToCount(saveCount);
    return result;
  }

  /**
   * Returns the raw MSCALE_X entry, which for a rotated matrix is the scale times the cosine of
   * the angle; it also overwrites matrixValues.
   */
  public float getScale(Matrix matrix) {
    matrix.getValues(matrixValues);
    return matrixValues[Matrix.MSCALE_X];
  }

  /**
   * Example: pointers at 0,0 and 30,40 give 50; with fewer than two pointers the result is 0.
   */
  public float spacing(@NotNull MotionEvent event) {
    if (event.getPointerCount() >= 2) {
      double x = 1.0 * event.getX() - event.getX(1);
      double y = 1.0 * event.getY() - event.getY(1);
      return (float) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
    } else {
      return 0;
    }
  }

  /**
   * Angle in degrees of the vector from pointer 1 to pointer 0, within -180..180, or 0 with fewer
   * than two pointers.
   */
  public float rotation(@NotNull MotionEvent event) {
    if (event.getPointerCount() >= 2) {
      double dx = 1.0 * event.getX() - event.getX(1);
      double dy = 1.0 * event.getY() - event.getY(1);
      return (float) Math.toDegrees(Math.atan2(dy, dx));
    } else {
      return 0;
    }
  }

  /**
   * Needs at least two pointers and is called only in pinch mode.
   */
  public void setMidPoint(@NotNull MotionEvent event) {
    float x = event.getX(0) + event.getX(1);
    float y = event.getY(0) + event.getY(1);
    midPoint.set(x / 2, y / 2);
  }
}
