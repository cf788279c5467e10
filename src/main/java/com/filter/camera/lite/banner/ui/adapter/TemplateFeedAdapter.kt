/*
 * Adapter for a template feed that turns each FeedBean into a view holder chosen by the item's
 * numeric type code. onCreateViewHolder picks the layout and holder class for the code, and
 * onBindViewHolder casts the item's content to the model that holder expects. updateRange records
 * a window of positions; bifacial items bound inside it start animating, and their holders are
 * released when recycled. Most holders receive the callbacks' current values when they are
 * created, so the callbacks should be assigned before the list is first laid out.
 */
package com.filter.camera.lite.banner.ui.adapter

import android.util.Log
import android.view.ViewGroup
import app.ads.module.sdk.core.feed.AdItem as NativeAdBean
import u91cu91cu923u941u932u94du91c.u921u94du94bu93e.u91cu923u91cu941u923u921u923u91c.u923u91cu93eu93e.u924u932u91c.u924u930u94d.AdContext
import app.banner.ui.promo.BannerViewHolder
import app.banner.ui.promo.BifacialItemViewHolder
import app.banner.ui.promo.MaterialViewHolder
import app.banner.ui.promo.NativeAdViewHolder
import app.banner.ui.promo.PromotionViewHolder
import app.banner.ui.promo.ResourceViewHolder
import app.banner.model.BannerInfoBean
import app.feed.model2.FeedBean
import app.feed.ui.FeedMaterialCardView
import app.ads.camera.module.data.remote.model.ui.ResourceItem as ResourceInfo
import app.ui.immersive.BaseAdapter.ViewHolder
import app.ui.immersive.DataAdapter
import com.l.camera.lite.business.promotion.PromotionCardViewHolder
import app.context.core.base.data.promotion.PromotionInfo
import com.mmxjandroid.txcameracts.R
import app.material.model.MaterialBean

class TemplateFeedAdapter(val adContext: AdContext): DataAdapter<FeedBean>() {
    private val tag: String = "TemplateFeedAdapter"

    /**
     * Inclusive window of positions from the latest updateRange call. The initial -1..-1 matches
     * no real position, so no animation starts until a window is set.
     */
    private var startIndex:Int = -1
    private var endIndex:Int = -1

    /**
     * Counts the bifacial items refreshed during one updateRange call. It is reset at the start of
     * each call.
     */
    private var notifyCount:Int = 0

    var debug: Boolean = false

    var onStringSelected: ((String) -> Unit)? = null
    var onPositionClick: ((Int) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // A position with no data falls back to the base adapter's view type.
        return getData(position)?.type ?: super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = parent.context.layoutInflaterFrom()
        if (debug) Log.i(tag, "onViewHolderCreate $viewType")
        return when (viewType) {
            // Any code not listed below, including that fallback, produces a ResourceViewHolder.
            5 -> {
                if (debug) {
                    Log.d(tag, "onViewHolderCreate:create a bifacial view");
                }
                val view = inflater.inflate(R.layout.item_template_bifacial_item, parent, false)
                BifacialItemViewHolder(view, onStringSelected, onPositionClick)
            }
            768 -> {
                val view = inflater.inflate(R.layout.feed_item_ad_view, parent, false)
                NativeAdViewHolder(view, adContext)
            }
            1 -> {
                // This card is built in code rather than inflated from a layout, so it gets no
                // layout params from the parent.
                val iconCardViewPromotion = FeedMaterialCardView(parent.context).apply {
                    this.setFromSource("template_feeds_page")
                    this.setContainer("home_page")
                    this.setPositionClickListener {
                        // The card reads onPositionClick at click time, so a later reassignment
                        // still takes effect here. Other holders keep the value they were given at
                        // creation.
                        onPositionClick?.invoke(it as Int)
                    }
                }
                MaterialViewHolder(iconCardViewPromotion) // 返回 ViewHolder
            }

            2304 -> {
                BannerViewHolder(inflater.inflate(R.layout.item_top_banner, parent, false), onPositionClick)
            }
            2048 -> {
                val view = inflater.inflate(R.layout.item_template_feed_tag, parent, false)
                PromotionViewHolder(view, onPositionClick)
            }
            1536 -> {
                val view = inflater.inflate(R.layout.feed_promotion_card_view, parent, false)
                PromotionCardViewHolder(view, onPositionClick)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_template_feed_item, parent, false)
                ResourceViewHolder(view, onStringSelected, onPositionClick)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position without data is left unbound and keeps whatever the recycled holder last
        // showed.
        val data = getData(position) ?: return
        if (debug) Log.i(tag, "bindView $position ${holder.javaClass.simpleName}")
        // Each branch casts content to its holder's model. An item whose type code and content
        // class disagree fails with a ClassCastException here.
        if (holder is BannerViewHolder) {
            holder.bind(data.content as ArrayList<BannerInfoBean>)
        } else if (holder is PromotionViewHolder) {
            holder.bind(data.content as List<PromotionInfo>)
        } else if (holder is PromotionCardViewHolder) {
            holder.bind(data.content as PromotionInfo)
        } else if (holder is BifacialItemViewHolder) {
            holder.bind(data.content as ResourceInfo)
            // Both bounds are inclusive. For example, after updateRange(3, 7), a bifacial item
            // bound at position 7 animates, but one at position 8 does not.
            if (position >= startIndex && position <= endIndex) {
                holder.startAnimation();
            }
        } else if (holder is ResourceViewHolder) {
            holder.bind(data.content as ResourceInfo)
        }else if(holder is NativeAdViewHolder){
            holder.bind(data.content as NativeAdBean,position)
        }else if(holder is MaterialViewHolder){
            holder.bind(data.content as MaterialBean,position)
        }
    }

    fun resetState() {
    }

    // Refreshes at most two bifacial items inside the given range so they start animating
    fun updateRange(startIndex: Int, endIndex: Int) {
        resetState()
        notifyCount = 0
        this.startIndex = startIndex
        this.endIndex = endIndex
        if(startIndex < 0) return
        if(startIndex < 0 || startIndex > endIndex) return
        // Example: with a range of 0..10 and bifacial items at positions 2, 4 and 6, only
        // positions 2 and 4 are refreshed.
        for(i in startIndex..endIndex) {
            var itemType = getItemViewType(i)
            if (itemType == 5) {
                if (notifyCount < 2) {
                    // Requests a rebind of this one item, passing its index as the payload, so
                    // that it can go through the window check in onBindViewHolder.
                    notifyItemChanged(i, i);
                    notifyCount++
                }
            }

        }

    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Releases the bifacial holder's resources before the base adapter handles recycling and
        // the holder is reused for another item.
        if (holder is BifacialItemViewHolder) {
            holder.release();
        }
        super.onViewRecycled(holder)
    }

}
