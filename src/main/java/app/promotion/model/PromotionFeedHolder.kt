package app.promotion.model

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.home.common.ui.HomeCardAdapter.BaseAdvertHolder
import app.ads.camera.module.R
import app.ads.camera.module.bridge.trackEvent
import app.ads.camera.module.transform.RoundedCornersTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Feed holder for one promotion: a banner image, a title and one of two tag styles. Every
 * clickable child opens the bound promotion and reports its position to listener.
 */
class PromotionFeedHolder(
    v: View,
    val listener: ((Int) -> Unit)?
) : BaseAdvertHolder(v), View.OnClickListener {

    val titleView: TextView? = v.findViewById(R.id.tv_desc)
    val missionTag: TextView? = v.findViewById(R.id.mission_tag)
    val normalTag: TextView? = v.findViewById(R.id.normal_tag)
    val bannerView: ImageView? = v.findViewById(R.id.material_banner_view)
    val bannerContainer: ViewGroup? = v.findViewById(R.id.material_banner_container_view)
    /**
     * Set only by bind. Before the first bind it is null, so a click skips navigation and tracking
     * and only calls listener.
     */
    var promotion: OperationPromotion? = null

    init {
        titleView?.setOnClickListener(this)
        missionTag?.setOnClickListener(this)
        normalTag?.setOnClickListener(this)
        bannerContainer?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        promotion?.let { info ->
            info.navigate(itemView.context, "home_page")

            // 流量点击事件
            trackEvent(
                "operation_entrance",
                extra1 = info.tag(),
                extra3 = "feed",
                src = "home_page"
            )
        }
        // Runs even when no promotion is bound. adapterPosition can be RecyclerView.NO_POSITION
        // (-1) if the holder is detached.
        listener?.invoke(adapterPosition)
    }

    fun bind(promotionInfo: OperationPromotion) {
        promotion = promotionInfo
        val url = promotionInfo.imageUrl()
        loadImage(url, promotionInfo.aspectRatio() ?: 1f)
        titleView?.text = promotionInfo.title()
        // Exactly one of the two tags is shown, and both carry the same tag() text.
        if (promotionInfo.hasMissionTag()) {
            missionTag?.visibility = View.VISIBLE
            normalTag?.visibility = View.GONE
            missionTag?.text = promotionInfo.tag()
        } else {
            missionTag?.visibility = View.GONE
            normalTag?.visibility = View.VISIBLE
            normalTag?.text = promotionInfo.tag()
        }
    }

    val glideListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Keeps CENTER_INSIDE so the error icon is not cropped. Returning false lets Glide
            // show the error drawable.
            bannerView?.scaleType = ImageView.ScaleType.CENTER_INSIDE
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide still set the loaded resource into bannerView after this
            // runs.
            bannerView?.setImageDrawable(null)
            bannerView?.scaleType = ImageView.ScaleType.CENTER_CROP
            return false
        }
    }

    fun loadImage(url: String?, ratio: Float) {
        when {
            ratio > 0f -> {
                // Tall images are clamped. A ratio of 1.5 gives "h,1.5:1", while 0.3 becomes
                // "h,1:2", so the banner is never taller than twice its width.
                if (ratio > 0.5) {
                    setDimensionRatio("h,${ratio}:1")
                } else {
                    setDimensionRatio("h,1:2")
                }
            }
            else -> {
                // A zero or negative ratio falls back to a square. A null ratio already became 1f
                // in bind.
                setDimensionRatio("h,1:1")
            }
        }
        // Holders are reused, so the scale type is reset on every bind. CENTER_INSIDE keeps the
        // placeholder icon uncropped.
        bannerView?.scaleType = ImageView.ScaleType.CENTER_INSIDE
        val corners = RoundedCornersTransform(itemView.context, 4)
        // The ratio is applied before this check, so a blank url still sizes the empty banner.
        if (bannerView == null || url.isNullOrBlank()) return

        // Case-insensitive suffix match. Only these WebP URLs get the rounded-corner transform,
        // which also applies to animated WebpDrawable frames.
        if (url.endsWith(".gif?format=webp", true) ||
            url.endsWith(".webp", true)
        ) {
            Glide.with(itemView.context).load(url)
                .listener(glideListener)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(corners))
                .placeholder(R.drawable.a_logo_app_placeholder_icon)
                .error(R.drawable.a_logo_app_placeholder_icon)
                .into(bannerView)
        } else {
            Glide.with(itemView.context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(glideListener)
                .placeholder(R.drawable.a_logo_app_placeholder_icon)
                .error(R.drawable.a_logo_app_placeholder_icon)
                .into(bannerView)
        }
    }

    fun setDimensionRatio(dimensionRatio: String?) {
        if (!dimensionRatio.isNullOrBlank()) {
            val params =
                bannerContainer?.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = dimensionRatio
            bannerContainer?.layoutParams = params
        }
    }
}
