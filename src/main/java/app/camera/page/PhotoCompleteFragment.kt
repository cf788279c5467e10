/*
 * Shows the photos passed in through the arguments in a swipeable pager and lets the user step
 * through, delete, edit, share or save them. newInstance packs the list, a ratio and a comeFrom
 * code into the arguments, onCreate reads them back, and onViewCreated wires the buttons, adapter
 * and page indicator. Saving runs in the fragment's own MainScope. It copies each image to a temp
 * file on the IO dispatcher, then, depending on comeFrom, returns the first path to the calling
 * activity, goes back, or opens the result page. photoList is shared state that deletion, edit
 * results and page changes all change or read, and deleteCompressed decides whether thumb files
 * are removed when the fragment is destroyed.
 */
package app.camera.page

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.filter.camera.lite.R
import com.mmxjandroid.txcameracts.R as AppR
import com.bramerel.edit.free.CameraApp
import app.camera.main.base.BaseFragment
import app.ui.dialog.DeleteCommentDialogFragment
import app.camera.main.feature.analytics.EventTracker
import app.image.effect.ImageSaver
import app.ads.camera.module.score.ResultPageLauncher as PhotoResultHelper
import app.camera.main.feature.util.FileUtils
import app.cache.storage.Throttle
import app.ads.camera.module.toast.ToastUtils
import app.gallery.guide.item.common.MediaStoreHelper as MediaFileUtils
import app.widget.size.cache.model.ImageInfo
import app.common.lib.model.photo.PhotoItem
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.widget.CameraEditActivity
import app.widget.SavingAnimationView
import app.widget.ShareBuilder

class PhotoCompleteFragment : BaseFragment() {

    companion object {
        /**
         * The keys written here must match the ones onCreate reads. comeFrom later decides which
         * buttons are hidden and what saving does.
         */
        fun newInstance(
            list: ArrayList<PhotoItem>,
            imgRatio: Int, comeFrom: Int,
        ): PhotoCompleteFragment {
            val fragment = PhotoCompleteFragment()
            val args = Bundle().apply {
                putParcelableArrayList("key_photo_list", list)
                putInt("key_photo_ratio", imgRatio)
                putInt("key_is_come_from", comeFrom)
            }

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null until onCreate runs. deletePhoto and onEditResult change it in place, and the adapter,
     * indicator and save path all read it as it currently stands.
     */
    private var photoList: ArrayList<PhotoItem>? = null
    private var comeFrom: Int = -1
    /**
     * Set once in onCreate from the starting count and never recomputed after deletions.
     */
    private var hasMultiple: Boolean = false
    /**
     * Cleared only by the save-then-open-result path, so the thumb file handed on survives
     * onDestroy. deleteImages sets it back to true after each call.
     */
    private var deleteCompressed: Boolean = true
    private var adapter: PictureResultAdapter? = null
    /**
     * Owned by this fragment and cancelled in onDestroy, which also stops a save that is still
     * running. Once it is nulled, later launches through ?. do nothing.
     */
    private var beautyGroup: CoroutineScope? = MainScope()

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        setLayoutId(AppR.layout.fragment_photo_complete)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for a missing key, so -1 is used only when arguments itself is null.
        comeFrom = arguments?.getInt("key_is_come_from") ?: -1
        val imgRatio = arguments?.getInt("key_photo_ratio")
        photoList = arguments?.getParcelableArrayList("key_photo_list")
        // For example, 3 photos make hasMultiple true, while 1 photo or an empty list leave it
        // false.
        if ((photoList?.size ?: 0) > 1) {
            hasMultiple = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Deletes the path file of every photo still in the list, and the thumb file too unless
        // deleteCompressed was cleared. This runs before the scope is cancelled.
        deleteImages(photoList ?: emptyList())
        beautyGroup?.cancel()
        beautyGroup = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val vpImage: ViewPager2? = view?.findViewById(R.id.vp_image)
        // Must be the same pageListener instance that onViewCreated registered.
        vpImage?.unregisterOnPageChangeCallback(pageListener)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.logPageShow("camera_preview_page")

        // The pager opens on the first item, so the indicator starts at "1/N"; with 3 photos it
        // reads "1/3".
        if (hasMultiple) {
            getView()?.findViewById<ImageView>(R.id.iv_delete)?.visibility = View.VISIBLE
            getView()?.findViewById<TextView>(R.id.tv_indicator)?.visibility = View.VISIBLE
            getView()?.findViewById<TextView>(R.id.tv_indicator)?.text =
                "1/" + (photoList?.size?.toString() ?: "null")
        }

        getView()?.findViewById<ImageView>(R.id.ivBack)?.setOnClickListener {
            if (!Throttle.allowShort()) {
                return@setOnClickListener
            }
            EventTracker.logEventDetailed("camera_preview_page", null, "back")
            activity?.onBackPressed()
        }
        getView()?.findViewById<ImageView>(R.id.iv_delete)?.setOnClickListener {
            deletePhoto()
        }

        getView()?.findViewById<ImageView>(R.id.ivDownload)
            ?.setImageResource(AppR.drawable.ic_download)
        getView()?.findViewById<ImageView>(R.id.ivDownload)?.setOnClickListener {
            clickDownloadOrPublish()
        }

        getView()?.findViewById<TextView>(R.id.tvEdit)?.setOnClickListener {
            editPhoto()
        }

        getView()?.findViewById<TextView>(R.id.tvShare)?.setOnClickListener {
            sharePhoto()
        }

        // Edit and share are hidden for exactly the comeFrom codes for which saving returns a
        // result to the caller.
        if (comeFrom == 2 || comeFrom == 1 || comeFrom == 3) {
            getView()?.findViewById<TextView>(R.id.tvEdit)?.visibility = View.GONE
            getView()?.findViewById<TextView>(R.id.tvShare)?.visibility = View.GONE
        }

        adapter = PictureResultAdapter()
        adapter?.setData(photoList ?: emptyList())

        val vpImage: ViewPager2? = getView()?.findViewById(R.id.vp_image)
        vpImage?.apply {
            adapter = this@PhotoCompleteFragment.adapter
            registerOnPageChangeCallback(pageListener)
        }

        // SavingAnimationView is assigned to a LottieAnimationView, so it is a subclass of it. The
        // animation is loaded here and played by clickDownloadOrPublish.
        val lottieView: LottieAnimationView? =
            getView()?.findViewById<SavingAnimationView>(R.id.lottie_view_saving)
        lottieView?.setImageAssetsFolder("anim")
        lottieView?.setAnimation(AppR.raw.lottie_saving)
    }

    /**
     * 保存中拦截返回键
     */
    fun onBackPressed(): Boolean {
        // Returns false while the saving overlay is visible. The != true check makes a missing
        // view or layout count as true.
        return view?.findViewById<ConstraintLayout>(R.id.layout_saving_loading)
            ?.let { it.visibility == View.VISIBLE } != true
    }

    /**
     * 编辑照片
     */
    fun editPhoto() {
        if (!Throttle.allowShort()) {
            return
        }

        // Takes the item on the current pager page and passes its thumb, not its path, to the
        // editor. An index out of range or a null thumb returns silently.
        val path = photoList?.getOrNull(
            view?.findViewById<ViewPager2>(R.id.vp_image)?.currentItem ?: 0
        )?.thumb ?: return

        // With several photos, request code 1001 lets onActivityResult swap the edited item back
        // into the list. A single photo is edited without a result.
        if (hasMultiple) {
            CameraEditActivity.editForResult(requireActivity(), 1001, 1, path, "camera_preview_page")
        } else {
            CameraEditActivity.edit(context, path, "camera_preview_page")
        }


        EventTracker.logEventDetailed("camera_preview_page", null, "edit")
    }

    /**
     * 分享照片
     */
    fun sharePhoto() {
        if (!Throttle.allowShort()) {
            return
        }
        // Unlike editing, sharing uses the item's path rather than its thumb.
        val path = photoList?.getOrNull(
            view?.findViewById<ViewPager2>(R.id.vp_image)?.currentItem ?: 0
        )?.path ?: return
        val builder = ShareBuilder.Builder.create("camera_preview_page")
        builder.setUiStyle(1)
        builder.setCount(4)
        builder.setEnabled(false)
        builder.setStyle(1)
        builder.setText("")
        builder.setIconSize(4)
        builder.setExtra(null)
        builder.setPath(path)
        builder.startActivity(activity)
    }

    /**
     * 删除照片提示框
     */
    @SuppressLint("SetTextI18n")
    fun deletePhoto() {
        val dialog = DeleteCommentDialogFragment()
        dialog.setCallback {
            // With one photo left, the callback goes back instead of removing the item, so the
            // list stays unchanged here.
            if (photoList?.size == 1) {
                dialog.activity?.onBackPressed()
            } else {
                val vpImage: ViewPager2? = view?.findViewById(R.id.vp_image)
                val index = vpImage?.currentItem ?: 0
                // For example, with 3 photos on page index 1, removeAt(1) leaves 2 items, and the
                // indicator then reads currentItem + 1 over 2.
                val removeItem = photoList?.removeAt(index)
                adapter?.setData(photoList ?: return@setCallback)
                view?.findViewById<TextView>(R.id.tv_indicator)?.text =
                    "${(vpImage?.currentItem ?: 0) + 1}/${photoList?.size}"
                // The removed item's files are passed for deletion now, because once it is out of
                // photoList onDestroy will no longer reach it.
                removeItem?.path?.let { MediaFileUtils.deleteMediaFile(dialog.context, it) }
                removeItem?.thumb?.let { MediaFileUtils.deleteMediaFile(dialog.context, it) }
            }
        }
        dialog.setDescription(getString(AppR.string.delete_photo_tip))
        dialog.showIn(requireActivity())
    }

    /**
     * 根据type返回不同数据
     */
    fun clickDownloadOrPublish() {
        // Nothing is saved when there is no list or when the throttle rejects the click.
        photoList ?: return
        if (!Throttle.allowShort()) {
            return
        }
        // Runs on Main so view changes happen on the UI thread, while withContext suspends for the
        // file copying on IO.
        beautyGroup?.launch(Dispatchers.Main) {
            getView()?.findViewById<ConstraintLayout>(R.id.layout_saving_loading)?.visibility =
                View.VISIBLE
            getView()?.findViewById<SavingAnimationView>(R.id.lottie_view_saving)?.playAnimation()
            EventTracker.logEventDetailed("camera_preview_page", null, "save")
            // 子线程保存图片
            val imagePaths = withContext(Dispatchers.IO) {
                saveTempImages()
            }
            // The fragment may have been detached during the IO work, so it stops before touching
            // views or getString.
            if (!isFragmentAdded()) {
                return@launch
            }
            getView()?.findViewById<ConstraintLayout>(R.id.layout_saving_loading)?.visibility =
                View.GONE
            getView()?.findViewById<SavingAnimationView>(R.id.lottie_view_saving)
                ?.cancelAnimation()
            ToastUtils.showToast(
                context ?: CameraApp.getInstance(),
                getString(AppR.string.save_success)
            )
            // Only the first saved path feeds the result branches, and it falls back to an empty
            // string when nothing was saved.
            val imagePath = imagePaths.firstOrNull() ?: ""
            // comeFrom 1 returns a content Uri with RESULT_OK, 2 and 3 return the parsed path with
            // code 3003, and any other value continues below.
            if (comeFrom == 1) {
                returnFileResult(imagePath)
                return@launch
            }
            if (comeFrom == 2 || comeFrom == 3) {
                returnUriResult(imagePath)
                return@launch
            }
            // Several photos just go back. A single photo opens the result page with its saved
            // copy and its original thumb.
            if (hasMultiple) {
                // 如果是多张照片，需要返回上一个页面
                activity?.onBackPressed()
            } else {
                val prev = context ?: return@launch
                val asset = photoList?.firstOrNull() ?: return@launch
                val file = ImageInfo().apply {
                    title = "camera_preview_page"
                    isConceal = 2
                }
                val result = imagePaths.firstOrNull() ?: return@launch
                // Keeps the thumb passed to startEditor from being deleted by onDestroy, which
                // follows once the activity finishes.
                deleteCompressed = false
                PhotoResultHelper.startEditor(prev, result, asset.thumb, file, null)
                activity?.finish()
            }
        }
    }

    /**
     * Called on the IO dispatcher. It makes one temp .jpg per item, copied from the item's path,
     * in list order, so entry i matches photoList[i].
     */
    fun saveTempImages(): ArrayList<String> {
        val list = ArrayList<String>()
        photoList?.forEach {
            val path = FileUtils.createTempFile(context, ".jpg")
            ImageSaver.saveImageFile(context, it.path, path, true)
            list.add(path)
        }
        return list
    }

    /**
     * The path string is parsed directly into the intent's data before the activity finishes with
     * code 3003.
     */
    fun returnUriResult(imagePath: String) {
        val activity = activity ?: return
        val intent = Intent().apply {
            data = Uri.parse(imagePath)
        }
        activity.setResult(3003, intent)
        activity.finish()
    }

    /**
     * FileUtils.getUriForFile wraps the file in a Uri, which is set as the data of an intent that
     * has no action, returned with RESULT_OK.
     */
    fun returnFileResult(imagePath: String) {
        val file = File(imagePath)
        val activity = activity ?: return
        val uri = FileUtils.getUriForFile(activity, file)
        val intent = Intent(null, uri)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /**
     * A single instance, so that onDestroyView can unregister the same object. position is
     * zero-based, hence the + 1.
     */
    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        @SuppressLint("SetTextI18n")
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            view?.findViewById<TextView>(R.id.tv_indicator)?.apply {
                text = "${position + 1}/${photoList?.size}"
            }
        }
    }

    /**
     * The path file is always passed for deletion. The thumb is deleted only while
     * deleteCompressed is set, and return@forEach just skips an item whose thumb is null.
     * Resetting the flag afterwards limits the skip to one call.
     */
    fun deleteImages(urls: List<PhotoItem>) {
        urls.forEach{
            it.path?.let { path -> MediaFileUtils.deleteMediaFile(context, path) }
            // 保存后跳转时保留 thumb 对应的文件，只删除一次
            if (deleteCompressed) {
                MediaFileUtils.deleteMediaFile(context, it.thumb?:return@forEach)
            }
        }
        deleteCompressed = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to the 1001 request from editPhoto, with RESULT_OK and non-null data.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            onEditResult(
                data.getStringExtra("origin_image_path"),
                data.getStringExtra("image_path"),
                data.getStringExtra("no_maker_image_path")
            )
        }
    }

    /**
     * Finds the item whose thumb equals the original path the editor received from editPhoto; if
     * none matches, nothing changes. That item's old files are deleted and its path and thumb are
     * replaced with the edited ones.
     */
    fun onEditResult(originImagePath: String?, imagePath: String?, noMakerImagePath: String?) {
        val photoList = photoList ?: return
        // 找到原图数据的index
        var resultIndex = -1
        for ((index, item) in photoList.withIndex()) {
            if (item.thumb == originImagePath) {
                resultIndex = index
                break
            }
        }
        if (resultIndex == -1) {
            return
        }
        val item = this.photoList?.getOrNull(resultIndex)
        if (item != null) {
            deleteImages(listOf(item))
            item.path = imagePath
            item.thumb = noMakerImagePath
        }
        // The list is refreshed, then only the changed position is redrawn.
        adapter?.updateData(this.photoList ?: emptyList())
        adapter?.notifyItemChanged(resultIndex)
    }


}
