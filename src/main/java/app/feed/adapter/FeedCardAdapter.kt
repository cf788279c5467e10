package app.feed.adapter

import android.view.ViewGroup
import app.ads.camera.module.picture.ad.NativeAdBean
import u91cu91cu923u941u932u94du91c.u921u94du94bu93e.u91cu923u91cu941u923u921u923u91c.u923u91cu93eu93e.u924u932u91c.u924u930u94d.AdContext
import app.ads.camera.module.score.ad.SavedPageContract
import app.feed.model2.FeedBean
import app.material.model.MaterialBean
import app.share.watermark.WatermarkViewHolder
import app.ui.immersive.BaseRecyclerAdapter.BaseAdvertHolder
import app.ui.immersive.DataAdapter
import com.mmxjandroid.txcameracts.R
import holder.AdCardHolder
import holder.FeedAdHolder

class FeedCardAdapter(
    val presenter: SavedPageContract.AdPresenter,
    val onDeleteClick: (Int) -> Unit
) : DataAdapter<FeedBean>(), AdContext {
    var headNotified = false

    override fun getItemViewType(position: Int): Int {
        var type = super.getItemViewType(position)
        // Type 1 rows take the type stored on their FeedBean, falling back to 1 when there is no
        // data.
        if (type == 1) {  // let the item report its own type
            type = getData(position)?.type ?: 1
        }
        return type
    }

    override fun removeItem(index: Int) {
        if (index >= 0 && index < dataList.size) {
            val item = dataList[index]
            if (item.type == 768) {
                // A row typed 768 whose content is not a NativeAdBean is left in place and no
                // callback fires.
                val ad = item.content as? NativeAdBean ?: return
                onDeleteClick(ad.adIndex)

                // Notified before the removal; the adapter's item count is still the old size at
                // this moment.
                notifyItemRemoved(index)
                dataList.removeAt(index)
            }
        }
    }

    fun insertItem(feedBean: FeedBean, position: Int) {
        dataList.add(position, feedBean)
        notifyItemInserted(position)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseAdvertHolder {
        val context = parent.context
        val inflater = obtainInflater(context)
        when (viewType) {
            1 -> {
                return AdCardHolder.create(parent.context)
            }

            1792,
            4096 -> { // page head
                val view = inflater.inflate(R.layout.tp, parent, false)
                return WatermarkViewHolder(view, presenter)
            }

            768 -> { // ad slot
                return FeedAdHolder.create(parent, this)
            }

            else -> {
                return FeedAdHolder.create(parent, this)
            }
        }
    }

    fun replaceAdOrInsert(feedBean: FeedBean, position: Int) {
        // an ad slot is replaced, anything else is shifted down
        if (getData(position)?.type != 768) {
            dataList.add(position, feedBean)
            notifyItemInserted(position)
        } else {
            dataList[position] = feedBean
            notifyItemRangeChanged(position, 1)
        }
    }

    override fun onBindHolder(viewHolder: BaseAdvertHolder, position: Int) {
        val item = getData(position)
        if (item == null) {
            return
        }
        if (viewHolder is WatermarkViewHolder) {
            // The head hides its watermark when it is the only row, i.e. the list holds no feed
            // items yet.
            viewHolder.setWatermarkVisible(dataList.size > 1)
        } else if (viewHolder is AdCardHolder) {
            // Shifted by one because row 0 is the page head, so the first card after it reports
            // position 0.
            viewHolder.position = position - 1
            viewHolder.trackEvent(
                "saved_page",
                "saved_page"
            )
            val data = item.content as MaterialBean
            viewHolder.bind(data)
        } else if (viewHolder is FeedAdHolder) {
            val adItem = item.content as? NativeAdBean ?: return
            viewHolder.bindContent(adItem.adIndex)
            viewHolder.setExpanded(adItem.expanded)
            viewHolder.bindPosition(position)
        }
    }

    override fun onBindViewHolder(
        holder: BaseAdvertHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // Payloads only act on the head at row 0; "remove" clears its watermark, any other payload
        // refreshes it.
        if (position == 0 && holder is WatermarkViewHolder) {
            if (payloads.isNotEmpty()) {
                if (payloads[0] == "remove") {
                    holder.removeWatermark()
                } else {
                    holder.refreshWatermark()
                }
            }
        }
    }

    fun addData(data: MutableList<FeedBean>) {
        // Computed before adding, without the footer, so the new rows are inserted right after the
        // old ones; on an empty list this is 0.
        val atPos = this.itemCount - 1
        dataList.addAll(data)
        notifyItemRangeInserted(atPos, data.size)
        // Row 0 is redrawn after the first batch only, so the head can update its watermark
        // visibility.
        if (!headNotified) {
            notifyItemChanged(0) // refresh the head once
            headNotified = true
        }
    }
}
