package app.home.template.presenter.factory

import android.content.Context
import app.media.Md5Utils
import app.model.edit.FilterBean
import app.camera.permission.PermissionHelper
import app.sticker.download.StorePaths
import app.ads.camera.module.resource.download.StickerDownloader
import app.core.face.resource.material.entity.EventTracker.sticker.AppContext2
import app.core.face.resource.material.entity.EventTracker.sticker.MaterialStickerKind
import task.DownloadCallback
import task.AssetDownloader
import app.spiral.cache.SpiralDataManager
import app.sticker.background.config.TemplateItem
import app.ads.camera.module.sticker.background.config.TemplateParser
import app.category.room.dao.SolidCategoryRepository
import app.download.engine.DownloadTask
import app.filter.cache.FilterCatalogEntry
import app.filter.cache.FilterCache
import app.filter.cache.FilterDownloadCallback
import app.cache.util.AppFacade
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TemplateDownloader {

    /**
     * Parsed result of the last unpack; set in onUnzipped, read through getAppContext and cleared
     * by reset.
     */
    var template: TemplateItem? = null
    /**
     * Holds the id of the most recently started download task; each onStart overwrites it.
     */
    private var taskId = 0
    /**
     * Created on first use with the application context, so it does not hold a page context.
     */
    private val fileDownloader by lazy { AssetDownloader(AppFacade.getContext()) }
    /**
     * Starts as DONE, so an idle downloader reports DONE through getStatus.
     */
    var state: State = State.DONE
    /**
     * Queue built by prepareItems and consumed strictly in order by downloadNext.
     */
    private val toDownload = ArrayList<AppContext2>()
    private var downloadIndex = 0
    /**
     * Each failing step gets one extra attempt: at retryIndex 0 a failure retries and sets it to
     * 1, and at 1 the step gives up.
     */
    private val maxRetry = 1
    /**
     * Shared by the template retry and the per-resource retries; every success puts it back to 0.
     */
    private var retryIndex = 0
    /**
     * Set by download; onUnzipped attaches it to the parsed template and reset uses its URL to
     * find the zip to delete.
     */
    private var currentItem: AppContext2? = null

    var listener: DownloadListener? = null

    enum class State {
        DOWNLOAD_TEMPLATE, UNZIPPING, DOWNLOAD_RESOURCE, DONE, FAILED
    }

    /** The state under the name the cutout page reads it (the same values). */
    enum class Status {
        DOWNLOAD_TEMPLATE, UNZIPPING, DOWNLOAD_RESOURCE, DONE, FAILED
    }

    /**
     * Maps by constant name, so the two enums must keep identical names or valueOf throws
     * IllegalArgumentException.
     */
    fun getStatus(): Status = Status.valueOf(state.name)

    fun isDownloaded(item: AppContext2?): Boolean {
        item ?: return false
        val url = item.downloadUrl ?: ""
        if (url.isNotBlank() && url.startsWith("http")) {
            val path = zipPath(url)
            val file = File(path)
            if (file.exists()) {
                if (item.fileMd5.isNullOrEmpty()) return true
                else {
                    // An unreadable file hashes to "", which cannot equal a non-empty expected
                    // hash, so it counts as not downloaded.
                    val md5 = Md5Utils.md5(file) ?: ""
                    return md5 == item.fileMd5
                }
            } else return false
        }
        return false
    }


    /**
     * Created on the first download and then reused.
     */
    private var permission: PermissionHelper? = null

    /**
     * Also re-entered after the zip download succeeds and by retry, so each pass starts again from
     * the checks below.
     */
    fun download(context: Context, template: AppContext2) {
        // If checkPermission returns true, the call does nothing further.
        if ((permission ?: PermissionHelper().apply { this@TemplateDownloader.permission = this }).checkPermission(context)) return

        currentItem = template
        val path = template.filePath
        // A non-blank local filePath takes precedence over the URL, and no download happens.
        if (!path.isNullOrBlank()) {
            unzipFromPath(context, path)
            return
        }
        val url = template.downloadUrl

        // A blank URL returns without changing state or telling the listener.
        if (url.isNullOrBlank()) return

        val zipPath = zipPath(url)
        val zipFile = File(zipPath)
        if (!zipFile.exists()) {
            state = State.DOWNLOAD_TEMPLATE
            fileDownloader.download(url, fileNameOf(url),
                700000,
                object : DownloadCallback {
                    override fun onProgress(percent: Int) {
                        listener?.onDownloadProgress(percent)
                    }

                    // Calling download again makes the existing-file branch below verify and
                    // unpack the new zip.
                    override fun onSuccess(task: DownloadTask) {
                        task.targetFilePath
                        download(context, template)
                    }

                    // Goes through retry, which re-enters download once and then reports FAILED.
                    override fun onFailure(task: DownloadTask) {
                        retry(context, template)
                    }

                    override fun onStart(task: DownloadTask) {
                        listener?.onProgress(1, 1)
                    }
                })
        } else {

            // The MD5 is compared only when the item carries one; on a mismatch the zip is
            // deleted, so the retry downloads it afresh.
            val md5 = Md5Utils.md5(zipFile) ?: ""
            if (!template.fileMd5.isNullOrEmpty() && md5 != template.fileMd5) {
                zipFile.delete()
                retry(context, template)
                return
            }
            // Cleared here so that template retries do not use up the retries of the resource
            // stage.
            retryIndex = 0
            state = State.UNZIPPING
            listener?.onProgress(1, 1)
            // Passing false keeps the zip on disk, which is what isDownloaded checks later; both
            // callbacks run on the IO thread of the unzip coroutine.
            unzip(zipFile.absolutePath, false, {
                onUnzipped(context, it)
            }, {
                state = State.FAILED
                listener?.onError()
            })
        }
    }

    /**
     * Same unpack flow as in download, but without an MD5 check; a missing file returns silently
     * and leaves state unchanged.
     */
    private fun unzipFromPath(context: Context, path: String) {
        val zipFile = File(path)
        if (!zipFile.exists()) {
            return
        }
        state = State.UNZIPPING
        listener?.onProgress(1, 1)
        unzip(zipFile.absolutePath, false, {
            onUnzipped(context, it)
        }, {
            state = State.FAILED
            listener?.onError()
        })
    }

    /**
     * Runs on the unzip coroutine's IO thread, so the listener is called from there.
     */
    private fun onUnzipped(context: Context, unzip: String) {
        state = State.DOWNLOAD_RESOURCE
        template = TemplateParser.parse(unzip)
        template?.item = currentItem
        // The same current item is stored as both item and info on the parsed template.
        template?.info = currentItem
        val parsed = template
        if (parsed == null) {
            listener?.onError()
            return
        }
        // A template whose valid flag is already set finishes at once, without looking at its
        // resources.
        if (parsed.valid) {
            state = State.DONE
            listener?.onSuccess()
            return
        }
        prepareItems(context, parsed)
        if (toDownload.size > 0) {
            downloadIndex = 0
            downloadNext(context)
        } else {
            state = State.DONE
            listener?.onSuccess()
        }
    }

    fun downloadNext(context: Context) {
        if (downloadIndex >= toDownload.size) {
            state = State.DONE
            listener?.onSuccess()
            return
        }

        val item = toDownload[downloadIndex]
        // Pending entries are the id-only ones that prepareItems creates for filters, so they are
        // resolved through FilterCache by numeric id.
        if (item.isPending) {
            val sticker = FilterCache.getItem(item.id.toInt())
            if (sticker != null) {
                FilterCache.applyFilter(context, sticker, object : FilterDownloadCallback() {
                    override fun onFailure(task: DownloadTask) {
                        if (retryIndex < maxRetry) {
                            retryIndex++
                        } else {
                            retryIndex = 0
                            downloadIndex++
                        }
                        downloadNext(context)
                    }

                    override fun onFilesReady(configFile: File, filterFile: File) {
                        retryIndex = 0
                        downloadIndex++
                        downloadNext(context)
                    }

                    override fun onStart(task: DownloadTask) {
                        setStartTime(System.currentTimeMillis())
                        setSource("template")
                        // Reports (index, total) at each start, for example (0, 3) for the first
                        // of three resources.
                        listener?.onProgress(downloadIndex, toDownload.size)
                        taskId = task.id
                    }

                    override fun onProgress(percent: Int) {

                    }

                    override fun release() {
                    }
                }
                )
            }
            return
        }

        // EFFECTS and MASK resources are fetched directly by URL, with a different type number for
        // each kind.
        if (item.stickerType == MaterialStickerKind.EFFECTS || item.stickerType == MaterialStickerKind.MASK) {
            fileDownloader.download(
                item.downloadUrl,
                fileNameOf(item.downloadUrl),
                if (item.stickerType == MaterialStickerKind.EFFECTS) 1610000 else 1620000,
                object : DownloadCallback {
                    override fun onProgress(percent: Int) {
                    }

                    override fun onSuccess(task: DownloadTask) {
                        val filePath = task.targetFilePath
                        item.update(true)
                        // The downloaded path is stored on the item, so the parsed template now
                        // points at the local file.
                        item.filePath = filePath
                        retryIndex = 0
                        downloadIndex++
                        downloadNext(context)
                    }

                    override fun onFailure(task: DownloadTask) {
                        if (retryIndex < maxRetry) {
                            retryIndex++
                        } else {
                            retryIndex = 0
                            downloadIndex++
                        }
                        downloadNext(context)
                    }

                    override fun onStart(task: DownloadTask) {
                        taskId = task.id
                        listener?.onProgress(downloadIndex, toDownload.size)
                    }
                }
            )

        } else {
            // All other sticker kinds go through StickerDownloader under the "template" source,
            // with the same advance and retry rules.
            val downloader = StickerDownloader()

            downloader.download(context, item, "template", object : DownloadCallback {
                override fun onProgress(percent: Int) {

                }

                override fun onSuccess(task: DownloadTask) {
                    val filePath = task.targetFilePath
                    item.update(true)
                    item.filePath = filePath
                    retryIndex = 0
                    downloadIndex++
                    downloadNext(context)
                }

                override fun onFailure(task: DownloadTask) {
                    if (retryIndex < maxRetry) {
                        retryIndex++
                    } else {
                        retryIndex = 0
                        downloadIndex++
                    }
                    downloadNext(context)
                }

                override fun onStart(task: DownloadTask) {
                    taskId = task.id
                    listener?.onProgress(downloadIndex, toDownload.size)
                }
            })
        }
    }

    /**
     * Rebuilds the queue from scratch. Resources already on disk get their filePath filled in
     * instead of being queued. The set stops the id-only filter entries from being queued twice;
     * stickers are not checked against it.
     */
    fun prepareItems(context: Context, template: TemplateItem?) {
        template ?: return
        downloadIndex = 0
        val set = HashSet<Int>()
        toDownload.clear()
        val filter = template.layer?.sticker
        if (filter != null) {
            // The layer sticker uses the material store's local path if there is one; otherwise it
            // is queued only when it has no filePath.
            val material = SolidCategoryRepository.INSTANCE.getMaterial(context, filter.id)
            val path = material?.local
            if (path == null) {
                if (filter.filePath.isNullOrEmpty()) toDownload.add(filter)
            } else filter.filePath = path
        }
        // Only the first layer filter is considered, and only the first filter of the first layer
        // mask.
        template.layer?.filters?.let {
            if (it.isNotEmpty()) {
                collectItem(it[0], set)
            }
        }
        template.layer?.masks?.let {
            if (it.isNotEmpty()) {
                val stickerList = it[0].filters
                if (!stickerList.isNullOrEmpty()) {
                    collectItem(stickerList[0], set)
                }
            }
        }
        template.items?.forEach {
            it.filters?.let {
                if (it.isNotEmpty()) {
                    val id = it[0].id
                    // Same rule as collectItem: queued by id only if FilterCache knows it, it has
                    // no online path, and the id is new.
                    val sticker: FilterCatalogEntry? = FilterCache.getItem(id)
                    sticker?.let { sticker ->
                        val config = sticker.onLineFilterPath
                        if (config.isNullOrEmpty() && set.add(id)) {
                            toDownload.add(AppContext2(id.toString(), true))
                        }
                    }
                }
            }

            it.masks?.let {
                if (it.isNotEmpty()) {
                    val stickerList = it[0].filters
                    if (!stickerList.isNullOrEmpty()) {
                        collectItem(stickerList[0], set)
                    }
                }
            }

            val item = it.sticker ?: return@forEach

            // Stickers without an id or a URL are skipped completely.
            if (item.id.isNullOrEmpty() || item.downloadUrl.isNullOrEmpty()) return@forEach

            if (item.stickerType == MaterialStickerKind.EFFECTS || item.stickerType == MaterialStickerKind.MASK) {
                // EFFECTS and MASK resources are looked up by URL on disk rather than in
                // the material store.
                val path = SpiralDataManager.getPath(item.downloadUrl)
                val file = File(path)
                if (file.exists()) {
                    item.filePath = file.absolutePath
                } else {
                    toDownload.add(item)
                }
            } else {
                val material = SolidCategoryRepository.INSTANCE.getMaterial(context, item.id)

                // A material that is found but has no local path leaves the item unchanged and not
                // queued.
                if (material == null) {
                    if (item.filePath.isNullOrEmpty()) toDownload.add(item)
                } else {
                    material.local?.let {
                        item.filePath = it
                    }
                }
            }
        }
    }

    /**
     * Queues a sticker by id only when it is known to FilterCache, has no online filter path
     * and was not queued before.
     */
    private fun collectItem(filter: FilterBean?, set: MutableSet<Int>) {
        filter ?: return
        val id = filter.id
        val sticker = FilterCache.getItem(id) ?: return
        val config = sticker.onLineFilterPath
        if (!config.isNullOrEmpty()) return
        if (set.add(id)) {
            toDownload.add(AppContext2(id.toString(), true))
        }
    }

    fun reset() {
        listener = null
        state = State.DONE
        template = null
        retryIndex = 0
        downloadIndex = 0
        val url = currentItem?.downloadUrl ?: return
        val path = zipPath(url)
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
        currentItem = null
    }

    private fun zipPath(url: String): String {
        return "${targetPath(url)}.zip"
    }

    private fun targetPath(url: String): String {
        return downloadFilePath() + File.separator + fileNameOf(url)
    }

    private fun downloadFilePath(): String {
        return StorePaths.getDownloadFilePath(AppFacade.getContext(), 700000)
    }

    // file name between the last "/" and the last "."
    private fun fileNameOf(url: String): String {
        return if (url.isBlank()) url
        else url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."))
    }

    /**
     * With maxRetry 1, the first failure re-enters download with retryIndex at 1, and the second
     * sets FAILED and calls onError.
     */
    private fun retry(context: Context, item: AppContext2) {
        if (retryIndex < maxRetry) {
            retryIndex++
            download(context, item)
        } else {
            state = State.FAILED
            listener?.onError()
        }
    }

    /**
     * Launches on the IO dispatcher and returns at once. The result arrives only through the
     * callbacks, on that IO thread, and only IOException is turned into onFailure.
     */
    fun unzip(
        zipPath: String,
        deleteAfterUnzip: Boolean,
        onSuccess: ((String) -> Unit)?,
        onFailure: (() -> Unit)?,
    ) {
        scope.launch(Dispatchers.IO) {
            // extracts next to the archive and hands the folder on
            val targetDir = File(zipPath.removeSuffix(".zip"))
            val unzipped = try {
                ZipFile(zipPath).use { zip ->
                    val root = targetDir.canonicalPath + File.separator
                    for (entry in zip.entries()) {
                        val out = File(targetDir, entry.name)
                        // skip entries that would land outside the target folder
                        if (!out.canonicalPath.startsWith(root)) continue
                        if (entry.isDirectory) {
                            out.mkdirs()
                            continue
                        }
                        // Parent folders are created for every file, because archives do not
                        // always list a folder entry before the files inside it.
                        out.parentFile?.mkdirs()
                        zip.getInputStream(entry).use { input ->
                            out.outputStream().use { input.copyTo(it) }
                        }
                    }
                }
                // The archive is deleted only after every entry has been written.
                if (deleteAfterUnzip) File(zipPath).delete()
                true
            } catch (e: IOException) {
                false
            }
            if (unzipped) onSuccess?.invoke(targetDir.absolutePath) else onFailure?.invoke()
        }
    }

    /**
     * The scope uses Default, but unzip switches each launch to IO.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Default) }

    /**
     * The listener form the edit pages use: progress as (index, total), then success or error,
     * told on the main thread (the pages show them on their views; the unzip ends on IO).
     */
    abstract class Listener {
        open fun onStart(total: Int) {}
        abstract fun onProgress(count: Int, total: Int)
        abstract fun onError()
        abstract fun onSuccess()
        open fun onStatus(state: Int) {}
    }

    /**
     * Replaces any earlier listener. Only onSuccess, onError and onProgress are forwarded, each
     * posted to the main looper; onDownloadProgress is dropped, so zip percentages never reach a
     * Listener, and onStart and onStatus are not called from here.
     */
    fun setListener(listener: Listener) {
        val main = android.os.Handler(android.os.Looper.getMainLooper())
        this.listener = object : DownloadListener {
            override fun onSuccess() { main.post { listener.onSuccess() } }
            override fun onError() { main.post { listener.onError() } }
            override fun onProgress(index: Int, total: Int) { main.post { listener.onProgress(index, total) } }
            override fun onDownloadProgress(progress: Int) {}
        }
    }

    /** The template unpacked last. */
    fun getAppContext(): TemplateItem? = template

    /**
     * The raw callback form, called on whatever thread the downloader or the unzip coroutine is
     * using.
     */
    interface DownloadListener {
        fun onSuccess()
        fun onError()
        fun onProgress(index: Int, total: Int)
        fun onDownloadProgress(progress: Int)
    }

}
