package app.style.camera.camera.camera.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves {@code space} pixels after each cell of the cut filter strip. */
public final class TrailingSpaceDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public TrailingSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, space, 0);
    }
}
