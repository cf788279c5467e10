/*
 * Fills one cell of the template grid with the template's name, corner badge, lock state and
 * thumbnail. Bind hides the VIP badge and the lock before deciding anything, because a reused
 * holder may still show them from its last template. For templates with level above zero, VIP
 * status, device check and ad state decide the lock icon. The thumbnail load is skipped when the
 * hosting Activity is finishing or destroyed.
 */
package app.banner.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mmxjandroid.txcameracts.R
import app.ads.camera.api.DeviceChecker
import app.ads.camera.module.loadImage
import app.ads.camera.module.vip.util.VipUtil
import app.ads.camera.template.TemplateGridAdapter
import app.adsdk.core.api.impl.manager.Ads
import app.core.unlock.util.Checker
import app.banner.ui.adapter.Template

class TemplateViewHolder(
    itemView: View,
    row: Int,
    column: Int,
    onFavouriteClick: (position: Int) -> Unit
) : TemplateGridAdapter.ItemHolder(itemView) {
    /**
     * Each lookup uses !!, so a layout without one of these ids throws when the holder is built.
     */
    val ivTemplateThumb: ImageView = itemView.findViewById<ImageView>(R.id.a2k)!!
    val ivVipBadge: ImageView = itemView.findViewById<ImageView>(R.id.a0p)!!
    val tvName: TextView = itemView.findViewById<TextView>(R.id.b32)!!
    val ivBadge: ImageView = itemView.findViewById<ImageView>(R.id.a0q)!!

    val ivLock: ImageView = itemView.findViewById<ImageView>(R.id.a01)!!


    fun bind(template: Template, index: Int) {
        ivVipBadge.visibility = View.GONE
        ivLock.visibility = View.GONE

        // Templates at level 0 keep both views hidden. On every path below, the VIP badge stays
        // GONE, and only its image resource changes.
        if (template.level > 0) {

            // 根据VIP状态显示不同的徽章
            if (VipUtil.isVip()) {
                ivVipBadge.visibility = View.GONE
                ivVipBadge.setImageResource(R.drawable.ald)

            } else {
                if (DeviceChecker.isChecked()) {
                    ivVipBadge.visibility = View.GONE
                    ivVipBadge.setImageResource(R.drawable.ald)
                } else {
                    // With ads enabled or loaded, the lock shows only when Checker.check reports
                    // the template id as not passing.
                    if (Ads.isEnabled() || Ads.isLoaded()) {
                        if (Checker.check(template.templateId))  {
                            ivLock.visibility = View.GONE
                        } else {
                            ivLock.visibility = View.VISIBLE
                            ivLock.setImageResource(R.drawable.alc)
                        }
                    } else {
                        ivVipBadge.visibility = View.GONE
                        ivVipBadge.setImageResource(R.drawable.add)
                        ivLock.visibility = View.GONE
                    }
                }
            }
        }


        tvName.text = template.name


        // 角标
        when (template.showBadge) {
            1 -> {
                ivBadge.visibility = View.VISIBLE
                ivBadge.setImageResource(R.drawable.ahh)
            }
            2 -> {
                ivBadge.visibility = View.VISIBLE
                ivBadge.setImageResource(R.drawable.aio)
            }
            else -> ivBadge.visibility = View.GONE
        }


        // 设置缩略图
        val context = ivTemplateThumb.context
        // 检查 Activity 是否销毁（针对 Context 为 Activity 的情况）
        if (context is android.app.Activity) {
            // Returning here leaves the thumbnail as it was, but the name, badge and lock have
            // already been updated.
            if (context.isFinishing || context.isDestroyed) {
                // Activity 已销毁，不执行加载
                return
            }
        }

        // The same drawable serves as both placeholder and error image, and all disk caching is
        // enabled for the thumbnail.
        loadImage(
            ivTemplateThumb,
            template.thumbUrl,
            R.drawable.a4g,
            R.drawable.a4g,
            diskCacheStrategy = DiskCacheStrategy.ALL
        )
    }


}
