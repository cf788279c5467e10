/*
 * Adds horizontal gaps between RecyclerView items. Every item after the first gets a 6dp left
 * offset and the last item gets an 11dp right offset, both converted to pixels once at
 * construction.
 */
package fontpicker;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int leftSpacing;
    public int rightSpacing;

    public SpacingItemDecoration(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        leftSpacing = DensityUtil.dp(context, 6.0f);
        rightSpacing = DensityUtil.dp(context, 11.0f);
    }

    @Override
    public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state
    ) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Index of the last item. For 5 items it is 4, so only position 4 gets right spacing; a
        // lone item at position 0 gets right spacing but no left spacing.
        int itemCount = (adapter == null ? 0 : adapter.getItemCount()) - 1;
        if (position > 0) {
            outRect.left = leftSpacing;
        }
        // 最后一项右侧留白
        if (position == itemCount) {
            outRect.right = rightSpacing;
        }
    }
}
