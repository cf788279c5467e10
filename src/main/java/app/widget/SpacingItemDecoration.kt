/*
 * Adds spacing before the first item and after the last item of a RecyclerView, leaving inner
 * items without offsets.
 */
package app.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // A one-item list gets only left spacing, because the first branch wins.
        when {
            position == 0 -> outRect.left = spacing
            parent.adapter != null && position + 1 == parent.adapter?.itemCount -> outRect.right = spacing
        }
    }
}
