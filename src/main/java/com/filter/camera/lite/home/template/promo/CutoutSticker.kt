/*
 * Binds a template to a list cell that shows its preview image, title, a type tag and an optional
 * pro badge. The constructor looks up the views and wires a preview click that reports the
 * template id, then the adapter position. The id reaches the click only after bind stores it as
 * the preview's tag. bind sizes the preview from the template's width and height, then picks the
 * badges through a chain of checks.
 */
package com.filter.camera.lite.home.template.promo

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.mmxjandroid.txcameracts.R

import com.account.sdk.core.impl.state.UnlockState
import app.ads.camera.api.DeviceChecker
import com.filter.camera.common.HomeListDimens
import com.filter.camera.common.HomeListHolders
import app.ui.core.feature.config.core.core.FeatureGate
import com.filter.camera.lite.load
import com.filter.camera.lite.page.feed.data.template.Template
import app.media.DensityUtil
import app.ads.camera.module.ImageLoader

class CutoutSticker(
    v: View,
    onClick: ((String) -> Unit)?,
    private val onPosition: ((Int) -> Unit)?
) : HomeListHolders.BaseAdvertHolder(v) {

    /**
     * Each lookup uses !!, so a layout missing any of these ids fails when the holder is
     * constructed.
     */
    private val templateView = itemView.findViewById<View>(R.id.al9)!!
    private val previewImage = itemView.findViewById<ImageView>(R.id.a2k)!!
    private val tagImage = itemView.findViewById<ImageView>(R.id.a2l)!!
    private val adImage = itemView.findViewById<ImageView>(R.id.a0p)!!
    private val proImage = itemView.findViewById<ImageView>(R.id.a01)!!
    private val titleText = itemView.findViewById<TextView>(R.id.b32)!!
    // Half the screen width minus a 22dp margin
    private var maxWidth = DensityUtil.width(itemView.context) / 2 - HomeListDimens.dp(itemView.context, 22f)

    init {
        previewImage.setOnClickListener { onItemClick(onClick, this, it) }
    }

    private fun onItemClick(onClick: ((String) -> Unit)?, holder: CutoutSticker, view: View) {
        // Passes the template id that bind stored as the preview's tag.
        onClick?.invoke(view.tag.toString())
        // adapterPosition is read at click time, so it gives the holder's current position rather
        // than its position at bind.
        onPosition?.invoke(adapterPosition)
    }

    fun bind(template: Template) {
        // Builds a height-constrained ratio string; a 300x600 template gives "h,0.5:1".
        val ratio = "h," + template.width * 1f / template.height + ":1"
        (templateView.layoutParams as ConstraintLayout.LayoutParams).also { layoutParams ->
            layoutParams.dimensionRatio = ratio
        }
        // Types other than 0, 1 and 2 leave the tag icon as it was after the previous bind.
        when (template.type()) {
            0 -> tagImage.visibility = View.GONE
            1 -> {
                tagImage.visibility = View.VISIBLE
                tagImage.setImageResource(R.drawable.ahh)
            }
            2 -> {
                tagImage.visibility = View.VISIBLE
                tagImage.setImageResource(R.drawable.aio)
            }
        }
        // Both badges are hidden first so a holder bound before keeps no badge from an earlier
        // template; with a count of zero they stay hidden.
        adImage.visibility = View.GONE
        proImage.visibility = View.GONE
        if (template.count() > 0) {
            // The checks run in order and the first match wins; only the last branch can make the
            // pro badge visible.
            if (FeatureGate.isEnabled()) {
                adImage.visibility = View.GONE
                adImage.setImageResource(R.drawable.ald)
                proImage.visibility = View.GONE
            } else if (DeviceChecker.isLowMemory()) {
                adImage.visibility = View.GONE
                adImage.setImageResource(R.drawable.ald)
                proImage.visibility = View.GONE
            } else if ((!UnlockState.isUnlocked() && !UnlockState.isGranted())) {
                adImage.visibility = View.GONE
                adImage.setImageResource(R.drawable.al8)
                proImage.visibility = View.GONE
            } else {
                // The pro badge appears only when ImageLoader does not report the template id as
                // cached.
                if (ImageLoader.isCached(template.id())) {
                    proImage.visibility = View.GONE
                } else {
                    proImage.visibility = View.VISIBLE
                    proImage.setImageResource(R.drawable.alc)
                }
            }
        }
        // Keeps the template's aspect ratio: with maxWidth 500 and a 300x600 template, height is
        // 1000.
        val height = maxWidth * template.height / template.width
        val iv = previewImage
        iv.visibility = View.VISIBLE
        iv.load(
            maxWidth.toInt(), height.toInt(), template.useCache(),
            placeHolder = R.drawable.a4g, errorPlaceHolder = R.drawable.a4g
        )
        // This id is what the click listener reports.
        iv.tag = template.id()
        titleText.text = template.name()
    }
}
