/*
 * Shows a list of used-template records, each as a photo item with its title and aspect ratio. The
 * list can be capped at maxCount. A tap passes the record to the listener, and for type 1 or 2 it
 * also logs the action. When showExitDialog is set, a long press opens a confirm dialog, and
 * confirming removes the record. The adapter, the listener and the onCountChanged callback all see
 * that change.
 */
package app.banner.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ads.camera.module.album.ui.holder.PhotoItemViewHolder
import app.ads.camera.module.bridge.logDetailMinimal
import app.config4.V5PublicIDHelper
import app.core.context.TemplateRecordPageNames
import app.data.template.model.entity.template.TemplateUseRecord
import app.ui.immersive.BaseAdapter2 as BaseAdapter
import app.banner.ui.adapter.TemplateUseListener
import app.banner.ui.adapter.ConfirmDialog
import com.mmxjandroid.txcameracts.R

class TemplateAdapter (
    private val listener: TemplateUseListener?,
    private val fromDraft: Boolean,
    private val showExitDialog: Boolean = false,
    private val fragmentManager: FragmentManager? = null,
    private val maxCount: Int = Int.MAX_VALUE,
    private val type: Int = 0,
    private val onCountChanged: ((Int) -> Unit)? = null,
) : BaseAdapter<TemplateUseRecord, PhotoItemViewHolder>() {

    override fun onCreateHolder(viewGroup: ViewGroup, i: Int): PhotoItemViewHolder {
        return PhotoItemViewHolder.create(viewGroup.context)
    }

    /**
     * The list is capped at maxCount, so 10 stored records with a maxCount of 6 show only 6 rows;
     * the extra records stay in items.
     */
    override fun getDataCount(): Int {
        return minOf(super.getDataCount(), maxCount)
    }

    /**
     * Order of steps: the listener sees the record while it is still in items, then the record is
     * removed, then the callback gets the uncapped items.size, then the whole list is redrawn.
     */
    fun removeItem(template: TemplateUseRecord?) {
        if (template == null) return
        listener?.onRemove(template)
        items.remove(template)
        onCountChanged?.invoke(items.size)
        notifyDataSetChanged()
    }

    /**
     * For a 1080×1920 record, width/height in float gives 0.5625, so the ratio string becomes
     * "h,0.5625:1".
     */
    override fun onBindHolder(viewholder: PhotoItemViewHolder, i: Int) {
        val template = getItem(i) ?: return

        // 比例字符串（用于 ratio）
        val ratio = "h," + (template.width() * 1.0f / template.height()) + ":1"

        // 绑定
        viewholder.bind(
            photoName = template.title() ?: "",
            dateModified = -1L,
            checked = false,
            width = -1,
            ratio = ratio,

        )


        // 点击事件
        viewholder.itemView.tag = template
        viewholder.itemView.setOnClickListener { view: View -> onItemClick(view) }


        if (showExitDialog) {
            // The dialog's description text depends on whether the appstore-homepage flag is
            // enabled. If fragmentManager is null, the dialog is built but never shown, so nothing
            // is removed.
            viewholder.setOnLongClick { v ->

                val desc = if(V5PublicIDHelper.appstoreHomepageEnable())
                    v.context.getString(R.string.et) else
                    v.context.getString(R.string.es)

                ConfirmDialog.newInstance(
                    title = v.context.getString(R.string.ob),
                    description = desc,
                    cancelText = v.context.getString(R.string.dw),
                    confirmText = v.context.getString(R.string.oa),
                    type =   type
                ).apply {
                    setOnConfirm {
                        removeItem(template)
                    }
                    this@TemplateAdapter.fragmentManager?.let { show(it, "ExitCutEditDialogFragment") }
                }

            }


        }


    }

    /**
     * The tag cast assumes onBindHolder has already stored a TemplateUseRecord on this view.
     */
    private fun onItemClick(view: View) {

        listener?.onUse(view.tag as TemplateUseRecord, fromDraft)

        // Only types 1 and 2 are logged; these are also the values that
        // TemplateRecordPageNames.nameOf is given.
        if(type == 1 || type == 2){
            TemplateRecordPageNames.nameOf(type).logDetailMinimal(
                action = "zuopin"
            )
        }
    }

}
