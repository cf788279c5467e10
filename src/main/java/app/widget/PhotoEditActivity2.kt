/*
 * Runs a photo editing screen that reads a Photo from the launching intent and shows a menu dialog
 * whose items each add one editing fragment to the container. Every fragment is added under the
 * shared tag "EditFragment", and that tag ties the screen together. The menu is only shown when no
 * fragment with that tag exists yet. The generate button later casts the tagged fragment to
 * PhotoGenerator to get the bitmap it saves.
 */
package app.widget

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import app.feature.ui.crop.PhotoClippingFragment as CropFragment
import app.media.model.Photo
import app.photo.enhance.ui.PhotoEnhanceFragment
import app.camera.sticker.ui.StickerPlacementFragment as StickerFragment
import app.ui.effects.filter.FilterFragment
import app.camera.databinding.NcCameraxActivityPhotoEditorBinding
import noncommercial.base.BaseCameraxBindingActivity
import app.video.BitmapSource as PhotoGenerator
import app.media.model.Media
import noncommercial.camerax.graffiti.ui.GraffitiFragment
import noncommercial.camerax.R
import com.hjq.permissions.XXPermissions
import app.MainThreadToast
import noncommercial.base.ext.onSingleClick
import com.hjq.permissions.OnPermissionCallback

class PhotoEditActivity2 : BaseCameraxBindingActivity<NcCameraxActivityPhotoEditorBinding>()
{
    companion object
    {
        // Puts the photo under the "Photo" extra, the same key that onCreateBinding reads back, so
        // launching through here always supplies the photo it requires.
        fun start(context: Context, photo: Photo)
        {
            val intent = Intent(context, PhotoEditActivity2::class.java)
            intent.putExtra("Photo", photo)
            context.startActivity(intent)
        }
    }

    /**
     * Adds the chosen editor and then dismisses the menu; the four handlers below follow the same
     * pattern, each with its own fragment type.
     */
    private fun onEffectOption(photo: Photo, di: DialogInterface, which: Int)
    {
        addFragment(FilterFragment.newInstance(photo))
        di.dismiss()
    }

    private fun onGraffitiOption(photo: Photo, di: DialogInterface, which: Int)
    {
        addFragment(GraffitiFragment.newInstance(photo))
        di.dismiss()
    }

    private fun onStickerOption(photo: Photo, di: DialogInterface, which: Int)
    {
        addFragment(StickerFragment.newInstance(photo))
        di.dismiss()
    }

    private fun onEnhanceOption(photo: Photo, di: DialogInterface, which: Int)
    {
        addFragment(PhotoEnhanceFragment.newInstance(photo))
        di.dismiss()
    }

    private fun onClippingOption(photo: Photo, di: DialogInterface, which: Int)
    {
        addFragment(CropFragment.newInstance(photo))
        di.dismiss()
    }

    override fun inflateBinding(inflater: LayoutInflater): NcCameraxActivityPhotoEditorBinding
    {
        return NcCameraxActivityPhotoEditorBinding.inflate(inflater)
    }

    override fun onCreateBinding(binding: NcCameraxActivityPhotoEditorBinding, savedInstanceState: Bundle?)
    {
        // The !! means starting this activity without a "Photo" extra throws a
        // NullPointerException here.
        val photo = intent.getParcelableExtra<Photo>("Photo")!!
        val option = QMUIDialog.MenuDialogBuilder(this)
        option.addItem(getString(R.string.nc_camerax_option_effect)){ di, which -> onEffectOption(photo, di, which) }
        option.addItem(getString(R.string.nc_camerax_option_sticker)) { di, which -> onStickerOption(photo, di, which) }
        option.addItem(getString(R.string.nc_camerax_option_clipping)) { di, which -> onClippingOption(photo, di, which) }
        option.addItem(getString(R.string.nc_camerax_option_graffiti)) { di, which -> onGraffitiOption(photo, di, which) }
        option.addItem(getString(R.string.nc_camerax_option_enhance)) { di, which -> onEnhanceOption(photo, di, which) }
        option.setTitle(R.string.nc_camerax_please_choose)
        // With both cancel paths turned off, the menu can only be closed by picking an item, so
        // showing it always ends with an editor being added.
        option.setCancelable(false)
        option.setCanceledOnTouchOutside(false)
        val dialog = option.create()
        // When the activity is recreated, the fragment manager restores the editor already added
        // under this tag, so the menu is skipped and that editor stays in place.
        if (supportFragmentManager.findFragmentByTag("EditFragment") == null) dialog.show()

        binding.generateButton.onSingleClick{
            // Storage permission is only needed up to Android 9
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
                // On API 28 and lower, the save only runs inside onGranted; a partial grant, where
                // all is false, is reported as a failure.
                XXPermissions.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        if (all)
                        {
                            // Requires a fragment tagged "EditFragment" that implements
                            // PhotoGenerator; if none has been added, casting the null result
                            // throws.
                            val generator = supportFragmentManager.findFragmentByTag("EditFragment") as PhotoGenerator
                            val bitmap = generator.getBitmap()
                            // A null bitmap is reported as a failed save and nothing is written.
                            if(bitmap != null) {
                                Media.save(this@PhotoEditActivity2, bitmap)
                                MainThreadToast.showToast("Photo save succeeded")
                            }else{
                                MainThreadToast.showToast("Photo save failure")
                            }
                        }else{
                            MainThreadToast.showToast("Photo save failure")
                        }
                    }

                    // Any denial, including a permanent one, ends with the same failure toast.
                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        MainThreadToast.showToast("Photo save failure")
                    }
                })
            }else{
                // On API 29 and up, the save runs at once with no permission request, using the
                // same cast and null handling as the branch above.
                val generator = supportFragmentManager.findFragmentByTag("EditFragment") as PhotoGenerator
                val bitmap = generator.getBitmap()
                if(bitmap != null) {
                    Media.save(this, bitmap)
                    MainThreadToast.showToast("Photo save succeeded")
                }else{
                    MainThreadToast.showToast("Photo save failure")
                }
            }
        }
    }

    /**
     * Uses add rather than replace, under the fixed tag that both the dialog check and the save
     * path look up. commit() only schedules the transaction, so the new fragment cannot be found
     * by tag until it has run.
     */
    fun addFragment(fragment: Fragment)
    {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.add(binding.container.id, fragment, "EditFragment")
        transaction.commit()
    }
}
