/*
 * Adds 16 dp of bottom space below the last adapter item of a ClassifyTabFragment grid, converting
 * dp to pixels with the fragment's context; every other item gets no offset.
 */
package app.display.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.DpConverter;

public final class TabItemDecoration extends RecyclerView.ItemDecoration {
    public final RecyclerView recyclerView;
    public final ClassifyTabFragment layer;
    public TabItemDecoration(final RecyclerView recyclerView, final ClassifyTabFragment layer) {
        super();
        this.recyclerView = recyclerView;
        this.layer = layer;
    }

    @Override
    public void getItemOffsets(
            final @NonNull Rect outRect,
            final @NonNull View view,
            final @NonNull RecyclerView parent,
            final @NonNull RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Without an adapter, no offset is set.
        final Integer itemCount = adapter == null ? null : adapter.getItemCount();
        if (itemCount == null) {
            return;
        }
        // With 10 items only position 9 gets the space; in a grid of several columns that is only
        // the last cell, not the whole last row.
        if (position == itemCount - 1) {
            outRect.bottom = DpConverter.dpToPx(layer.requireContext(), 16.0F);
        }
    }
}
