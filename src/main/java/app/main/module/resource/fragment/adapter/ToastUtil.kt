/*
 * Backs one RecyclerView grid that mixes sticker icons (AppContext2), topic title strings and
 * embedded views from AdItem in a single `items` list. getItemViewType maps each item to an
 * AdStyle ordinal, createHolder inflates the matching holder and onBindViewHolder fills it.
 * Tapping an unlocked sticker records it in `stickerMap` through addSticker; updateProgress,
 * onStickerDownloaded and onStickerError then refresh that row, and the latter two drop the entry.
 * For paging, loadNextPage sets `isLoading` and asks StickerDownloadCallback for the current page.
 * setStickers or setTopicList then merge the reply and advance `page`, and the notify* methods
 * report the outcome to the DownloadTask listener.
 */
package app.main.module.resource.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.module.model.view.item.module.AdItem
import app.ads.camera.module.ImageLoader
import app.main.module.resource.data.module.FeatureGate
import app.main.module.resource.fragment.ResourceTabLayouts
import app.main.module.resource.fragment.ResourceDownloadProgress
import app.main.module.resource.fragment.ResourceCellDrawables
import app.main.module.resource.fragment.ResourceCellViewIds
import app.main.module.resource.fragment.data.sticker.model.AppContext2
import app.main.module.resource.fragment.data.sticker.model.Topic
import app.sticker.listener.StickerDownloadCallback
import app.net.module.ErrorInfo
import com.bumptech.glide.Glide
import com.bramerel.edit.gallery.widget.DownloadProgressUI

class ToastUtil(
    private val classifyId: Int,
    private val classifyName: String,
    private val isShowSelect: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemWidth = 0
    private var itemHeight = 0
    private val items = ArrayList<Any>()
    /**
     * Keyed by sticker id; holds the row position and percent of each download started by a tap.
     * An entry lives from addSticker until onStickerDownloaded or onStickerError removes it, and
     * bind treats a sticker as downloading exactly while its id is here.
     */
    private val stickerMap = HashMap<String, ResourceDownloadProgress>()
    /**
     * Ids already placed in `items`, used to skip duplicates across pages; setTopicList stores
     * topic ids here as strings in the same set.
     */
    private val stickerIds = HashSet<String>()
    private var clickEnabled = true
    private var beautyGroup = false
    /**
     * Compared with a locked sticker's id in bind to decide whether that sticker shows the
     * selected mark.
     */
    private var userResourceId = "-1"
    private var stickerCallback: StickerDownloadCallback? = null
    /**
     * Number of pages received; while it is 0 the next setStickers or setTopicList call replaces
     * the list instead of appending.
     */
    private var page = 0
    private var percentMode = false
    private var pendingClick = false
    private var selectedPosition = 0
    private val topics = ArrayList<Topic>()
    /**
     * Guards loadNextPage against a second request while one is pending; cleared when data or a
     * notify* call arrives.
     */
    private var isLoading = false
    private var stateListener: DownloadTask? = null

    fun setItemSize(itemWidth: Int, itemHeight: Int) {
        this.itemWidth = itemWidth
        this.itemHeight = itemHeight
    }

    fun setFragmentStateListener(fragmentStateListener: DownloadTask) {
        stateListener = fragmentStateListener
    }

    fun setTabResourceRequest(tabResourceRequest: StickerDownloadCallback) {
        stickerCallback = tabResourceRequest
    }

    fun setBeautyGroupMode(enabled: Boolean) {
        beautyGroup = enabled
    }

    fun setItemClickEnabled(enabled: Boolean) {
        clickEnabled = enabled
    }

    fun setPercentProgressMode(enabled: Boolean) {
        percentMode = enabled
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun addSticker(position: Int, sticker: AppContext2) {
        // A second tap on a sticker already downloading is ignored, so the callback fires once per
        // download.
        if (!stickerMap.containsKey(sticker.id())) {
            // Tracking starts at 0 percent, and the tap position is kept so later progress events
            // know which row to rebind.
            stickerMap[sticker.id()] = ResourceDownloadProgress(position, sticker, 0)
            if (stickerCallback != null) {
                stickerCallback!!.onStickerAdded(classifyId, classifyName, sticker)
            }
            notifyItemChanged(position)
        }
    }

    fun position(): Int {
        return classifyId
    }

    fun name(): String {
        return classifyName
    }

    fun onStickerDownloaded(stickerId: String, path: String) {
        if (!stickerMap.containsKey(stickerId)) {
            return
        }
        val itemCache = stickerMap[stickerId]
        if (itemCache != null) {
            itemCache.task().setPath(path)
            itemCache.task().setDone(true)
            // Removed before notifying so the rebind sees the sticker as untracked and leaves the
            // progress state.
            stickerMap.remove(stickerId)
            notifyItemChanged(itemCache.position())
        }
    }

    fun onStickerError(stickerId: String, errorInfo: ErrorInfo) {
        if (!stickerMap.containsKey(stickerId)) {
            return
        }
        val itemCache = stickerMap[stickerId]
        if (itemCache != null) {
            notifyItemChanged(itemCache.position())
            stickerMap.remove(stickerId)
        }
    }

    fun updateProgress(stickerId: String, percent: Int) {
        if (!stickerMap.containsKey(stickerId)) {
            return
        }
        val itemCache = stickerMap[stickerId]
        if (itemCache != null) {
            // Only stored here; the value reaches the view when the rebind reads it back from the
            // map in onBindViewHolder.
            itemCache.setProgress(percent)
            notifyItemChanged(itemCache.position())
        }
    }

    fun setStickers(wordData: List<AppContext2>, append: Boolean) {
        // First page: e.g. with page 0 and append false the list is cleared, onLoadingStart fires
        // and page becomes 1; the next call then takes the else branch, appends and makes page 2.
        // With append true the list is cleared but page stays 0.
        if (page == 0) {
            items.clear()
            stickerIds.clear()
            if (!append) {
                if (stateListener != null) {
                    stateListener!!.onLoadingStart()
                }
                page++
                isLoading = false
            }
        } else {
            page++
            isLoading = false
        }
        for (sticker in wordData) {
            // Duplicates are dropped by id, so a sticker returned on two pages appears once.
            if (stickerIds.contains(sticker.id())) {
                continue
            }
            stickerIds.add(sticker.id())
            items.add(sticker)
        }
        notifyDataSetChanged()
    }

    fun trackSource(fromSource: String) {
    }

    fun notifyRefresh() {
        isLoading = false
        // Reports whether the reloaded list has content, letting the listener choose between list
        // and empty views.
        if (getItemCount() > 0) {
            if (stateListener != null) {
                stateListener!!.onRefreshed()
            }
        } else {
            if (stateListener != null) {
                stateListener!!.onEmptyRefresh()
            }
        }
    }

    fun notifyLoadState() {
        isLoading = false
        if (getItemCount() > 0) {
            // A page of 0 means nothing has been merged yet, so content is reported as the first
            // page; otherwise as more loaded.
            if (page == 0) {
                if (stateListener != null) {
                    stateListener!!.onFirstPage()
                }
            } else {
                if (stateListener != null) {
                    stateListener!!.onMoreLoaded()
                }
            }
        } else {
            if (stateListener != null) {
                stateListener!!.onEmptyTopics()
            }
        }
    }

    fun notifyContentState() {
        isLoading = false
        if (getItemCount() > 0) {
            if (stateListener != null) {
                stateListener!!.onFirstPage()
            }
        } else {
            if (stateListener != null) {
                stateListener!!.onEmpty()
            }
        }
    }

    fun loadNextPage() {
        // A request is already pending; returning avoids asking for the same page twice.
        if (isLoading) {
            return
        }
        if (page == 0) {
            if (stateListener != null) {
                stateListener!!.onLoadMore()
            }
        }
        isLoading = true
        if (stickerCallback != null) {
            // Requests the page number as it stands; setStickers or setTopicList advances it when
            // the reply is merged.
            stickerCallback!!.onRequestTab(classifyId, page)
        }
    }

    fun getItem(position: Int): Any {
        if (isOutOfRange(position)) {
            // Out of range yields an empty String, which getItemViewType and onBindViewHolder
            // treat as a title row.
            return ""
        }
        val item = items.get(position)
        return item
    }

    override fun getItemViewType(position: Int): Int {
        if (isOutOfRange(position)) {
            return AdStyle.TXT.ordinal
        }
        val item = getItem(position)
        if (item is AdItem) {
            // The AdItem's own type is returned as the view type; createHolder gives it a
            // container only if it equals the MISSION ordinal and an icon cell otherwise.
            return item.type
        }
        if (item is String) {
            return AdStyle.TXT.ordinal
        }
        return AdStyle.ICON.ordinal
    }

    /**
     * Topic titles and mission items fill a whole row; sticker icons take one span.
     */
    fun applySpanLookup(gridLayoutManager: GridLayoutManager) {
        // With a span count of 4, a title or mission row returns 4 and fills the row, while each
        // sticker returns 1, so four icons share a row.
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = getItemViewType(position)
                if (viewType == AdStyle.TXT.ordinal) {
                    return gridLayoutManager.getSpanCount()
                }
                if (viewType == AdStyle.MISSION.ordinal) {
                    return gridLayoutManager.getSpanCount()
                }
                return 1
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(viewType, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StickerHolder) {
            val item = getItem(position)
            if (item is AppContext2) {
                // The listener captures the bind-time position, which addSticker stores for later
                // progress updates.
                holder.itemView.setOnClickListener(View.OnClickListener { v: View? ->
                    if (stickerCallback != null) {
                        stickerCallback!!.onStickerSelected(item.id(), name())
                    }
                    selectedPosition = position
                    // Locked stickers are handed to the callback and never start a download.
                    if (item.isLocked()) {
                        if (stickerCallback != null) {
                            stickerCallback!!.onStickerLocked(this.position(), name(), item)
                        }
                        return@OnClickListener
                    }
                    addSticker(position, item)
                })

                val isTracked = stickerMap.containsKey(item.id())
                var progress = 0
                if (isTracked) {
                    val tracking = stickerMap[item.id()]
                    progress = tracking!!.progress()
                }
                holder.bind(
                    item,
                    isTracked,
                    progress,
                    userResourceId,
                    isShowSelect,
                    beautyGroup,
                    clickEnabled,
                    percentMode
                )
                // Clicks the cell at position 1 once; the click is posted so it runs after the
                // view is laid out, and the flag is cleared so later binds skip it.
                if (pendingClick && position == 1) {
                    holder.itemView.post(Runnable { performClick(holder) })
                    pendingClick = false
                }
            }
        } else {
            if (holder is TopicHolder) {
                val item = getItem(position)
                if (item is String) {
                    holder.bindTitle(item)
                }
            } else {
                if (holder is AdHolder) {
                    val item = getItem(position)
                    if (item is AdItem) {
                        // The AdItem supplies a ready view, so this row only reparents it into the
                        // holder's container.
                        holder.attachView(item.view() as View)
                    }
                }
            }
        }
    }

    fun setTopicList(
        topicData: List<Topic>, append: Boolean,
        showTitle: Boolean
    ) {
        if (page == 0) {
            items.clear()
            stickerIds.clear()
            if (!append) {
                if (stateListener != null) {
                    stateListener!!.onLoadingStart()
                }
                page++
                isLoading = false
            }
            // Topics are recorded only when the list is being rebuilt from the first page.
            topics.addAll(topicData)
        } else {
            page++
            isLoading = false
        }
        for (topic in topicData) {
            if (showTitle) {
                // With titles shown, a topic seen before is skipped whole, its stickers included;
                // without titles every topic's stickers are appended and nothing is deduplicated.
                if (stickerIds.contains(topic.id().toString())) {
                    continue
                }
                stickerIds.add(topic.id().toString())
                // A topic with an empty name gets no title row, only its stickers.
                if (topic.name().length > 0) {
                    items.add(topic.name())
                }
            }
            items.addAll(topic.stickers()!!)
        }
        notifyDataSetChanged()
    }

    fun isOutOfRange(position: Int): Boolean {
        return position < 0 || position >= items.size
    }

    fun createHolder(viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
        if (viewType == AdStyle.MISSION.ordinal) {
            // Mission rows get a bare FrameLayout built in code; attachView fills it when bound.
            val group = FrameLayout(parent.getContext())
            return AdHolder(group)
        }
        if (viewType == AdStyle.TXT.ordinal) {
            val view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceTabLayouts.view_resource_item_topic_layout, parent, false)
            return TopicHolder(view)
        }
        val view = LayoutInflater.from(parent.getContext())
            .inflate(ResourceTabLayouts.view_resource_item_icon_layout, parent, false)
        // The fixed cell size is applied only when both dimensions are positive; otherwise the
        // inflated layout's own size stands.
        if (this.itemWidth > 0 && this.itemHeight > 0) {
            view?.layoutParams?.width = this.itemWidth
            view?.layoutParams?.height = this.itemHeight
        }
        return StickerHolder(view)
    }

    /**
     * 布局的嵌套
     */
    class AdHolder(private val container: ViewGroup) :
        RecyclerView.ViewHolder(container) {
        fun attachView(viewStub: View) {
            // The holder may be recycled from another mission row, so earlier content is cleared
            // first.
            container.removeAllViews()
            // A View can have only one parent and addView throws if it already has one, so the
            // view is detached from any previous container.
            if (viewStub.getParent() is ViewGroup) {
                (viewStub.getParent() as ViewGroup).removeView(viewStub)
            }
            container.addView(viewStub)
        }
    }

    /**
     * View types of the list: sticker icon, topic title and mission container.
     */
    enum class AdStyle {
        ICON, TXT, MISSION
    }

    class StickerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon: ImageView
        private val downloadFlag: ImageView
        private val progressBar: SeekBar
        private val selectIcon: ImageView
        private val obscurationView: View
        private val needBuyIcon: ImageView
        private val downloadProgressUI: DownloadProgressUI?

        init {
            // Each cell layout must contain these views; findViewById followed by !! throws at
            // creation if one is missing.
            icon = itemView.findViewById<ImageView>(ResourceCellViewIds.img_item_icon)!!
            downloadFlag = itemView.findViewById<ImageView>(ResourceCellViewIds.img_download_flag)!!
            progressBar = itemView.findViewById<SeekBar>(ResourceCellViewIds.support_skbar_progress)!!
            selectIcon = itemView.findViewById<ImageView>(ResourceCellViewIds.img_select)!!
            obscurationView = itemView.findViewById(ResourceCellViewIds.obscuration_view)!!
            needBuyIcon = itemView.findViewById(ResourceCellViewIds.iv_need_buy_tip)!!
            // This view may be absent from the layout, so it stays nullable and every use checks
            // it.
            downloadProgressUI = itemView.findViewById<DownloadProgressUI?>(ResourceCellViewIds.pb_download_progress)
        }

        fun bind(
            stickerInfo: AppContext2, isTracked: Boolean,
            progress: Int, userResourceId: String,
            isShowSelect: Boolean, beautyGroup: Boolean, clickEnabled: Boolean,
            percentMode: Boolean
        ) {
            // Locked: shows the selected mark only in select mode when the id matches
            // userResourceId, otherwise hides the overlays. Unlocked: shows progress while
            // tracked, else the download flag.
            if (stickerInfo.isLocked()) {
                if (isShowSelect && userResourceId == stickerInfo.id()) {
                    showSelected()
                } else {
                    hideAll()
                }
            } else {
                if (isTracked) {
                    showProgress(progress, percentMode)
                } else {
                    showNeedBuy(clickEnabled)
                }
            }
            // Beauty-group icons sit on a patterned background and are scaled to fit whole; other
            // icons are cropped to fill the cell.
            if (beautyGroup) {
                icon.setBackgroundResource(ResourceCellDrawables.common_dark_repeat)
                Glide.with(icon.getContext())
                    .load(ImageLoader.toUrl(stickerInfo.imagePath()))
                    .fitCenter()
                    .into(icon)
            } else {
                Glide.with(icon.getContext())
                    .load(ImageLoader.toUrl(stickerInfo.imagePath()))
                    .centerCrop()
                    .into(icon)
            }
            // Any level above 0 shows a badge, whose image depends on the current VIP state.
            if (stickerInfo.level() > 0) {
                needBuyIcon.setVisibility(View.VISIBLE)
                needBuyIcon.setImageResource(
                    if (FeatureGate.vip.isVip())
                        ResourceCellDrawables.icon_vip else ResourceCellDrawables.icon_try
                )
            } else {
                needBuyIcon.setVisibility(View.GONE)
            }
        }

        fun showProgress(progress: Int, showPercent: Boolean) {
            downloadFlag.setVisibility(View.GONE)
            // Percent mode uses DownloadProgressUI when the layout has it, otherwise the SeekBar
            // shows the progress.
            if (showPercent) {
                if (downloadProgressUI != null) {
                    downloadProgressUI.visibility = View.VISIBLE
                    downloadProgressUI.setProgress(progress)
                }
            } else {
                progressBar.visibility = View.VISIBLE
                progressBar.setProgress(progress)
            }
            selectIcon.visibility = View.GONE
            obscurationView.visibility = View.VISIBLE
        }

        fun showSelected() {
            downloadFlag.visibility = View.GONE
            progressBar.visibility = View.GONE
            selectIcon.visibility = View.VISIBLE
            obscurationView.visibility = View.VISIBLE
            if (downloadProgressUI != null) {
                downloadProgressUI.visibility = View.GONE
            }
        }

        fun showNeedBuy(clickEnabled: Boolean) {
            // The download flag appears only while item clicks are enabled.
            downloadFlag.setVisibility(if (clickEnabled) View.VISIBLE else View.GONE)
            progressBar.visibility = View.GONE
            selectIcon.visibility = View.GONE
            obscurationView.visibility = View.GONE
            if (downloadProgressUI != null) {
                downloadProgressUI.visibility = View.GONE
            }
        }

        fun hideAll() {
            downloadFlag.visibility = View.GONE
            progressBar.visibility = View.GONE
            selectIcon.visibility = View.GONE
            obscurationView.visibility = View.GONE
            if (downloadProgressUI != null) {
                downloadProgressUI.visibility = View.GONE
            }
        }
    }

    class TopicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView

        init {
            titleView = itemView.findViewById<TextView>(ResourceCellViewIds.tv_topic_title)!!
        }

        fun bindTitle(str: String) {
            titleView.setText(str)
        }
    }

    override fun equals(o: Any?): kotlin.Boolean {
        // Equality and hash use only the three constructor values, so two adapters for the same
        // category compare equal whatever they have loaded.
        if (this === o) return true
        if (o !is ToastUtil) return false
        val other = o
        if (this.classifyId != other.classifyId) return false
        if (this.classifyName != other.classifyName) return false
        return this.isShowSelect == other.isShowSelect
    }

    override fun hashCode(): Int {
        // E.g. classifyId 3, name hash h and isShowSelect true give (31*3 + h)*31 + 1.
        var result = classifyId
        result = 31 * result + classifyName.hashCode()
        result = 31 * result + (if (isShowSelect) 1 else 0)
        return result
    }

    override fun toString(): kotlin.String {
        return "TabResourceRecyclerViewAdapter(classifyId=" + this.classifyId + ", classifyName=" + this.classifyName + ", isShowSelect=" + this.isShowSelect + ")"
    }

    /**
     * Receives list state changes from this adapter: setStickers and setTopicList fire
     * onLoadingStart; loadNextPage fires onLoadMore; notifyRefresh, notifyLoadState and
     * notifyContentState fire the rest.
     */
    interface DownloadTask {
        fun onLoadingStart()
        fun onMoreLoaded()
        fun onRefreshed()
        fun onEmpty()
        fun onEmptyRefresh()
        fun onEmptyTopics()
        fun onLoadMore()
        fun onFirstPage()
    }

    companion object {
        /**
         * Triggers the cell's click listener in code, as if the user had tapped it.
         */
        fun performClick (holder: RecyclerView.ViewHolder) {
            holder.itemView.performClick()
        }
    }
}
