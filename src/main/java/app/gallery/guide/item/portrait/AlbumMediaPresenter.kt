package app.gallery.guide.item.portrait

import android.app.Activity
import android.util.Log
import app.config4.FlagConfig
import app.core.guide.loading.overlay.base.BaseAlbumMediaPresenter
import app.base.core.widget.ToastUtils
import app.gallery.guide.item.R
import app.album.common.ImageStore
import app.album.common.MediaStoreQueries
import app.gallery.guide.item.listener.GalleryDataListener
import app.gallery.guide.item.model.GalleryGuideInfo
import app.gallery.guide.item.model.GalleryType
import app.gallery.guide.item.model.DatedGalleryPhoto
import album.ui.AlbumView
import java.io.File
import java.util.ArrayList
import java.util.Collections

/**
 * Keeps two lists: allPictures holds the photos as loaded from the selector's app context, and
 * displayList is the copy handed to the AlbumView. displayList may also hold a guide card at index
 * 0 and whatever the native ad proxy inserts, so every click, removal and replace callback indexes
 * into displayList.
 */
class AlbumMediaPresenter : BaseAlbumMediaPresenter(), GalleryDataListener {
    @JvmField
    var currentBucketId: Long = -1L
    @JvmField
    val allPictures = ArrayList<DatedGalleryPhoto>()
    @JvmField
    val displayList: MutableList<Any> = ArrayList()
    @JvmField
    var pendingPath: String = ""
    @JvmField
    var adShown: Boolean = false

    private val hostActivity: Activity?
        get() = overlayHost()?.hostContext as? Activity

    /**
     * Receives load results after this presenter is attached in onResumeFragment. Recent photos
     * are applied only while currentBucketId is still -1, so a recent-photos result that arrives
     * after switching to an album is dropped.
     */
    override fun dataChange(type: GalleryType?) {
        if (debug) {
            Log.d(TAG, "dataChange() called  with: type = [$type] , id = $currentBucketId")
        }
        val view = overlayHost() as? AlbumView ?: return
        when (type) {
            GalleryType.RECENTPHOTOS -> {
                val images = ImageStore.photoSelector?.appContext?.recentList() ?: return
                if (currentBucketId == -1L) {
                    allPictures.clear()
                    if (images.size > 1) {
                        // newest first
                        Collections.sort(images) { o1, o2 ->
                            java.lang.Long.compare(o2.dateAdded.time, o1.dateAdded.time)
                        }
                    }
                    allPictures.addAll(images)
                    // allPictures is already replaced at this point; only pushing it to the view
                    // is skipped for a finishing activity.
                    if (isActivityFinished()) {
                        return
                    }
                    showDataListToView(view, true)
                }
            }
            GalleryType.ALBUMEPICTURE -> {
                val images = ImageStore.photoSelector?.appContext?.albumPictures() ?: return
                allPictures.clear()
                allPictures.addAll(images)
                if (isActivityFinished()) {
                    return
                }
                showDataListToView(view, false)
            }
            else -> {
            }
        }
    }

    fun showDataListToView(view: AlbumView, isAllPicture: Boolean) {
        val guideConfig = ImageStore.photoSelector?.config
        // While the view binder reports visible, nothing is rebuilt, so displayList keeps its
        // previous content and the pending path is not checked.
        if (guideConfig?.viewBinder?.isVisible() == true) {
            return
        }
        displayList.clear()
        displayList.addAll(allPictures)
        var isAdLoaded = false
        if (ImageStore.photoSelector?.config?.viewBinder?.isLoaded() == true) {
            isAdLoaded = true
            // The guide card takes index 0 and shifts every photo by one, so a photo at
            // allPictures index 3 sits at displayList index 4.
            displayList.add(0, GalleryGuideInfo(R.drawable.gallery_guide_sample_small_preview))
        } else {
            // Returning here leaves displayList rebuilt but never set on the view.
            val activity = view.activity ?: return
            // The proxy receives displayList itself and may insert entries into it before
            // setItems. show applies only before the first load request and bind only after it.
            if (isAllPicture && FlagConfig.isAdEnabled() && !adShown) {
                ImageStore.photoSelector?.config?.nativeAdProxy?.show(displayList, activity)
            }
            if (isAllPicture && adShown) {
                ImageStore.photoSelector?.config?.nativeAdProxy?.bind(displayList, activity)
            }
            if (debug) {
                for ((i, item) in displayList.withIndex()) {
                    val mediaItem = item as? DatedGalleryPhoto
                    if (mediaItem?.type != null && mediaItem.type == 1) {
                        Log.e("AlbumAdProxyImpl", "showDataListToView -- $i -- $item")
                    }
                }
            }
        }
        // findAndSelectPending runs after setItems, so a pending path is matched against the list
        // the view now shows.
        view.setItems(displayList)
        findAndSelectPending(view)
        // Example: the first all-pictures build with ads on and no guide card calls show, sets the
        // items, then sets adShown and calls loadAd; the next build skips show and loadAd and
        // calls bind.
        if (!isAdLoaded && isAllPicture && FlagConfig.isAdEnabled() && !adShown) {
            adShown = true
            ImageStore.photoSelector?.config?.nativeAdProxy?.loadAd()
        }
    }

    /**
     * Three modes are chosen from selector flags: with albums enabled the item is opened; with
     * gallery disabled or multi-select the photo is removed from the view by id; otherwise the
     * photo or guide is handed to the selector as a pick.
     */
    override fun onItemClick(position: Int) {
        if (isActivityFinished()) {
            return
        }
        val activity = hostActivity ?: return
        if (ImageStore.photoSelector?.isAlbumEnabled() == true) {
            val view = overlayHost() as? AlbumView ?: return
            var path = ""
            // The item at this position can be a DatedGalleryPhoto, the guide card or an ad entry. Anything
            // else leaves the path empty and the click is ignored.
            val item = displayList.getOrNull(position)
            if (item is DatedGalleryPhoto) {
                path = item.path
            } else if (item is GalleryGuideInfo) {
                path = "guide"
            }
            if (path.isEmpty()) {
                return
            }
            val itemAtPosition = displayList.getOrNull(position)
            // Only photos are checked on disk. For a missing file the user gets a toast and the
            // media store entry is deleted, and nothing opens.
            if (itemAtPosition is DatedGalleryPhoto && !File(path).exists()) {
                ToastUtils.show(activity, activity.getString(R.string.photo_has_already_deleted))
                MediaStoreQueries.deleteImage(activity, path)
                if (debug) {
                    Log.e(TAG, "delete picture")
                }
                return
            }
            view.openPicture(path)
        } else if (ImageStore.photoSelector?.isGalleryEnabled() != true ||
            ImageStore.photoSelector?.isMultiSelect() == true
        ) {
            val view = overlayHost() as? AlbumView ?: return
            val picture = displayList.getOrNull(position) as? DatedGalleryPhoto ?: return
            if (picture.path.isNullOrBlank()) {
                return
            }
            if (File(picture.path).exists()) {
                // The removal index comes from allPictures, matched by id, because displayList
                // positions can be offset by the guide card or ad entries.
                for ((index, item) in allPictures.withIndex()) {
                    if (item.id == picture.id) {
                        view.removeItem(allPictures, index)
                        break
                    }
                }
            } else {
                ToastUtils.show(activity, activity.getString(R.string.photo_has_already_deleted))
                MediaStoreQueries.deleteImage(activity, picture.path)
                if (debug) {
                    Log.e(TAG, "delete picture")
                }
            }
        } else {
            // Positions outside displayList are ignored; any item other than a photo or the guide
            // card does nothing.
            val item = displayList.getOrNull(position) ?: return
            if (item is DatedGalleryPhoto) {
                if (item.path.isNullOrBlank()) {
                    return
                }
                if (File(item.path).exists()) {
                    val selectedList = ArrayList<Any>()
                    selectedList.add(item)
                    (ImageStore.photoSelector ?: return).pickMultiple(activity, selectedList)
                } else {
                    ToastUtils.show(activity, activity.getString(R.string.photo_has_already_deleted))
                    MediaStoreQueries.deleteImage(activity, item.path)
                    if (debug) {
                        Log.e(TAG, "delete picture")
                    }
                }
            } else if (item is GalleryGuideInfo) {
                (ImageStore.photoSelector ?: return).pickSingle(activity, "guide")
            }
        }
    }

    override fun onItemRemoved(item: Int) {
        // Indexes at or past the end are ignored. The ad proxy is told the same index so its own
        // positions stay aligned with displayList.
        if (displayList.size > item) {
            displayList.removeAt(item)
            ImageStore.photoSelector?.config?.nativeAdProxy?.notifyItemRemoved(item)
            val view = overlayHost() as? AlbumView ?: return
            view.refresh(displayList)
        }
    }

    override fun onResumeFragment(id: Long) {
        if (debug) {
            Log.d(TAG, "onResumeFragment() called , id = $currentBucketId")
        }
        // Registering under this fixed key is what routes load results to dataChange;
        // onPauseFragment detaches the same key, so results stop arriving while paused.
        ImageStore.photoSelector?.appContext?.attach("AlbumMediaPresenter", this)
        loadDataList(id)
        ImageStore.photoSelector?.config?.nativeAdProxy?.onResume()
    }

    override fun onPauseFragment() {
        if (debug) {
            Log.d(TAG, "onPauseFragment() called , id = $currentBucketId")
        }
        ImageStore.photoSelector?.appContext?.detach("AlbumMediaPresenter")
        ImageStore.photoSelector?.config?.nativeAdProxy?.onPause()
    }

    override fun loadDataList(id: Long) {
        if (debug) {
            Log.d(TAG, "loadDataList() with bucketID: $id")
        }
        // The second clause is already covered by the first, so the view resets exactly when the
        // bucket id changes.
        if (currentBucketId != id || currentBucketId != id && displayList.isEmpty()) {
            val view = overlayHost() as? AlbumView
            view?.reset()
        }
        // Set before the load starts, so the -1 check in dataChange compares against the new id.
        currentBucketId = id
        if (id == -1L) {
            ImageStore.photoSelector?.appContext?.load(GalleryType.RECENTPHOTOS, 0L)
        } else if (id == -2L) {
            val view = overlayHost() as? AlbumView ?: return
            val activity = view.activity ?: return
            // The album list is queried off the main thread and applied on the UI executor. It
            // goes straight to the view and never enters displayList or allPictures.
            bolts.Task
                .callInBackground { fetchAlbums(activity) }
                .continueWith({ task ->
                    if (task == null || task.result == null) {
                        return@continueWith Unit
                    }
                    if (isActivityFinished()) {
                        return@continueWith Unit
                    }
                    @Suppress("UNCHECKED_CAST")
                    view.setItems(task.result as List<Any>)
                    Unit
                }, bolts.Task.UI_THREAD_EXECUTOR)
        } else {
            ImageStore.photoSelector?.appContext?.load(GalleryType.ALBUMEPICTURE, id)
        }
    }

    fun isActivityFinished(): Boolean {
        val activity = overlayHost()?.hostContext as? Activity
        // A missing host counts as finished, so callers also stop when no host or no activity is
        // attached.
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    override fun replacePicture(item: Int, picture: DatedGalleryPhoto) {
        val view = overlayHost() as? AlbumView ?: return
        // Nothing is replaced while the list is empty or the index is at or past its end;
        // otherwise the item keeps its position.
        if (displayList.isNotEmpty()) {
            if (item >= displayList.size) {
                return
            }
            displayList.removeAt(item)
            displayList.add(item, picture)
            view.refresh(displayList)
        }
    }

    override fun addPicture(position: Int, picture: DatedGalleryPhoto, isCamera: Boolean) {
        // Nothing is added while the list is empty. A position past the end appends: with 5 items
        // and position 9, the picture lands at index 5.
        if (displayList.isNotEmpty()) {
            if (position < displayList.size) {
                displayList.add(position, picture)
            } else {
                displayList.add(picture)
            }
            val view = overlayHost() as? AlbumView ?: return
            view.refresh(displayList)
        }
    }

    override fun setPendingPath(path: String) {
        // Only stores the path; the selection is attempted the next time showDataListToView runs
        // findAndSelectPending.
        pendingPath = path
    }

    fun findAndSelectPending(view: AlbumView) {
        if (pendingPath.isNotEmpty()) {
            // The first pass matches the exact path in the displayed list and passes the real
            // index.
            for ((index, item) in displayList.withIndex()) {
                if (item is DatedGalleryPhoto && item.path == pendingPath) {
                    view.selectPicture(item, index)
                    pendingPath = ""
                    return
                }
            }
            // not in the current list yet: look it up among recently added images
            val activity = overlayHost()?.hostContext as? Activity ?: return
            // The media query runs in the background and the selection is applied on the UI
            // thread, after checking that the activity is still alive.
            bolts.Task
                .callInBackground { findPendingPicture(activity, this) }
                .continueWith({ task ->
                    if (task == null || task.result == null) {
                        return@continueWith Unit
                    }
                    if (isActivityFinished()) {
                        return@continueWith Unit
                    }
                    // Only a DatedGalleryPhoto result selects anything. False (no recent images) and Unit
                    // (no path match) leave the pending path set for a later pass.
                    if (task.result !is DatedGalleryPhoto) return@continueWith Unit
                    // Index 0 is passed here, not the photo's position in displayList.
                    view.selectPicture(task.result as DatedGalleryPhoto, 0)
                    pendingPath = ""
                    Unit
                }, bolts.Task.UI_THREAD_EXECUTOR)
        }
    }

    companion object {
        private const val TAG = "AlbumMediaPresenter"
        @JvmField
        var debug = false

        @JvmStatic
        fun fetchAlbums(act: Activity): ArrayList<Any>? {
            return MediaStoreQueries.loadAlbums(act)
        }

        @JvmStatic
        fun findPendingPicture(act: Activity, owner: AlbumMediaPresenter): Any {
            // currentTimeMillis / 1000 converts to seconds, and subtracting 60 limits the search
            // to images added within the last minute.
            val images = MediaStoreQueries.loadRecentImages(
                act,
                System.currentTimeMillis() / 1000 - 60,
                false
            )
            if (images == null || images.isEmpty()) {
                // False, Unit or a DatedGalleryPhoto can be returned. Callers must type-check the result, as
                // the UI continuation does.
                return false
            }
            for (item in images) {
                // pendingPath is read from the background thread, so the value compared is
                // whatever it holds when this loop runs.
                if (item.path == owner.pendingPath) {
                    return item
                }
            }
            return Unit
        }
    }
}
