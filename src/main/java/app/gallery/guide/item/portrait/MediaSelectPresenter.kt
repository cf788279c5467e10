/*
 * Drives an album picker screen by filling the host's AlbumActions with a filtered album list and
 * a current album. The presenter registers itself with the app context on resume and unregisters
 * on pause or release. After an ALBUMSET data change it filters albums and loads recent photos on
 * the IO dispatcher, puts a synthetic recent album with id -1 first if the list lacks one, then
 * pushes the list and selection to the host. Preselected paths from GuideConfig are matched
 * against all images in the background, and the host is refreshed on the UI thread. albumItemList
 * and currentIndex are shared by changeBucket and updateAlbumSet.
 */
package app.gallery.guide.item.portrait

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.util.Log
import app.ads.camera.core.base.BaseAlbumListPresenter
import app.ads.camera.module.AnimationDefaults
import app.ads.camera.module.bridge.logEvent
import app.gallery.guide.item.R
import app.gallery.guide.item.AppHolder
import app.album.common.MediaStoreQueries
import app.album.common.AlbumSharedData as PhotoSelector
import app.gallery.guide.item.data.CoroutineScopeOwner
import app.gallery.guide.item.model.AdView
import app.gallery.guide.item.model.Album
import app.gallery.guide.item.model.GalleryType
import app.gallery.guide.item.model.GuideConfig
import album.ui.AlbumActions
import app.gallery.guide.item.ui.UiListener
import bolts.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaSelectPresenter : BaseAlbumListPresenter(), UiListener, CoroutineScopeOwner {

    companion object {
        private var DEBUG: Boolean = false

        fun isDebug() = DEBUG

        fun loadAlbums(context: Context): ArrayList<Album> {
            return MediaStoreQueries.loadAllAlbums(context)
        }

        /**
         * Each selected path is compared against every image in a linear scan, and only the first
         * match is picked. The method returns true whether or not anything matched.
         */
        fun pickPaths(activity: Activity, selectPaths: List<String>): Boolean {
            val albumList = MediaStoreQueries.loadAllImages(activity)
            for (path in selectPaths) {
                for (item in albumList) {
                    if (item.path == path) {
                        // This break leaves only the inner loop, so a missing holder skips the
                        // current path while the outer loop goes on to the next one.
                        val obj = AppHolder.get() ?: break

                        obj.pick(item, activity)

                        break
                    }
                }
            }

            return true
        }
    }

    /**
     * Read once when the presenter is built, and used as the row limit for the recent-photo query
     * in loadRecent.
     */
    private val maxPhotoCount = AnimationDefaults.FlagConfig.getMaxPhotoCount()

    // 相册列表
    private val albumItemList = ArrayList<Album>()
    /**
     * Position in albumItemList of the selected album; it survives reloads until a shorter list
     * forces it back to 0.
     */
    private var currentIndex = 0

    /**
     * The key must match the one used in onResume, or the registration would stay behind.
     */
    override fun onPause() {
        val obj = AppHolder.get()
        obj?.appContext?.unregister("MediaSelectPresenter")
    }

    override fun onResume() {
        val obj = AppHolder.get()
        obj?.appContext?.register("MediaSelectPresenter", this@MediaSelectPresenter)
    }

    /**
     * Unregisters here as well, so a teardown that skips onPause still removes the registration.
     */
    override fun release() {
        super.release()
        val obj = AppHolder.get()
        obj?.appContext?.unregister("MediaSelectPresenter")
    }

    override fun initWithConfigure() {
        // With no config nothing is shown. A "newphoto" type logs a click carrying config.position
        // before the album is shown.
        val config: GuideConfig = AppHolder.get()?.config ?: return
        if (DEBUG) {
            Log.e("MediaSelectPresenter", "initWithConfigure -- $config")
        }

        if (config.type == "newphoto") {
            /*通知栏 图片点击事件*/
            logEvent(
                name = "notification_notice",
                page = "newphoto",
                event = "click",
                clickkey = config.position,
            )
        }

        showAlbum()
    }

    override fun changeBucket(i: Int) {
        if (DEBUG) {
            Log.d("MediaSelectPresenter", "changeBucket -> ($i, ${albumItemList.size})")
        }
        // Out-of-range indexes are ignored and leave currentIndex unchanged. For example, with 3
        // albums only 0 to 2 are accepted.
        if (i >= 0 && i <= albumItemList.size - 1) {
            val actions = host() as? AlbumActions ?: return
            currentIndex = i
            actions.selectAlbum(albumItemList[i])
        }
    }

    fun showAlbum() {
        if (DEBUG) {
            Log.d("MediaSelectPresenter", "showAlbum")
        }
        val actions = host() as? AlbumActions ?: return

        // The host's list, selection and state are reset before any picks are restored.
        actions.clearAlbumList()
        actions.clearSelection()
        actions.resetState()

        val singleton: PhotoSelector? = AppHolder.get()
        val config: GuideConfig? = singleton?.config

        // Comparing with false means a null config counts as neither single nor multi pick and
        // skips restoring paths.
        if (config?.isSinglePick() == false) {
            pickFromPaths()
        }

        if (AppHolder.get()?.isReady() != true) {
            actions.showEmpty()
        }
    }

    override fun onRequestData() {
        val obj = AppHolder.get()
        obj?.appContext?.requestData(GalleryType.ALBUMSET, 0L)
    }

    fun loadRecentAlbumsInBackground() {
        val actions = host() as? AlbumActions ?: return
        val context = actions.getContext2() ?: return

        // The query runs on a background thread and the result is handled on the UI thread.
        Task.callInBackground { loadAlbums(context) }
            .continueWith(
                { task -> onLoadedAlbums(actions, task) },
                Task.UI_THREAD_EXECUTOR
            )
    }

    fun isActivityGone(): Boolean {
        val actions = host() as? AlbumActions ?: return true
        val activity = actions.getContext2() as? Activity ?: return true

        return activity.isFinishing || activity.isDestroyed
    }

    override fun onPageShown() {
        val obj = AppHolder.get()
        if (obj?.isExcludeStickers() == true) {
            loadRecentAlbumsInBackground()
        }
    }

    override fun onDataChange(type: GalleryType) {
        if (type != GalleryType.ALBUMSET) {
            return
        }

        updateAlbumSet()
    }

    fun updateAlbumSet() {
        if (DEBUG) {
            Log.d("MediaSelectPresenter", "dataChange -> type = DataType.ALBUMSET")
        }
        val actions = host() ?: return
        val context = actions.getContext2() ?: return
        // An exception from the holder is treated the same as a missing holder, which ends the
        // update at the next line.
        val singleton = try {
            AppHolder.get()
        } catch (e: Exception) {
            null
        }
        val albums: List<Album> = singleton?.appContext?.albumSetData() ?: return

        // The list is cleared before the coroutine starts, so until the filtered albums are added
        // it stays empty for changeBucket.
        albumItemList.clear()
        val excludeStickers = singleton?.isExcludeStickers() == true

        runSuspend {
            withContext(Dispatchers.IO) {
                val items = filterAlbums(albums, excludeStickers)
                items
            }.also {
                if (it.isNotEmpty()) {
                    albumItemList.addAll(it)
                }
            }

            val recentPhotos = withContext(Dispatchers.IO) {
                loadRecent(context)
            }

            // Looks for an existing recent album, marked by id -1, among the filtered albums.
            var extraRecent = false
            for (albumSet in albumItemList) {
                if (albumSet.id == -1L) {
                    extraRecent = true
                }
            }
            // For example, 4 filtered albums and no id -1 give a list of 5 with recent at index 0,
            // so every other album moves up one index.
            if (!extraRecent) {
                // 最近相册
                val recentSet = Album()
                recentSet.id = -1L
                recentSet.name = host()?.getContext2()?.getString(R.string.album_recent)
                recentSet.cover = recentPhotos.firstOrNull()?.coverPath
                recentSet.count = recentPhotos.size
                recentSet.type = 274
                albumItemList.add(0, recentSet)
            }

            // The host is fetched again because it may have gone away during the IO suspensions.
            val actions = host() as? AlbumActions ?: return@runSuspend
            if (DEBUG) {
                Log.d("MediaSelectPresenter", "dataChange -> ${albumItemList.size}")
            }
            actions.setAlbums(albumItemList)
            if (albumItemList.isNotEmpty()) {
                // With currentIndex 4 and only 3 albums, currentIndex is reset to 0 and the first
                // album becomes current.
                val index = if (albumItemList.size > currentIndex) {
                    currentIndex
                } else {
                    currentIndex = 0
                    0
                }
                actions.setCurrentAlbum(albumItemList[index])
            }

            actions.notifyChanged()

            val config = AppHolder.get()?.config
            if (config?.isSinglePick() == true) {
                actions.showSinglePick()
            }
        }
    }

    fun pickFromPaths() {
        val actions = host() as? AlbumActions ?: return
        val activity = actions.getContext2() as? Activity ?: return

        val singleton: PhotoSelector? = AppHolder.get()
        val config: GuideConfig? = singleton?.config

        // Nothing runs when the config or its path list is missing or empty.
        val list = config?.selectedPaths ?: return

        if (list.isEmpty()) return

        Task.callInBackground { pickPaths(activity, list) }
            .continueWith(
                { onPicksLoaded(it) },
                Task.UI_THREAD_EXECUTOR
            )
    }

    /**
     * The Boolean result is ignored, and the host is refreshed only while the activity is still
     * alive.
     */
    private fun onPicksLoaded(task: Task<Boolean>) {
        if (isActivityGone()) return
        val actions = host() as? AlbumActions ?: return
        actions.refresh()
    }

    private fun onLoadedAlbums(
        actions: AlbumActions,
        task: Task<ArrayList<Album>>,
    ) {
        if (isActivityGone()) return

        val albums = task.result
        // A null or empty result leaves the UI unchanged.
        if (albums != null && albums.size != 0) {
            actions.showAlbumList()
        }
    }

    // 过滤相册（排除 Sticker、img_cache 和 picku_ 目录）
    private fun filterAlbums(
        albumList: List<Album>,
        excludeStickers: Boolean,
    ): ArrayList<Album> {
        // An album is dropped when its path or bucket name is null or its bucket name contains
        // img_cache or picku_. A DCIM Sticker path is dropped only when excludeStickers is set.
        val filtered = ArrayList<Album>()

        for (albumSet: Album in albumList) {
            val path = albumSet.path
            if (path != null && !(excludeStickers && path.contains(Environment.DIRECTORY_DCIM + "/Sticker/"))) {
                val bucketName = albumSet.bucketName
                if (bucketName != null && !bucketName.contains("img_cache") && !bucketName.contains(
                        "picku_"
                    )
                ) {
                    filtered.add(albumSet)
                }
            }
        }

        return filtered
    }

    // 加载最近
    private fun loadRecent(
        context: Context
    ): java.util.ArrayList<AdView> {
        val photos = java.util.ArrayList<AdView>()

        // Unlike filterAlbums, Sticker paths are dropped here in every case. Photos with a null
        // path are dropped too.
        for (p in MediaStoreQueries.fetchRecentByCount(context, maxPhotoCount)) {
            val path = p.path
            if (path != null) {
                if (path.contains(Environment.DIRECTORY_DCIM + "/Sticker/")) continue

                val bucketName = p.bucketName
                if (bucketName == null || bucketName.contains("img_cache") || bucketName.contains("picku_")) continue

                photos.add(p)
            }
        }

        // Sorts newest first by comparing o2 with o1. For example, dates of 100 and 200 ms give
        // the 200 ms photo first. Lists of 0 or 1 photos skip the sort.
        if (photos.size > 1) {
            photos.sortWith { o1, o2 -> o2.date.time.compareTo(o1.date.time) }
        }

        return photos
    }
}
