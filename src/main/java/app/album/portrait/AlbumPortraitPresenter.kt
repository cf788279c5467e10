/*
 * Shows an album's photos in portrait layout and routes taps on them. On construction it takes a
 * data source from the shared image store's layer, registers on the event bus and attaches itself
 * to the source as its listener. The source reports changes through onDataChanged, which copies
 * its data into items and tells the host display to show either the list or the empty view. Taps
 * are checked against the file on disk and then handled by mode. Pause, resume and load calls are
 * passed on to the source, and onDestroy unregisters from the bus.
 */
package app.album.portrait

import android.app.Activity
import android.util.Log
import com.gallery.album.picker.R
import app.album.common.ImageStore
import app.album.common.AlbumSharedData as PhotoSelector
import app.gallery.guide.item.common.MediaStoreHelper as MissingPhotoHandler
import app.album.listener.AlbumDataSource
import app.album.listener.AlbumDataListener
import app.gallery.guide.item.model.AdView
import album.ui.AlbumDisplay
import album.ui.PagerCallback
import app.cache.storage.EventBus as EventBusHelper
import app.gallery.guide.item.BaseGalleryPresenter
import app.base.core.widget.ToastUtils
import java.io.File
import org.greenrobot.eventbus.Subscribe

class AlbumPortraitPresenter : BaseGalleryPresenter(), PagerCallback, AlbumDataListener, EventBusHelper.AppContext2 {
    companion object {
        @JvmField
        var debug = false
    }

    @JvmField
    var dataChanged: Boolean = false

    @JvmField
    var items = ArrayList<AdView>()

    @JvmField
    var style: AlbumDataSource? = null

    /**
     * If the layer or its style is null, nothing is attached and every later call on style does
     * nothing because of the safe calls.
     */
    init {
        val selector: PhotoSelector? = ImageStore.INSTANCE.layer
        style = selector?.getStyle()
        EventBusHelper.register(this)
        style?.attach(this)
    }

    @Subscribe
    fun onEventMainThread(event: EventBusHelper.CutoutEvent<*>?) {
        if (debug) {
            Log.d("AlbumPortraitPresenter", "onEventMainThread")
        }
        // events of type 2 carry a photo path
        if (event != null && event.type == 2) {
            val path = event.data as String
            style?.onPathChanged(path)
        }
    }

    /**
     * A tap at an index outside items returns silently through getOrNull. The album-enabled check
     * comes first, then pick mode without crop mode, and otherwise the whole list is shown. For
     * example, when pick mode and crop mode are both on, the tap falls through to the last branch.
     */
    override fun onItemClick(i: Int) {
        if (isHostGone()) return
        val activity = host()?.getContext2() as? Activity ?: return
        val selector: PhotoSelector? = ImageStore.INSTANCE.layer

        if (selector?.isAlbumEnabled() == true) {
            val portraitAlbumDisplay = host() as? AlbumDisplay ?: return
            val item = items.getOrNull(i) ?: return
            val file = File(item.path)
            // A photo deleted since loading is reported with a toast and dropped from the media
            // store instead of being opened.
            if (!file.exists()) {
                ToastUtils.show(activity, activity.getString(R.string.photo_has_already_deleted))
                MissingPhotoHandler.deleteImage(activity, item.path)
                return
            }
            portraitAlbumDisplay.onCropRequested(item.path)
            return
        }

        if (ImageStore.INSTANCE.layer?.isPickMode() == true && ImageStore.INSTANCE.layer?.isCropMode() != true) {
            val item = items.getOrNull(i) ?: return
            val file = File(item.path)
            if (!file.exists()) {
                ToastUtils.show(activity, activity.getString(R.string.photo_has_already_deleted))
                MissingPhotoHandler.deleteImage(activity, item.path)
                return
            }
            // The preview gets a one-element list holding only the tapped item, not the whole
            // album.
            val ads = ArrayList<AdView>()
            ads.add(item)
            ImageStore.INSTANCE.layer?.openPreview(activity, ads) ?: return
            return
        }

        val portraitAlbumDisplay = host() as? AlbumDisplay ?: return
        val item = items.getOrNull(i) ?: return
        val file = File(item.path)
        if (!file.exists()) {
            ToastUtils.show(activity, activity.getString(R.string.photo_has_already_deleted))
            MissingPhotoHandler.deleteImage(activity, item.path)
            return
        }
        // The whole list and the tapped position are passed on, so the display knows both the
        // items and where the tap landed.
        portraitAlbumDisplay.onDataLoaded(items, i)
    }

    override fun onPauseFragment() {
        if (debug) {
            Log.d("AlbumPortraitPresenter", "onPauseFragment")
        }
        style?.pause()
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
    }

    /**
     * A missing host, or a host whose context is not an Activity, also counts as gone.
     */
    fun isHostGone(): Boolean {
        val activity = host()?.getContext2() as? Activity ?: return true
        return activity.isFinishing || activity.isDestroyed
    }

    override fun onResumeFragment() {
        if (debug) {
            Log.d("AlbumPortraitPresenter", "onResumeFragment")
        }
        style?.resume()
    }

    override fun loadDataList() {
        if (debug) {
            Log.d("AlbumPortraitPresenter", "loadDataList")
        }
        style?.loadData()
    }

    /**
     * Returns the last flag given to onDataChanged, which is false until the first call.
     */
    override fun isDataChanged(): Boolean {
        return dataChanged
    }

    override fun onDataChanged(dataChanged: Boolean) {
        this.dataChanged = dataChanged
        if (debug) {
            Log.d("AlbumPortraitPresenter", "onDataChanged $dataChanged")
        }
        val portraitAlbumDisplay = host() as? AlbumDisplay ?: return
        if (isHostGone()) return
        // A null source or null data becomes an empty list, so items is cleared rather than left
        // stale.
        val data = style?.getData() ?: emptyList()
        items.clear()
        items.addAll(data)
        // The empty view is shown only when the list is empty and the flag is true. An empty
        // result with the flag false still goes to showDataListToView with zero items.
        if (items.size == 0 && this.dataChanged) {
            portraitAlbumDisplay.showNoPhotoView()
        } else {
            portraitAlbumDisplay.showDataListToView(items)
        }
    }
}
