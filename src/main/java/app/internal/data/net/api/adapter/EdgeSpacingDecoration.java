package app.internal.data.net.api.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds the spacing only before the first item and after the last, leaving the gaps between items
 * unchanged.
 */
public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

  public int spacing;

  public EdgeSpacingDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(
    @NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
    @NonNull RecyclerView.State state
  ) {
    super.getItemOffsets(outRect, view, parent, state);
    int adapterPosition = parent.getChildAdapterPosition(view);
    if (adapterPosition == 0) {
      outRect.left = spacing;
    }
    RecyclerView.Adapter adapter = parent.getAdapter();
    // Checked separately from the first position, so a single-item list gets spacing on both
    // sides; a view without an adapter position (-1) gets neither.
    if (adapter != null && adapterPosition == adapter.getItemCount() - 1) {
      outRect.right = spacing;
    }
  }
}
