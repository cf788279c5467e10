/*
 * Sets horizontal item offsets for a RecyclerView: the item at adapter position 0 gets a left
 * inset and every item gets a right inset, both computed by DataSource2.dp from 20.
 */
package app.result.tap;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.immersive.DataSource2;

public final class FusionResultItemDecoration extends RecyclerView.ItemDecoration {
    public final Context $context;

    public FusionResultItemDecoration(Context $context2) {
        this.$context = $context2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only position 0 gets a left inset, so each gap between neighbouring items is one right
        // inset alone.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = (int) DataSource2.dp(this.$context, 20.0f);
        }
        outRect.right = (int) DataSource2.dp(this.$context, 20.0f);
    }
}
