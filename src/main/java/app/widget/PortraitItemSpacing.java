/*
 * Adds horizontal padding to a list: the first item gets left inset and the last item gets right
 * inset, each equal to half the screen width minus 35dp. Middle items get no extra offset.
 */
package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.DensityUtil;

public final class PortraitItemSpacing extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int i = recyclerView.getChildAdapterPosition(view);
        if (i == 0) {
            int spaceRaw = (int) (DensityUtil.getScreenWidth(recyclerView.getContext()) / 2 - DensityUtil.dpToPx(recyclerView.getContext(), 35.f));
            rect.left = spaceRaw;
        } else {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Position 0 takes the first branch, so a list with a single item only gets the left
            // inset.
            if ((adapter != null ? adapter.getItemCount() : null) != null && i + 1 == recyclerView.getAdapter().getItemCount()) {
                int spaceRaw = (int) (DensityUtil.getScreenWidth(recyclerView.getContext()) / 2 - DensityUtil.dpToPx(recyclerView.getContext(), 35.f));
                rect.right = spaceRaw;
            }
        }
    }
}
