/*
 * Feeds an expandable photo picker in which each group is one album from data. A group's photos
 * are fetched on a background thread only when loadChildren is called for it, and are then stored
 * in childItems under the group index. Binding loads each photo with Glide and shows its selection
 * marks. onItemMoved moves the single selection between photos, redraws the groups involved and
 * tells the listener. selectedItem and selectedPosition record the current pick across groups, and
 * change together with the items' isSelected flags.
 */
package app.edit.display

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bolts.Task

import com.bumptech.glide.Glide
import com.mmxjandroid.txcameracts.R

import app.widget.EditDisplayView
import app.ads.camera.module.puzzle.PuzzleAlbum
import app.ads.camera.module.puzzle.CollageGalleryQuery
import app.ads.camera.module.puzzle.CollagePhotoItem
import app.ads.camera.module.ImageLoader
import app.ads.camera.module.PackageResolver

class PhotoAdapter() : EditDisplayView.EditDisplayDataAdapter() {

    var data: List<PuzzleAlbum>? = null
    var editDisplayListener: OnItemSelectListener? = null
    /**
     * Keyed by the group index as a string, so group 3 is stored under "3". A group with no entry
     * counts as having zero children until its load completes.
     */
    val childItems: HashMap<String, List<CollagePhotoItem>> = HashMap()
    var selectedItem: CollagePhotoItem? = null
    /**
     * Stays -1 until the first pick; after that it holds the group of selectedItem.
     */
    var selectedPosition = -1

    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.vv)!!
        val shadowView: View = itemView.findViewById<View>(R.id.b6o)!!
        val selectFlagView: View = itemView.findViewById<View>(R.id.b6n)!!

        /**
         * The flag and the shadow always show or hide together.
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

    interface OnItemSelectListener {
        fun onItemSelected(photo: CollagePhotoItem, position: Int)
    }

    /** Told of the photo picked, as the photo panel hears it. */
    interface FilterItemHolder {
        fun onItemChanged(item: CollagePhotoItem, position: Int)
    }

    /**
     * Wraps the holder in an OnItemSelectListener, replacing any listener set earlier, including
     * one from setOnItemSelectListener.
     */
    fun setListener(holder: FilterItemHolder) {
        editDisplayListener = object : OnItemSelectListener {
            override fun onItemSelected(photo: CollagePhotoItem, position: Int) = holder.onItemChanged(photo, position)
        }
    }

    override fun getGroupCount(): Int {
        // A null list gives null and an empty list gives true; neither equals false, so both
        // return 0.
        return if (data?.isEmpty() != false) 0 else data!!.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return childItems[groupPosition.toString()]?.size ?: 0
    }

    override fun onBindChildViewHolder(groupPosition: Int, childPosition: Int, childViewHolder: RecyclerView.ViewHolder) {
        if (childViewHolder is PhotoViewHolder) {
            // The item is null while the group's children are not loaded.
            val item = childItems[groupPosition.toString()]?.get(childPosition)
            if (item != null) {
                Glide.with(childViewHolder.itemView.context)
                    .load(ImageLoader.toUri(item.path))
                    .centerCrop()
                    .dontAnimate()
                    .into(childViewHolder.imageView)

                childViewHolder.setSelected(item.isSelected)
            }
        }
    }

    override fun onItemMoved(groupPosition: Int, childPosition: Int) {

        childItems[groupPosition.toString()]?.get(childPosition)?.let { item ->

            if (item.isSelected)
                return

            if (selectedItem == item)
                return

            item.isSelected = true
            // This is null before the first pick, so nothing is cleared then.
            selectedItem?.isSelected = false
            // When the old and new photos share one group, a single refresh redraws both of them.
            if (groupPosition == selectedPosition) {
                notifyGroupChanged(groupPosition)
            } else {
                notifyGroupChanged(selectedPosition)
                notifyGroupChanged(groupPosition)
            }

            selectedItem = item
            selectedPosition = groupPosition

            // The listener gets the position within the group, not an index across all groups.
            editDisplayListener?.onItemSelected(item, childPosition)
        }

    }

    fun setOnItemSelectListener(editDisplayListener: OnItemSelectListener) {
        this.editDisplayListener = editDisplayListener
    }

    override fun onCreateGroupView(parent: ViewGroup, groupPosition: Int): View {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.a56, parent, false)
        root.findViewById<TextView>(R.id.b2u)!!.apply {
            // With groupCount 0 the title is left blank and data is not read.
            text = if (groupCount == 0) "" else data!![groupPosition].title
        }


        return root
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemRoot = LayoutInflater.from(parent.context).inflate(R.layout.a52, parent, false)
        return PhotoViewHolder(itemRoot)
    }

    override fun loadChildren(groupPosition: Int) {
        if (DEBUG)
            Log.d("PhotoAdapter", "getData child $groupPosition +${data!![groupPosition].title}")
        // The query runs off the main thread, and continueWith on UI_THREAD_EXECUTOR hands the
        // result back so that childItems and the notifications change on the UI thread.
        Task.callInBackground {
            loadChildPhotos(groupPosition)
        }.continueWith(
            {
                onLoadComplete(groupPosition, it)
            }, Task.UI_THREAD_EXECUTOR
        )
    }

    /**
     * Reads the album at groupPosition, so data must still hold that index when the background
     * task runs.
     */
    private fun loadChildPhotos(groupPosition: Int) =
        CollageGalleryQuery.listPhotos(PackageResolver.getContext(), data!![groupPosition].path)


    private fun onLoadComplete(groupPosition: Int, task: Task<List<CollagePhotoItem>>) {

        // A failed query marks the group ERROR and leaves childItems as it was.
        if (task.isFaulted) {
            setStatus(groupPosition, EditDisplayView.EditDisplayStatus.ERROR)
            return
        }
        task.result.let {
            // An empty album shows the EMPTY status and stores nothing, so getChildrenCount stays
            // 0.
            if (it.isEmpty()) {
                setStatus(groupPosition, EditDisplayView.EditDisplayStatus.EMPTY)
            } else {
                childItems[groupPosition.toString()] = it
                notifyGroupChanged(groupPosition)
            }
        }
    }
    companion object {
    /**
     * When true, loadChildren logs each group it starts loading.
     */
    const val DEBUG = false
}
}
