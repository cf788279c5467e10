/*
 * Collects Glide bitmap results for one puzzle edit screen. Each target fills one slot of a shared
 * array and bumps a shared counter, whether the load succeeded or failed. The target whose finish
 * brings the counter to total fills the puzzle view, hands the array to the activity and sends
 * message 119 to its handler.
 */
package app.widget

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.puzzle.layout.ResourceDrawables
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref

class PieceLoadTarget(
    private val bitmaps: Array<Bitmap?>,
    private val index: Int,
    private val counter: Ref.IntRef,
    private val total: Int,
    private val editActivity: PuzzleEditActivity
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // A failed load leaves its slot null, so the array can hold nulls when the last target
        // runs.
        bitmaps[index] = resource
        onSlotFinished()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        onSlotFinished()
    }

    /**
     * Both callbacks arrive on the main thread, so the shared counter is only bumped there.
     */
    private fun onSlotFinished() {
        counter.element++

        if (counter.element == total) {
            editActivity.getPuzzleView()?.also {
                val bmpArray = bitmaps
                val itemCount = total
                val piecesNum: Int = editActivity.getLayer()?.pieceCount ?: 0

                // With fewer photos than pieces, photos repeat in order: 2 photos and 4 pieces
                // fill pieces 0 to 3 with bitmaps 0, 1, 0, 1.
                if ((editActivity.getPhotoPaths()?.size ?: 0) < piecesNum) {
                    // 图片少于拼图块数时循环填充
                    for (i in 0 until piecesNum) {
                        it.addPiece(bmpArray[i % itemCount])
                    }
                    it.setBackgroundResource(ResourceDrawables.puzzle_view_bg)
                }else{
                    it.setPieces(bmpArray.asList())
                    it.setBackgroundResource(ResourceDrawables.puzzle_view_bg)
                }
                // Selection is set after the pieces are added, so index 0 exists unless there are
                // no pieces.
                it.setSelected(0)
            }

            editActivity.setPieceBitmaps(bitmaps)

            if ("v2" == editActivity.getFormSource()) {
                editActivity.getBottomEditLayout()?.postDelayed({
                    editActivity.showLayoutPanel()
                }, 0L)
            }

            editActivity.getHandler()?.sendEmptyMessage(119)
        }
    }
}
