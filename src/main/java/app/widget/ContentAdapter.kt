package app.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ads.camera.module.feed.bean.data.template.HeadTemplateItem
import app.cache.storage.DimensionUtil
import com.bumptech.glide.Glide

/** The template head list's cells: each template's cover, the chosen one marked; a tap hands its position on. */
class ContentAdapter(private val context: Context, private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<ContentAdapter.Holder>() {

    class Holder(val cover: ImageView) : RecyclerView.ViewHolder(cover)

    private var items: List<HeadTemplateItem> = emptyList()
    var selectedPosition = -1
        private set

    fun setData(list: List<HeadTemplateItem>) {
        items = list
        notifyDataSetChanged()
    }

    /** Marks the template at [position] as the chosen one. */
    fun setSelectedPosition(position: Int): ContentAdapter {
        selectedPosition = position
        notifyDataSetChanged()
        return this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val size = DimensionUtil.dp2px(context, 64f).toInt()
        val view = ImageView(context)
        view.layoutParams = RecyclerView.LayoutParams(size, size)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.cover.isSelected = position == selectedPosition
        holder.cover.alpha = if (position == selectedPosition) 1f else 0.6f
        if (!item.cover.isNullOrEmpty()) Glide.with(holder.cover).load(item.cover).into(holder.cover)
        else { Glide.with(holder.cover).clear(holder.cover); holder.cover.setImageDrawable(null) }
        holder.cover.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onClick(at)
        }
    }

    override fun getItemCount(): Int = items.size
}
