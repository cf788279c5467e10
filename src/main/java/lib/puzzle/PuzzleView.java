package lib.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.kit.core.module.puzzle.layer.CollageLayout;

/**
 * Draws a collage: each photo centre-cropped into its cell of the layout, cells parted by a gap
 * (and framed by an outer one), the selected cell outlined. A tap selects a cell.
 */
public class PuzzleView extends View {
    public interface OnPieceSelectedListener {
        void onPieceSelected(int index);
    }

    public CollageLayout layout;
    public final List<Bitmap> pieces = new ArrayList<>();
    public int selected = -1;
    public float lineSize = 8f;
    public boolean needDrawLine = true;
    public boolean needDrawOuterLine = true;
    public boolean touchEnable = true;
    public boolean drawSelection = true;
    public OnPieceSelectedListener listener;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint();
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(0xFFE0E0E0);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(4f);
        selectPaint.setColor(0xFFFF4F7A);
        setBackgroundColor(Color.WHITE);
    }

    public void setPuzzleLayout(CollageLayout layout) {
        this.layout = layout;
        if (selected >= pieceCount()) {
            selected = -1;
        }
        invalidate();
    }

    public CollageLayout getPuzzleLayout() {
        return layout;
    }

    public void addPiece(Bitmap bitmap) {
        pieces.add(bitmap);
        invalidate();
    }

    public void setPieces(List<Bitmap> bitmaps) {
        pieces.clear();
        if (bitmaps != null) {
            pieces.addAll(bitmaps);
        }
        invalidate();
    }

    public List<Bitmap> getPieces() {
        return pieces;
    }

    /** Puts the photo into the selected cell. */
    public void replace(Bitmap bitmap) {
        if (selected >= 0 && selected < Math.max(pieces.size(), pieceCount())) {
            while (pieces.size() <= selected) {
                pieces.add(null);
            }
            pieces.set(selected, bitmap);
            invalidate();
        }
    }

    public void setSelected(int index) {
        this.selected = index;
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setLineSize(float lineSize) {
        this.lineSize = lineSize;
        invalidate();
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        this.listener = listener;
    }

    /** Readies the view to be drawn into a picture: no selection outline. */
    public void prepareDraw() {
        drawSelection = false;
    }

    public int pieceCount() {
        return layout == null ? 0 : layout.getCellCount();
    }

    /** The cell's rectangle in this view, inside the gaps. */
    public RectF cellRect(int index, int width, int height) {
        RectF cell = layout.getCells().get(index);
        float outer = needDrawOuterLine ? lineSize : 0f;
        float inner = needDrawLine ? lineSize / 2f : 0f;
        float w = width - 2 * outer;
        float h = height - 2 * outer;
        RectF r = new RectF(outer + cell.left * w, outer + cell.top * h, outer + cell.right * w, outer + cell.bottom * h);
        r.left += cell.left > 0f ? inner : 0f;
        r.top += cell.top > 0f ? inner : 0f;
        r.right -= cell.right < 1f ? inner : 0f;
        r.bottom -= cell.bottom < 1f ? inner : 0f;
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCollage(canvas, getWidth(), getHeight());
    }

    /** Draws the collage at the given size (for the view, or for a saved picture). */
    public void drawCollage(Canvas canvas, int width, int height) {
        if (layout == null || width <= 0 || height <= 0) {
            return;
        }
        int count = pieceCount();
        for (int i = 0; i < count; i++) {
            RectF r = cellRect(i, width, height);
            Bitmap bitmap = i < pieces.size() ? pieces.get(i) : null;
            if (bitmap == null || bitmap.isRecycled()) {
                canvas.drawRect(r, emptyPaint);
            } else {
                canvas.drawBitmap(bitmap, centerCrop(bitmap, r), r, bitmapPaint);
            }
            if (drawSelection && i == selected) {
                canvas.drawRect(r, selectPaint);
            }
        }
    }

    /** The part of the bitmap with the cell's aspect, centred. */
    public static Rect centerCrop(Bitmap bitmap, RectF target) {
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        float scale = Math.max(target.width() / bw, target.height() / bh);
        float cw = target.width() / scale;
        float ch = target.height() / scale;
        int left = (int) ((bw - cw) / 2f);
        int top = (int) ((bh - ch) / 2f);
        return new Rect(left, top, (int) (left + cw), (int) (top + ch));
    }

    /** The collage as a picture of the given width, at the view's aspect. */
    public Bitmap render(int width) {
        int height = getWidth() > 0 ? Math.round(width * getHeight() / (float) getWidth()) : width;
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        boolean before = drawSelection;
        drawSelection = false;
        drawCollage(canvas, width, height);
        drawSelection = before;
        return out;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || layout == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < pieceCount(); i++) {
                if (cellRect(i, getWidth(), getHeight()).contains(event.getX(), event.getY())) {
                    selected = i;
                    drawSelection = true;
                    invalidate();
                    if (listener != null) {
                        listener.onPieceSelected(i);
                    }
                    break;
                }
            }
        }
        return true;
    }
}
