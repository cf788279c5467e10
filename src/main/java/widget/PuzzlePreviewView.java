package widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import java.util.List;

import lib.puzzle.PuzzleView;

/** A collage layout's small preview: the collage view, with its photos under the names the layout list gives them. */
public class PuzzlePreviewView extends PuzzleView {
    public PuzzlePreviewView(Context context) {
        super(context);
    }

    public PuzzlePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addBitmap(Bitmap bitmap) {
        addPiece(bitmap);
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        setPieces(bitmaps);
    }
}
