package app.feed.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.banner.ui.promo.FeedMaterialViewHolder
import app.banner.ui.promo.ResourceViewHolder
import app.feed.model2.FeedBean
import app.feed.ui.FeedMaterialCardView
import app.media.DensityUtil
import app.material.model.MaterialBean
import app.ads.camera.module.context.FeedTemplateCategory
import app.ui.immersive.BaseFeedAdapter
import app.ui.immersive.BaseRecyclerAdapter.BaseAdvertHolder
import com.mmxjandroid.txcameracts.R

/**
 * Feed adapter: view type 1 is resolved to the item's own type, which picks the holder built in
 * onCreateHolder and the bind branch in onBindHolder.
 */
class StaggeredFeedAdapter: BaseFeedAdapter<FeedBean>(){
    var expanded = false
    var beautyGroup: FeedOutcomeCallback? = null

    override fun getItemViewType(position: Int): Int {
        return when(val viewType = super.getItemViewType(position)){
            // type 1 defers to the item's own type
            1 -> getData(position)?.getType() ?: 1
            else -> viewType
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseAdvertHolder {
        return when(viewType) {
            1792 -> {
                val cardView = getLayoutInflater(parent.context).inflate(R.layout.xn, parent, false)
                cardView.layoutParams = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // Full span makes this card stretch across every column of the staggered grid
                    // instead of taking one cell.
                    isFullSpan = true
                }
                // The lambdas read beautyGroup when they fire, not when the holder is built, so
                // assigning it later still takes effect; while it is null the clicks do nothing.
                LocalCoverCardHolder(cardView, {
                    beautyGroup?.onRefresh()
                }, {
                    beautyGroup?.onTopicClick(it)
                }, {
                    beautyGroup?.onShareClick(it)
                }, {
                    beautyGroup?.onLikeClick(it)
                })
            }

            1793 -> {
                val context = parent.context
                val promoCardView = getLayoutInflater(context).inflate(R.layout.op, parent, false)
                val promoWidth = DensityUtil.getScreenWidth(parent.context).toInt()
                promoCardView.layoutParams = StaggeredGridLayoutManager.LayoutParams(promoWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    isFullSpan = true
                }
                (promoCardView as? ViewGroup)?.run {
                    clipToPadding = false
                    clipChildren = false
                }
                val promoLayout = promoCardView.findViewById<View>(R.id.b4v)!!
                // The inner layout gets the full screen width too, whatever width the inflated XML
                // gives it.
                promoLayout.layoutParams.width = DensityUtil.getScreenWidth(parent.context).toInt()
                FullSpanViewHolder(promoCardView)
            }

            1794 -> {
                val cardView = getLayoutInflater(parent.context).inflate(R.layout.on, parent, false)
                PlaceholderCardHolder(cardView)
            }

            1795 -> {
                val cardView = getLayoutInflater(parent.context).inflate(R.layout.oo, parent, false)
                FullSpanViewHolder(cardView)
            }

            // Reached when getData(position) is null or its getType() returns 1.
            1 -> {
                val context = parent.context
                val materialCardView = FeedMaterialCardView(context)
                    .apply {
                        setFromSource("template_feeds_page")
                        setContainer("home_page")
                        setPositionClickListener {
                        }
                    }
                FeedMaterialViewHolder(materialCardView)
            }

            else -> {
                val cardView = getLayoutInflater(parent.context).inflate(R.layout.w8, parent, false)
                ResourceViewHolder(cardView, {
                    beautyGroup?.onMoreClick(it)
                }, {
                    beautyGroup?.onItemPositionChange(it)
                })
            }
        }
    }

    fun refreshTopic(newTopic: String?) {
        // The flag is set before the rebind so that bind(item, expanded) sees true;
        // notifyItemChanged(0) only redraws position 0.
        expanded = true
        getData(0)?.updateTopic(newTopic)
        notifyItemChanged(0)
    }

    override fun onBindHolder(viewHolder: BaseAdvertHolder, position: Int) {
        // Positions with no data item stay unbound and keep whatever the recycled view last
        // showed.
        val item = getData(position) ?: return
        when(viewHolder) {
            is ResourceViewHolder ->  viewHolder.bindResource(item.getContent() as FeedTemplateCategory)
            is LocalCoverCardHolder -> viewHolder.bind(item, expanded)
            is FeedMaterialViewHolder -> viewHolder.bind(item.getContent() as MaterialBean, position)
        }
    }
}
