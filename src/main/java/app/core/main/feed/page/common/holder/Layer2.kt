/*
 * Lays out one feed template as a fixed-width cell, sizing the frame and crop view from the
 * template's width-to-height ratio and picking badge and corner icons from the template and
 * several global checks. While the crop view reports checked, bind does nothing, so the cell keeps
 * its current content; markChecked sets that flag and a click clears it. A click passes the crop
 * view's tag, which bind sets to the template id, to onClick, then the adapter position to
 * onPositionClick.
 */
package app.core.main.feed.page.common.holder

import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.mmxjandroid.txcameracts.R

import app.widget.CropView

import app.ads.main.main.main.api.LockChecker
import app.core.main.base.display.ScreenUtils
import app.media.DensityUtil
import app.core.main.common.ItemAdapter
import app.core.main.feed.cache.main.DataManager
import app.core.main.feed.data.cache.base.FeedTemplate
import app.ads.camera.api.DeviceChecker
import app.cutout.main.common.guide.main.FeatureGate

class Layer2(
    v: View,
    onClick: ((String) -> Unit)?,
    val onPositionClick: ((Int) -> Unit)?
) : ItemAdapter.BaseAdvertHolder(v){
    var debugBind = false
    val logTag = "BifacialItemViewHolder"
    /**
     * Set once in init and shared by every bind, so the frame ratio and the pixel size passed to
     * setCropData agree.
     */
    var cellWidth: Float
    val ratioFrame: View = itemView.findViewById(R.id.al9)!!
    val cropView: CropView = itemView.findViewById(R.id.a2i)!!
    val badgeIcon: ImageView = itemView.findViewById(R.id.a2l)!!
    val hintIcon: ImageView = itemView.findViewById(R.id.a0p)!!
    val warnIcon: ImageView = itemView.findViewById(R.id.a01)!!

    init {
        // The holder is passed along so the companion handler can read its adapter position.
        cropView.setOnClickListener { v -> onItemClick(onClick,this,v) }
        val w = ScreenUtils.getScreenWidth(itemView.context)
        // Half the screen width (integer halving) less 22dp
        cellWidth = (w / 2).toFloat() - DensityUtil.dpToPx(itemView.context, 22f)
    }

    companion object{
        /**
         * The crop view is unchecked before the callbacks run, so the next bind of this holder
         * redraws the cell.
         */
        fun onItemClick(onClick: ((String) -> Unit)?, holder: Layer2, view: View) {
            if (view is CropView) {
                view.setChecked(false)
            }
            // Before any bind the tag is null, and Kotlin's toString on null gives the text
            // "null".
            onClick?.invoke(view.tag.toString())
            // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not attached to
            // adapter data.
            holder.onPositionClick?.invoke(holder.adapterPosition)
        }
    }

    fun isBound(): Boolean = cropView.isChecked()

    fun clear() { cropView.reset() }

    fun bind(template: FeedTemplate) {
        if (debugBind) {
            Log.d(logTag, "bindView = ${isBound()}")
        }

        if (isBound()) {
            return
        } else {
            // A 720×1280 template gives "h,0.5625:1", so the height is derived from the width.
            val ratioRule = "h,${template.width.toFloat() / template.height}:1"
            (ratioFrame.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = ratioRule

            // Any badgeType other than 0, 1 or 2 leaves the badge as an earlier bind left it.
            when (template.badgeType) {
                0 -> badgeIcon.isGone = true
                1 -> {
                    badgeIcon.isVisible = true
                    badgeIcon.setImageResource(R.drawable.ahh)
                }
                2 -> {
                    badgeIcon.isVisible = true
                    badgeIcon.setImageResource(R.drawable.aio)
                }
            }

            // Both icons are hidden first so a recycled cell does not keep icons from its previous
            // template.
            hintIcon.isGone = true
            warnIcon.isGone = true
            if (template.faceCount > 0) {
                if (DataManager.isEnabled()) {
                    hintIcon.isVisible = true
                    hintIcon.setImageResource(R.drawable.ald)
                    warnIcon.isGone = true
                } else if (DeviceChecker.isCompatDevice()) {
                    hintIcon.isVisible = true
                    hintIcon.setImageResource(R.drawable.ald)
                    warnIcon.isGone = true
                } else {
                    if (!LockChecker.vip.isEnabled() && !LockChecker.vip.isOpen()) {
                        hintIcon.isVisible = true
                        hintIcon.setImageResource(R.drawable.al8)
                        warnIcon.isGone = true
                    } else {
                        // The warning icon appears only when VIP is enabled or open and the
                        // template is not locked.
                        if (FeatureGate.isLocked(template.id)) {
                            warnIcon.isGone = true
                        } else {
                            warnIcon.isVisible = true
                            warnIcon.setImageResource(R.drawable.alc)
                        }
                    }
                }
            }
            // With cellWidth 474 and a 720×1280 template, this is 842.67, passed as 842.
            val height = (cellWidth * template.height) / template.width
            cropView.apply {
                isVisible = true
                setCropData(template.path, template.thumbPath, cellWidth.toInt(), height.toInt())
                tag = template.id
            }
        }
    }

    /**
     * Sets the flag that makes later bind calls return early.
     */
    fun markChecked() {
        cropView?.setChecked(true)
    }
}
