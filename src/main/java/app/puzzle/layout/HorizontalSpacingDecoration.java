/*
 * Gives RecyclerView items horizontal spacing: the constructor converts 13 dp to pixels once, and
 * getItemOffsets sets each item's left and right insets from that value.
 */
package app.puzzle.layout;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public HorizontalSpacingDecoration(final Context context) {
        super();
        Intrinsics.checkNotNull(context, "context");
        this.spacing = DensityUtil.dpToPx(context, 13.0F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNull(outRect, "outRect");
        Intrinsics.checkNotNull(view, "view");
        Intrinsics.checkNotNull(parent, "parent");
        Intrinsics.checkNotNull(state, "state");
        // Is -1 when the view has no adapter position, and that value falls into the else branch,
        // which gives both sides.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int value;
        if (adapter == null) {
            value = 0;
        } else {
            value = adapter.getItemCount();
        }

        // With no adapter the count is 0, so lastIndex is -1 and every item gets both sides. With
        // 4 items, lastIndex is 3: positions 0 to 2 get only the left inset and position 3 gets
        // both.
        int lastIndex = value - 1;
        // every item but the last gets only left spacing; the last one gets both sides
        if (0 <= position && position < lastIndex) {
            outRect.left = this.spacing;
            outRect.right = 0;
        } else {
            value = this.spacing;
            outRect.left = value;
            outRect.right = value;
        }

    }
}
