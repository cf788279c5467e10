/*
 * Backs a tabbed photo picker in which each tab is an album whose items load off the UI thread and
 * may be mixed with native ad entries. Each tab's items sit in a map keyed by the tab index as a
 * string: loadData fills it, the bind and count methods read it, and removePhoto, insertAd and
 * replaceWithAd change it in place. setTabs must come before loadData, which dereferences the tab
 * list without a check. Taps toggle photo selection against the cap from setMaxSelection, and an
 * ad view's delete action reports back through moveCallback.
 */
package app.ads.camera.module.puzzle

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ad.interstitial.NativeAdBinder
import app.cache.runtime.TaskExecutor
import app.ads.camera.module.PackageResolver
import ad.flow.nativead.sdk.core.bean.AdItem
import u91cu91cu923u941u932u94du91c.u921u94du94bu93e.u91cu923u91cu941u923u921u923u91c.u923u91cu93eu93e.u924u932u91c.u924u930u94d.AdContext
import app.widget.EditDisplayView.EditDisplayDataAdapter
import app.widget.EditDisplayView.EditDisplayStatus
import app.widget.FlowAdItemView
import bolts.Task
import com.bumptech.glide.Glide
import com.mmxjandroid.txcameracts.R

class PuzzlePhotoPickerAdapter : EditDisplayDataAdapter() {

    /**
     * Each value is the list stored by loadData; the edit methods cast it to MutableList and
     * change that same list, so no copy is made.
     */
    private val photosByTab = hashMapOf<String, List<Any>>()
    private var tabs: List<PuzzleAlbum>? = null
    private var editDisplayListener: EditDisplayListener? = null
    private var maxSelection: Int = 0
    /**
     * Kept apart from the items' selected flags; only deselectPhoto and onItemMoved change it.
     */
    private var selectedCount: Int = 0

    /**
     * Receives the ad's tab and item position captured at bind time, plus the index the ad holder
     * was given from AdItem.index.
     */
    var moveCallback: ((tabPosition: Int, position: Int, adPosition: Int) -> Unit)? = null

    fun setTabs(tabs: List<PuzzleAlbum>?) {
        this.tabs = tabs
    }

    fun setEditDisplayListener(editDisplayListener: EditDisplayListener) {
        this.editDisplayListener = editDisplayListener
    }

    fun setMaxSelection(maxSelection: Int) {
        this.maxSelection = maxSelection
    }

    /**
     * photo.position holds the tab index written in onItemMoved, so a photo selected in tab 2
     * refreshes tab 2. No listener call is made here, and the count drops without a lower bound.
     */
    fun deselectPhoto(photo: CollagePhotoItem) {
        selectedCount--
        photo.selected = false
        refreshTab(photo.position, false)
    }

    override fun getCount(): Int {
        return tabs?.size ?: 0
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1 is the code itemTypeAt returns for an ad; every other type gets the photo layout.
        if (viewType == 1) {
            return EventTracker(LayoutInflater.from(parent.context).inflate(R.layout.layout_pazzle_native_ad, parent, false))
        } else {
            return PhotoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_resource_item_layout, parent, false))
        }
    }

    override fun bindItem(tabPosition: Int, position: Int, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is PhotoViewHolder) {
            // The holder type follows the item type, so this item is expected to be a
            // CollagePhotoItem.
            val data = photosByTab[tabPosition.toString()]?.get(position) as CollagePhotoItem
            Glide.with(viewHolder.itemView.context).load(data.path).placeholder(R.drawable
                    .a_logo_app_placeholder_icon).centerCrop().dontAnimate().into(viewHolder.imageView)
            viewHolder.setSelected(data.selected)
        }

        if (viewHolder is EventTracker) {
            val data = photosByTab[tabPosition.toString()]?.get(position)
            if (data != null && data is AdItem) {
                (viewHolder).let {
                    it.setTabPosition(data.index)
                    it.bind(data.nativeAd)
                }
            }
            // Reassigned on every bind so the callback captures the current tab and position. It
            // is set even when the item is not an AdItem.
            viewHolder.deleteCallback = {
                moveCallback?.invoke(tabPosition, position,it)
            }
        }

    }

    /**
     * Skips unloaded or empty tabs and out-of-range positions: with 5 items, position 5 does
     * nothing.
     */
    fun removePhoto(tabPosition: Int, position: Int, targetTab: Int) {
        if (!photosByTab[tabPosition.toString()].isNullOrEmpty() && photosByTab[tabPosition.toString()]!!.size > position) {
            (photosByTab[tabPosition.toString()]!! as MutableList<Any>).removeAt(position)
            this.notifyRemoved(tabPosition,position,targetTab)
        }
    }

    /**
     * The position must be below the current size, so an ad cannot be appended: 4 items accept 0
     * to 3. Passing notify as false leaves the refresh to the caller.
     */
    fun insertAd(tabPosition: Int, position: Int, nativeAd: AdItem, notify: Boolean) {
        if (!photosByTab[tabPosition.toString()].isNullOrEmpty() && photosByTab[tabPosition.toString()]!!.size > position) {
            (photosByTab[tabPosition.toString()]!! as MutableList<Any>).add(position, nativeAd)
            if (notify)
                refreshTab(tabPosition, false)
        }
    }
    /**
     * Swaps the item at the position for the ad, keeping the list size unchanged.
     */
    fun replaceWithAd(tabPosition: Int, position: Int, nativeAd: AdItem) {
        if (!photosByTab[tabPosition.toString()].isNullOrEmpty() && photosByTab[tabPosition.toString()]!!.size > position) {
            (photosByTab[tabPosition.toString()]!! as MutableList<Any>).removeAt(position)
            (photosByTab[tabPosition.toString()]!! as MutableList<Any>).add(position, nativeAd)
            refreshTab(tabPosition, false)
        }
    }

    /**
     * The fetch runs on TaskExecutor and the continuation runs on the UI thread, so status changes
     * and map writes happen there.
     */
    override fun loadData(tabPosition: Int) {
        if (DEBUG)
            Log.d("PhotoAdapter", "getData child " + tabPosition + " +" + tabs!![tabPosition]
                .title)
        Task.call({
            CollageGalleryQuery.fetch(PackageResolver.context(), tabs!![tabPosition].id)
        }, TaskExecutor.getExecutor()).continueWith<Any>({
            if (it.isFaulted) {
                setStatus(tabPosition, EditDisplayStatus.ERROR)
            } else {
                // An empty result only sets the status and leaves any earlier list for this tab in
                // place.
                if ((it.result as List<Any?>).isEmpty()) {
                    setStatus(tabPosition, EditDisplayStatus.EMPTY_NO_TRY)
                } else {
                    photosByTab.put(tabPosition.toString(), it.result as List<Any>)
                    refreshTab(tabPosition, true)
                }
            }
        }, Task.UI_THREAD_EXECUTOR)
    }

    // -1: no item at this position, 1: native ad, 0: photo
    fun itemTypeAt(tabPosition: Int, position: Int): Int {
        if (photosByTab[tabPosition.toString()].isNullOrEmpty() || photosByTab[tabPosition.toString()]!!.size <= position) {
            return -1
        }
        if ((photosByTab[tabPosition.toString()]!![position] is AdItem)) {
            return 1
        }
        return 0
    }

    /**
     * Ignores out-of-range positions and ad items. A selected photo is deselected; otherwise it is
     * selected unless the cap is reached. With a cap of 3 and 3 selected, tapping an unselected
     * photo only calls onLimitReached. The count changes before the listener is called and the
     * flag after it, so the listener sees the old flag.
     */
    override fun onItemMoved(tabPosition: Int, position: Int) {
        if (photosByTab[tabPosition.toString()].isNullOrEmpty() || photosByTab[tabPosition.toString()]!!.size <= position) {
            return
        }
        if (itemTypeAt(tabPosition,position)==0) {
            val data = photosByTab[tabPosition.toString()]?.get(position) as CollagePhotoItem

            // Records the tab index that deselectPhoto later uses to refresh the right tab.
            data.position=tabPosition
            if (data.selected) {
                selectedCount--
                editDisplayListener?.onDeselected(data, position)
                data.selected = false
                refreshTab(tabPosition, false)
            } else if (selectedCount >= maxSelection) {
                editDisplayListener?.onLimitReached()
            } else {
                selectedCount++
                editDisplayListener?.onSelected(data, position)
                data.selected = true
                refreshTab(tabPosition, false)
            }
        }
    }

    /**
     * A tab that has not loaded reports 0 items.
     */
    override fun getCount(tabPosition: Int): Int {
        return if (photosByTab[tabPosition.toString()] != null) photosByTab[tabPosition.toString()]!!.size else 0
    }

    override fun createTabView(parent: ViewGroup, tabPosition: Int): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_tab_item_layout,
                parent, false)
        val titleView = view.findViewById<TextView>(R.id.tv_tab_item_title)!!
        titleView.visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.tv_tab_mission_item_title)!!.visibility = View.GONE
        // Every title is blank while no tabs are set. The inflated root is returned.
        titleView.text = if (getCount() == 0) "" else tabs!![tabPosition].title
        return view
    }

    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView = itemView.findViewById<ImageView>(R.id.img_item_icon)!!
        private val shadowView = itemView.findViewById<View>(R.id.view_shadow)!!
        private val selectFlagView = itemView.findViewById<View>(R.id.view_select_flag)!!

        /**
         * The shadow and the flag are always shown or hidden together.
         */
        fun setSelected(isSelected: Boolean) {
            if (isSelected) {
                selectFlagView.visibility = View.VISIBLE
                shadowView.visibility = View.VISIBLE
            } else {
                selectFlagView.visibility = View.GONE
                shadowView.visibility = View.GONE
            }
        }
    }

    class EventTracker(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var tabPosition=0
        var deleteCallback: ((Int)->Unit)? = null
        private val adView = itemView.findViewById<FlowAdItemView>(R.id.fad_view)!!

        /**
         * Installed once per holder; it reads deleteCallback and tabPosition when a delete
         * happens, so values set by later binds take effect. The position passed to onDelete is
         * not used.
         */
        init {
            adView.setOnClickDeleteListener(object : AdContext {
                override fun onDelete(position: Int) {
                    deleteCallback?.invoke(tabPosition)
                }
            })
        }
        /**
         * Uses the stored tab position, so setTabPosition must be called first, as bindItem does.
         */
        fun bind(nativeAd :  NativeAdBinder) {
            adView.bind(nativeAd,tabPosition)
        }

        fun setTabPosition(tabPosition: Int) {
            this.tabPosition = tabPosition
        }
    }

    /**
     * In each method, pos is the item's position within its tab's list.
     */
    interface EditDisplayListener {

        fun onLimitReached()

        fun onSelected(photo: CollagePhotoItem, pos: Int)

        fun onDeselected(photo: CollagePhotoItem, pos: Int)

    }

    companion object {

        private val DEBUG = false
    }

}
