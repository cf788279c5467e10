/*
 * Shows the device's photo and video albums once read-storage permission is granted: the activity
 * requests the permission, loads both album lists in a coroutine on its main scope, and hands the
 * combined list to a pager whose tabs carry each album's name. Each page is an AlbumFragment that
 * gets its album through fragment arguments and lays the media out in a three-column staggered
 * grid of square cells. MediaViewHolder loads each cell's thumbnail either on a shared thread pool
 * (Android Q and later) or through Glide, and a position tag keeps late results off reused cells.
 * Tapping a cell opens a menu to view or edit the photo or video.
 */
package app.widget

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.BaseBindingActivity
import app.base.BaseBindingFragment
import app.base.util.setOnSafeClickListener
import app.camera.R
import app.camera.databinding.NcCameraxActivityGalleryBinding as ActivityGalleryBinding
import app.camera.databinding.NcCameraxFragmentAlbumBinding as FragmentAlbumBinding
import app.camera.databinding.ItemAlbumListBinding
import app.media.model.Album
import app.media.model.AlbumManager
import app.media.model.Media
import app.media.model.Photo
import app.media.model.Video
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback as AdStyle
import com.hjq.permissions.XXPermissions as AdRequestHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * 相册活动类，使用ViewPager显示相册，使用StaggeredGridLayoutManager显示相册列表
 */
class GalleryActivity : BaseBindingActivity<ActivityGalleryBinding>() {
    /**
     * Main-thread scope owned by this activity; the album-loading coroutine runs in it and is
     * cancelled in onDestroy.
     */
    private val scope = MainScope()

    /**
     * 活动销毁时，取消协程作用域
     */
    override fun onDestroy() {
        // Cancelling before super.onDestroy stops an album load that is still running from setting
        // an adapter on the binding or fragment manager of a destroyed activity.
        this.scope.cancel()
        super.onDestroy()
    }

    /**
     * 创建ViewBinding对象
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityGalleryBinding {
        return ActivityGalleryBinding.inflate(inflater)
    }

    /**
     * 初始化内容视图
     */
    override fun onBindingCreated(binding: ActivityGalleryBinding, savedInstanceState: Bundle?) {
        // Asks for read-storage permission; every outcome other than a full grant closes the
        // activity, so the gallery is only built while the permission is held.
        AdRequestHelper.with(this).apply {
            permission(Manifest.permission.READ_EXTERNAL_STORAGE)
            request(object : AdStyle {
                override fun onDenied(permissions: List<String?>, permanently: Boolean) {
                    // Denial, whether one-off or permanent, ends the activity with nothing shown.
                    finish()
                }

                override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                    // A partial grant is treated like a denial and falls through to finish below.
                    if (allGranted) {
                        this@GalleryActivity.scope.launch {
                            // Both loads run one after the other inside the coroutine; the pager
                            // is set up only after both lists have come back.
                            val photoAlbums = AlbumManager.loadAlbums(this@GalleryActivity)
                            val videoAlbums = AlbumManager.loadVideos(this@GalleryActivity)

                            // 合并两次加载的相册，交给ViewPager逐页显示
                            val list = photoAlbums + videoAlbums
                            // Photo albums come first, then video albums, in the order each loader
                            // returns them; an empty combined list gives a pager with no pages and
                            // no tabs.
                            binding.viewPager.adapter =
                                object : FragmentPagerAdapter(supportFragmentManager) {
                                    override fun getCount() = list.size
                                    override fun getItem(position: Int): Fragment {
                                        // A new fragment for each position, carrying that album in
                                        // its arguments.
                                        return AlbumFragment.newInstance(list[position])
                                    }

                                    override fun getPageTitle(position: Int): CharSequence {
                                        return list[position].name
                                    }
                                }
                            // This must follow setting the adapter, because the tabs are built
                            // from the adapter's page count and page titles.
                            binding.tabLayout.setupWithViewPager(binding.viewPager)
                        }
                    } else {
                        finish()
                    }
                }
            })
        }
    }

    /**
     * 相册Fragment类，使用StaggeredGridLayoutManager和RecyclerView显示相册列表
     */
    class AlbumFragment : BaseBindingFragment<FragmentAlbumBinding>() {

        /**
     * Static factory methods for creating instances of [AlbumFragment].
     */
    companion object Factory {
        /**
         * 创建 [AlbumFragment] 的新实例，并将相册数据传递给它。
         *
         * @param album 要显示的相册（类型为 [Album]<out [Media]>）。
         * @return 配置了传入相册数据的 [AlbumFragment] 实例。
         */
        fun newInstance(album: Album<out Media>): AlbumFragment {
            // The key must match the one setupView reads back; keeping the album in the arguments
            // Bundle means it is still there when the system recreates the fragment.
            return AlbumFragment().apply {
                arguments = bundleOf("MEDIA_ALBUM" to album)
            }
        }
    }
        /**
         * 创建ViewBinding对象
         */
        override fun inflateBinding(
            inflater: LayoutInflater, container: ViewGroup?
        ): FragmentAlbumBinding {
            return FragmentAlbumBinding.inflate(inflater)
        }

        /**
         * 初始化Binding对象，创建相册视图和相册列表适配器
         */
        override fun setupView(binding: FragmentAlbumBinding, savedInstanceState: Bundle?) {
            // This throws if the fragment was created without the album argument, so instances
            // should come from newInstance.
            val album = requireArguments().getParcelable<Album<Media>>("MEDIA_ALBUM")!!

            // 创建相册列表适配器
            binding.recyclerView.apply {
                // Three columns, matching the one-third screen width that onBindViewHolder gives
                // each cell.
                layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                adapter = object : RecyclerView.Adapter<MediaViewHolder>() {

                    /**
                     * 返回相册列表的大小
                     */
                    override fun getItemCount() = album.medias.size

                    /**
                     * 创建ViewHolder
                     */
                    override fun onCreateViewHolder(
                        parent: ViewGroup, viewType: Int
                    ): MediaViewHolder {
                        return MediaViewHolder.create(binding.recyclerView.context)
                    }

                    /**
                     * 绑定ViewHolder
                     */
                    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
                        // The cell side is a third of the screen width in pixels, truncated. On a
                        // 1080 px wide screen, 1080 / 3 = 360.0, which gives 360 px, and that is
                        // also the size requested from the thumbnail loader.
                        val size = ScreenUtils.getScreenWidth().toFloat() / 3
                        val sizeInt = size.toInt()

                        // 设置图片大小
                        val contentParams = holder.binding.content.layoutParams as FrameLayout.LayoutParams
                        contentParams.width = sizeInt
                        contentParams.height = sizeInt
                        holder.binding.content.layoutParams = contentParams

                        // 设置图片
                        val media = album.medias[position]
                        // Photos hide the duration label; videos show it with their formatted
                        // length.
                        if (media is Photo) {
                            holder.binding.duration.visibility = View.GONE
                            holder.loadThumbnail(binding.recyclerView.context, media.uri, sizeInt, position)
                        } else if (media is Video) {
                            holder.binding.duration.visibility = View.VISIBLE
                            holder.loadThumbnail(binding.recyclerView.context, media.uri, sizeInt, position)
                            holder.binding.duration.text = formatDuration(media.duration)
                        }

                        // 设置图片点击事件
                        holder.itemView.setOnSafeClickListener {
                            if (media is Photo) {
                                // Each menu item dismisses the dialog before starting the viewer
                                // or editor activity for the tapped photo.
                                QMUIDialog.MenuDialogBuilder(requireActivity()).apply {
                                    addItem(binding.recyclerView.context.getString(R.string.nc_camerax_view_image)) { dialog, _ ->
                                        dialog.dismiss()
                                        PhotoActivity.start(binding.recyclerView.context, media)
                                    }
                                    addItem(binding.recyclerView.context.getString(R.string.nc_camerax_edit_image)) { dialog, _ ->
                                        dialog.dismiss()
                                        PhotoEditActivity2.start(binding.recyclerView.context, media)
                                    }
                                    setTitle(R.string.nc_camerax_please_choose)
                                }.create().show()
                            } else if (media is Video) {
                                // Same menu as for photos, but its items start the video player or
                                // the video editor.
                                QMUIDialog.MenuDialogBuilder(requireActivity()).apply {
                                    addItem(binding.recyclerView.context.getString(R.string.nc_camerax_play_video)) { dialog, _ ->
                                        dialog.dismiss()
                                        VideoActivity.start(binding.recyclerView.context, media)
                                    }
                                    addItem(binding.recyclerView.context.getString(R.string.nc_camerax_edit_video)) { dialog, _ ->
                                        dialog.dismiss()
                                        VideoEditActivity.start(binding.recyclerView.context, media)
                                    }
                                    setTitle(R.string.nc_camerax_please_choose)
                                }.create().show()
                            }
                        }
                    }

                    /**
                     * 视图回收
                     */
                    override fun onViewRecycled(holder: MediaViewHolder) {
                        // Releases a pending or loaded Glide image before the holder is reused; on
                        // Android Q and later this does nothing, and stale loads are filtered by
                        // the position tag instead.
                        holder.clearThumbnail()
                        super.onViewRecycled(holder)
                    }
                }
            }
        }

        /**
         * 格式化时长
         */
        private fun formatDuration(millis: Long): String {
            // Splits the milliseconds into fields; the modulo by 86400000 keeps hours below 24, so
            // whole days are dropped. For 3725000 ms: hours = 1, minutes = 125000 / 60000 = 2,
            // seconds = 5000 / 1000 = 5.
            val hours = (millis % 86400000) / 3600000
            val minutes = (millis % 3600000) / 60000
            val seconds = ((millis % 60000) / 1000)

            // Each field is zero-padded to two digits.
            val mHours = if (hours < 10) "0$hours" else "" + hours
            val mMinutes = if (minutes < 10) "0$minutes" else "" + minutes
            val mSeconds = if (seconds < 10) "0$seconds" else "" + seconds
            // Hours appear only when they are non-zero: 3725000 ms gives 01:02:05, while 65000 ms
            // gives 01:05.
            return if (hours == 0L) {
                "$mMinutes:$mSeconds"
            } else {
                "$mHours:$mMinutes:$mSeconds"
            }
        }

        /**
         * 相册视图holder类
         */
        class MediaViewHolder(val binding: ItemAlbumListBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * 加载缩略图：Android Q 及以上在线程池中通过 ContentResolver 加载，否则使用 Glide 加载
             */
            fun loadThumbnail(context: Context, uri: Uri, size: Int, position: Int) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Records which position this holder is loading for, so the UI-thread callback
                    // can tell whether the view was rebound in the meantime.
                    binding.media.setTag(R.id.nc_camerax_list_thumbnail, position)
                    // Loading runs off the main thread on the shared pool, because
                    // ContentResolver.loadThumbnail blocks while it decodes.
                    executor.execute {
                        val thumbnail: Bitmap = try {
                            context.contentResolver.loadThumbnail(uri, Size(size, size), null)
                        } catch (e: IOException) {
                            // When a load fails, nothing is posted and the cell keeps whatever
                            // image it already had.
                            return@execute
                        }
                        // Bitmaps can only be set on the UI thread, so the result is posted there.
                        ThreadUtils.runOnUiThread {
                            // 视图可能已被复用，仅当仍对应同一位置时才显示缩略图
                            if (position == binding.media.getTag(R.id.nc_camerax_list_thumbnail)
                                    .toString()
                                    .toInt()
                            ) {
                                // Suppose a load for position 4 finishes after the holder was
                                // rebound to position 10. It finds tag 10 and is discarded.
                                binding.media.setImageBitmap(thumbnail)
                            }
                        }
                    }
                } else {
                    // Glide ties the request to the view, so clearing the view or starting a new
                    // load on it cancels the earlier request.
                    Glide.with(binding.media).load(uri).into(binding.media)
                }
            }

            /**
             * 低于 Android Q 时清除 Glide 加载的缩略图
             */
            fun clearThumbnail() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    Glide.with(binding.media).clear(binding.media)
                }
            }

            companion object {
                /**
                 * One pool, shared by every holder in the process, with one thread per available
                 * processor, so many cells can decode in parallel without each needing its own
                 * thread.
                 */
                private val executor = ThreadUtils.getFixedPool(Runtime.getRuntime().availableProcessors())

                /**
                 * 创建ViewHolder
                 */
                fun create(context: Context): MediaViewHolder {
                    val binding = ItemAlbumListBinding.inflate(LayoutInflater.from(context))
                    return MediaViewHolder(binding)
                }
            }
        }
    }
}
