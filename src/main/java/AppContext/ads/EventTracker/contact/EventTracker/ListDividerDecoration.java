/*
 * Draws a solid bar of dividerHeight pixels under each visible RecyclerView child. getItemOffsets
 * reserves that gap below every item, and onDrawOver paints a rectangle into it with the given
 * color, spanning the parent's width minus its left and right padding. Both methods use the same
 * dividerHeight, so the bar fills the reserved space exactly.
 */
package AppContext.ads.EventTracker.contact.EventTracker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.camera.module.StringDecryptor;

/**
 * 在RecyclerView的item下面绘制一条分割线
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * 分割线的高度
     */
    public final int dividerHeight;

    /**
     * 分割线的画笔
     */
    public final Paint paint;

    static {
        StringDecryptor.decrypt("LQNKISQVD1QRCAIFSzQZCAVX");
    }

    public ListDividerDecoration(int dividerColor, int dividerHeight) {
        this.dividerHeight = dividerHeight;
        paint = new Paint();
        paint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // set replaces whatever the superclass wrote, so the only offset is at the bottom.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int padingLeft = parent.getPaddingLeft();
        int rightPadding = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts below the child's bottom margin so it lands in the reserved gap; a
            // child with bottom 200, bottomMargin 8 and dividerHeight 2 gets a bar from 208 to
            // 210.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(padingLeft, top, rightPadding, top+dividerHeight, paint);
        }
    }
}
