/*
 * Turns an inherited native ad into a card built from a fixed layout, with a close button that can
 * be switched off. The init block inflates the layout and caches its child views, and bindAd fills
 * them from the ad. It shows either the banner container or the native container, sets the title,
 * body and button text, and then passes an id map and the views to the ad's prepareViews. The
 * cached views start as null and are null-checked on every use.
 */
package ad.ui.card

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import ad.flow.nativead.DrawableResources
import ad.flow.nativead.IdResources
import ad.flow.nativead.LayoutResources
import ad.flow.nativead.StringRes2
import app.ad.util.PickAdConfig
import ad.interstitial.NativeAdBinder
import com.ext.core.lib.ads.widget.BaseAdCardView
import ad.interstitial.AdHost
import org.lorvaria.mediation.openapi.NativeAdContainer
import org.lorvaria.mediation.openapi.NativeMediaView

class AdCardTypeAView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : BaseAdCardView(context, attrs, defStyleAttr) {
    var titleView: TextView? = null
    var contentView: TextView? = null
    var ctaView: TextView? = null
    var mediaView: NativeMediaView? = null
    var nativeAdContainer: NativeAdContainer? = null
    var bannerContainer: FrameLayout? = null
    var placeholderDefault: View? = null
    var llContainer: View? = null
    var frameContainer: View? = null
    var deleteView: ImageView? = null

    constructor(context: Context) : this(context, null, 0)

    init {
        // Inflating with this as the root attaches the layout to the card, so the findViewById
        // calls below search the new children.
        inflate(getContext(), LayoutResources.ad_view_card_type_a, this)
        titleView = findViewById(IdResources.card_title)
        contentView = findViewById(IdResources.card_content)
        ctaView = findViewById(IdResources.card_footer_btn)
        mediaView = findViewById(IdResources.rl_ad_icon)
        nativeAdContainer = findViewById(IdResources.pop_ad_root)
        bannerContainer = findViewById(IdResources.banner_ad_container)
        placeholderDefault = findViewById(IdResources.ll_placeholder_default)
        llContainer = findViewById(IdResources.ll_container)
        frameContainer = findViewById(IdResources.frame_container)
        deleteView = findViewById(IdResources.iv_delete)
        deleteView?.setOnClickListener { onDeleteClicked(it) }
    }

    /**
     * Clears every child of the parent, not only this card, and then calls onClose on the
     * inherited around object when it is set.
     */
    private fun onDeleteClicked(view: View) {
        nativeAd?.destroy()
        if (parent != null) {
            (parent as ViewGroup).removeAllViews()
        }
        around?.onClose()
    }

    override fun bindAd(index: Int) {
        val ad = nativeAd
        // With no ad, or no inner native ad, binding stops here and every view keeps its earlier
        // state and visibility.
        if (ad == null || ad.nativeAd == null) return

        deleteView?.visibility =
            if (PickAdConfig.getInstance().isCloseButtonEnabled()) View.VISIBLE else View.GONE

        val isBanner = ad.isBanner()
        this.visibility = View.VISIBLE
        // The ad type decides which container shows: a banner ad shows bannerContainer and hides
        // nativeAdContainer, and any other ad does the opposite.
        bannerContainer?.visibility = if (isBanner) View.VISIBLE else View.GONE
        nativeAdContainer?.visibility = if (isBanner) View.GONE else View.VISIBLE
        frameContainer?.background =
            ContextCompat.getDrawable(context, DrawableResources.rectangle_8dp_fff2ed_ff6a2e)
        llContainer?.visibility = View.VISIBLE
        // The default placeholder is hidden so that llContainer, shown on the line above, takes
        // its place.
        placeholderDefault?.visibility = View.GONE
        titleView?.text = ad.title

        val content = ad.text
        if (!TextUtils.isEmpty(content)) {
            contentView?.text = content
        } else {
            // An empty or null body hides the description view instead of leaving a blank gap.
            contentView?.visibility = View.GONE
        }

        val cta = ad.callToAction
        if (!TextUtils.isEmpty(cta)) {
            ctaView?.text = cta
        } else {
            // An empty call-to-action falls back to the ad_more string resource, so the button is
            // never left blank.
            ctaView?.setText(StringRes2.ad_more)
        }

        // Map the ad's assets onto the card's views
        val host = AdHost.Builder(nativeAdContainer)
            .setTitleViewId(IdResources.card_title)
            .setDescViewId(IdResources.card_content)
            .setMediaViewId(IdResources.rl_ad_icon)
            .setCtaViewId(IdResources.card_footer_btn)
            .setContainerViewId(IdResources.ad_choice_container)
            .build()

        // listOfNotNull drops any view the layout did not supply. If mediaView is null, for
        // example, only three views are passed.
        val views = listOfNotNull<View>(
            mediaView,
            titleView,
            contentView,
            ctaView
        )
        ad.prepareViews(host, views)
    }
}
