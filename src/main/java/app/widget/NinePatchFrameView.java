/*
 * Builds a framed picture by cutting a frame image into eight slices (four corners and four edge
 * strips) and tiling them around a center bitmap, then letterboxes the result inside the view.
 * setFrame and setCenterBitmap start compose on a background task. compose, under the view's lock,
 * loads the frame image, sizes the output from the center bitmap and the frame padding, cuts the
 * slices at matching scale, and posts an invalidate. onDraw, under the same lock, places the
 * output once, assembles it with composePieces, and afterwards redraws only the cached bitmap.
 * reset recycles that bitmap, while takeComposed hands it to the caller.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import bolts.Task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;

import app.media.DensityUtil;
import app.download.item.PhotoFrame;

public final class NinePatchFrameView extends View {

    /**
     * setFrame compares against this to skip repeat work; reset and takeComposed null it so the
     * same frame can be set again.
     */
    public PhotoFrame frame;

    //These limits decide whether the center bitmap become larger or shrunk.
    public int maxWidth;
    public int maxHeight;
    public int smallWidthLimit;
    public int smallHeightLimit;

    public Bitmap centerBitmap;
    /**
     * Holds the eight slices in the order listed in composePieces. onDraw assembles only when all
     * eight are present, and composePieces recycles and empties the list afterwards.
     */
    public ArrayList<Bitmap> pieces = new ArrayList<>(8);

    public Bitmap composedBitmap;
    public int composedWidth;
    public int composedHeight;
    /**
     * Set while compose cuts slices, so onDraw skips a half-built list. It is volatile because a
     * background task writes it.
     */
    public volatile boolean composing;

    /**
     * Marks where the composed bitmap lands in the view. compose empties it so onDraw recomputes
     * the letterbox for new sizes.
     */
    public final Rect dstRect = new Rect();
    public final Rect srcRect = new Rect();
    public final Paint paint = new Paint();
    /**
     * DST_OVER draws each new bitmap beneath pixels already on the canvas, so slices drawn earlier
     * cover later ones wherever they overlap.
     */
    public final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OVER);

    public NinePatchFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLimits();
    }

    public final void setFrame(PhotoFrame frame) {
        // An equal frame returns early and keeps the current composed bitmap.
        if (Objects.equals(this.frame, frame)) return;
        this.composedBitmap = null;
        this.frame = frame;
        // A frame with this status hides the view and is never composed.
        if (frame.getIconStatus() == 1500000) {
            setVisibility(GONE);
            return;
        }
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        Task.callInBackground(() -> compose(frame, this));
    }

    public static final Unit compose(PhotoFrame frame, NinePatchFrameView view) {
        // onDraw reads the pieces, sizes and rectangles on the UI thread, so they are cut under
        // the view's lock; composes for one view run one after another.
        synchronized (view) {
            return composeLocked(frame, view);
        }
    }

    private static Unit composeLocked(PhotoFrame frame, NinePatchFrameView view) {
        // The frame's cached bitmap serves only once; after cutting it is recycled and cleared, so
        // later composes decode the file again.
        Bitmap source = frame.getBitmap();
        if (source == null) {
            source = BitmapFactory.decodeFile(frame.getFilePath());
        }
        if (source == null) {
            // With no image to cut, composing is never raised and the earlier slices and sizes are
            // left as they were.
            return Unit.INSTANCE;
        }
        view.composing = true;
        Bitmap bitmap = view.centerBitmap;

        float ratio = 1.0f;
        // Without a center bitmap, ratio stays 1 and the sizes and rectangles from any earlier
        // compose remain.
        if (bitmap != null) {
            // Divides the center's shorter side by the frame width. A 600x900 center and a
            // 1200-wide frame give 0.5, so padding 80,60,80,60 becomes 40,30,40,30 and the output
            // is 680x960.
            ratio = Math.min(bitmap.getWidth(), bitmap.getHeight()) * 1.0f / source.getWidth();
            //need to compute ratio first
            view.composedWidth = (int) (bitmap.getWidth() + frame.getPadding()[0] * ratio + frame.getPadding()[2] * ratio);
            view.composedHeight = (int) (bitmap.getHeight() + frame.getPadding()[1] * ratio + frame.getPadding()[3] * ratio);
            view.srcRect.set(0, 0, view.composedWidth, view.composedHeight);
            //make dstRect compose later
            view.dstRect.setEmpty();
        }
        Matrix matrix = new Matrix();
        // Scales every slice below by ratio, so slice sizes match the composed sizes.
        matrix.setScale(ratio, ratio);

        view.pieces.clear();
        // Slices 0 to 3 are the corners, taken from the frame's four corners using the cut
        // margins. The far corners start at margin plus offset, so the offset span between them is
        // left out.
        view.pieces.add(Bitmap.createBitmap(source,
                0,
                0,
                frame.getCutMargins()[1],
                frame.getCutMargins()[0],
                matrix, false)
        );
        view.pieces.add(Bitmap.createBitmap(source,
                frame.getCutMargins()[1] + frame.getCutOffsets()[1],
                0,
                source.getWidth() - frame.getCutMargins()[1] - frame.getCutOffsets()[1],
                frame.getCutMargins()[2],
                matrix, false)
        );
        view.pieces.add(Bitmap.createBitmap(source,
                frame.getCutMargins()[3] + frame.getCutOffsets()[3],
                frame.getCutMargins()[2] + frame.getCutOffsets()[2],
                source.getWidth() - frame.getCutMargins()[3] - frame.getCutOffsets()[3],
                source.getHeight() - frame.getCutMargins()[2] - frame.getCutOffsets()[2],
                matrix, false)
        );
        view.pieces.add(Bitmap.createBitmap(source,
                0,
                frame.getCutMargins()[0] + frame.getCutOffsets()[0],
                frame.getCutMargins()[3],
                source.getHeight() - frame.getCutMargins()[0] - frame.getCutOffsets()[0],
                matrix, false)
        );
        // Slices 4 to 7 are the repeating edge strips. Each is as thick as the padding on its side
        // and as long as the matching cut offset, taken at that side's cut margin.
        view.pieces.add(Bitmap.createBitmap(source,
                0,
                frame.getCutMargins()[0],
                frame.getPadding()[0],
                frame.getCutOffsets()[0],
                matrix, false)
        );

        view.pieces.add(Bitmap.createBitmap(source,
                frame.getCutMargins()[1],
                0,
                frame.getCutOffsets()[1],
                frame.getPadding()[1],
                matrix, false)
        );

        view.pieces.add(Bitmap.createBitmap(source,
                source.getWidth() - frame.getPadding()[2],
                frame.getCutMargins()[2],
                frame.getPadding()[2],
                frame.getCutOffsets()[2],
                matrix, false)
        );

        view.pieces.add(Bitmap.createBitmap(source,
                frame.getCutMargins()[3],
                source.getHeight() - frame.getPadding()[3],
                frame.getCutOffsets()[3],
                frame.getPadding()[3],
                matrix, false)
        );

        source.recycle();
        frame.setBitmap(null);
        view.composing = false;
        // Uses postInvalidate because this runs off the UI thread.
        view.postInvalidate();
        return Unit.INSTANCE;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After a full assembly only the cached bitmap is drawn, since the slices were recycled by
        // then.
        if (composedBitmap != null && !dstRect.isEmpty() && !srcRect.isEmpty()) {
            Bitmap bitmap = composedBitmap;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, srcRect, dstRect, null);
            }
            return;
        }
        if (pieces.size() == 8 && !composing && composedWidth > 0 && composedHeight > 0) {
            if (dstRect.isEmpty()) {
                float bitmapRatio = composedHeight * 1.0f / composedWidth;

                float viewHeight = getBottom() - getTop();
                float viewWidth = getRight() - getLeft();
                float viewRatio = 1.0f * viewHeight / viewWidth;
                // Composed 400x800 gives bitmapRatio 2; a 1000x1000 view gives 1, so blank is
                // (1000-500)/2=250 and dstRect is 250,0,750,1000. Composed 800x400 instead takes
                // the else branch and gives 0,250,1000,750.
                if (viewRatio <= bitmapRatio) {
                    //height of bitmap should attach to the height of view
                    int blank = (int) ((viewWidth - (viewHeight / bitmapRatio)) / 2);
                    dstRect.set(
                            blank,
                            0,
                            getWidth() - blank,
                            getHeight()
                    );
                } else {
                    //width of bitmap should attach to the width of view
                    int blank = (int) ((viewHeight - (viewWidth * bitmapRatio)) / 2);
                    dstRect.set(
                            0,
                            blank,
                            getWidth(),
                            getHeight() - blank
                    );
                }
            }
            // Assembles composedBitmap and recycles the slices, so the next draw takes the first
            // branch.
            composePieces();
            Bitmap bitmap = composedBitmap;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, srcRect, dstRect, null);
            }
        }
    }

    public final void reset() {
        setVisibility(GONE);
        Bitmap bitmap = composedBitmap;
        if (bitmap != null) {
            // Recycles the bitmap here, unlike takeComposed.
            bitmap.recycle();
        }
        composedBitmap = null;
        frame = null;
    }

    /**
     * Passes the composed bitmap, possibly null, to the caller without recycling it, so the caller
     * now owns it.
     */
    public final Bitmap takeComposed() {
        setVisibility(GONE);
        frame = null;
        Bitmap bitmap = composedBitmap;
        composedBitmap = null;
        return bitmap;
    }

    /**
     * On a 1080x1920 screen the limits are 2160x3840 and 360x640. If the screen size is null, they
     * keep their previous values, which start at zero.
     */
    public final void initLimits() {
        Point point = DensityUtil.getScreenSize(getContext());
        if (point != null) {
            maxWidth = point.x * 2;
            maxHeight = point.y * 2;
            smallWidthLimit = point.x / 3;
            smallHeightLimit = point.y / 3;
        }
    }

    public final void setCenterBitmap(Bitmap bitmap) {
        if (Objects.equals(centerBitmap, bitmap)) return;
        Bitmap newBitmap;
        // Width is checked first, so a bitmap both too wide and too tall is scaled to maxWidth
        // only, keeping its aspect: 4320x3000 becomes 2160x1500.
        if (bitmap.getWidth() > maxWidth) {
            newBitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxWidth * bitmap.getHeight() / bitmap.getWidth(), false);
        } else if (bitmap.getHeight() > maxHeight) {
            newBitmap = Bitmap.createScaledBitmap(bitmap, maxHeight * bitmap.getWidth() / bitmap.getHeight(), maxHeight, false);
        } else if (bitmap.getWidth() < smallWidthLimit && bitmap.getHeight() < smallHeightLimit) {
            newBitmap = Bitmap.createScaledBitmap(bitmap, smallWidthLimit, smallWidthLimit * bitmap.getHeight() / bitmap.getWidth(), false);
        } else {
            newBitmap = bitmap;
        }
        centerBitmap = newBitmap;
        composedBitmap = null;
        PhotoFrame current = frame;
        // Recomposes, because the output size depends on the center bitmap.
        if (current != null && current.getIconStatus() != 1500000) {
            Task.callInBackground(() -> compose(current, this));
        }
    }

    /**
     * Runs on the UI thread from onDraw and needs all eight slices plus positive composed sizes.
     */
    public final synchronized void composePieces() {
        //0 top_left       4 left
        //1 top_right      5 top
        //2 bottom_right   6 right
        //3 bottom_left    7 bottom
        Bitmap bitmap = composedBitmap = Bitmap.createBitmap(composedWidth, composedHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float wants = composedWidth;
        float havet = composedHeight;

        //step 1 corners
        canvas.drawBitmap(pieces.get(0), 0f, 0f, null);
        paint.setXfermode(xfermode);
        canvas.drawBitmap(pieces.get(1), wants - pieces.get(1).getWidth(), 0f, paint);
        canvas.drawBitmap(pieces.get(3), 0f, havet - pieces.get(3).getHeight(), paint);
        canvas.drawBitmap(pieces.get(2), wants - pieces.get(2).getWidth(), havet - pieces.get(2).getHeight(), paint);

        //step 2 top & bottom
        int horizontalCount = (int) (float) Math.ceil((composedWidth - pieces.get(0).getWidth() - pieces.get(1).getWidth()) * 1f / pieces.get(5).getWidth());
        for (int i = 0; i < horizontalCount; i++) {
            canvas.drawBitmap(pieces.get(5), pieces.get(0).getWidth() + pieces.get(5).getWidth() * i * 1f, 0f, paint);
            canvas.drawBitmap(pieces.get(7), pieces.get(3).getWidth() + i * pieces.get(7).getWidth() * 1f, havet - pieces.get(7).getHeight(), paint);
        }
        //step 3 left & right
        int verticalCount = (int) (float) Math.ceil((composedHeight - pieces.get(0).getHeight() - pieces.get(3).getHeight()) * 1f / pieces.get(4).getHeight());
        for (int i = 0; i < verticalCount; i++) {
            canvas.drawBitmap(pieces.get(4), 0f, pieces.get(0).getHeight() + pieces.get(4).getHeight() * i * 1f, paint);
            canvas.drawBitmap(pieces.get(6), wants - pieces.get(6).getWidth(), pieces.get(1).getHeight() + i * pieces.get(6).getHeight() * 1f, paint);
        }
        //step 4 center image
        Bitmap center = centerBitmap;
        if (center != null) {
            // Drawn last under DST_OVER, the center shows only where frame pixels are transparent.
            // It is offset by the left strip's width and the top strip's height.
            canvas.drawBitmap(center, pieces.get(4).getWidth() * 1f, pieces.get(5).getHeight() * 1f, paint);
        }

        // Frees the slices, so a new compose is needed before the frame can be assembled again.
        Iterator<Bitmap> iterator = pieces.iterator();
        while (iterator.hasNext()) {
            iterator.next().recycle();
        }
        pieces.clear();
    }

}
