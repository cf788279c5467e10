package app.ui.immersive

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The second generation of [BaseAdapter]: the row holder is the subclass's own type (the second
 * type parameter). Subclasses create and bind rows; the items live here.
 */
abstract class BaseAdapter2<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    val items: MutableList<T> = ArrayList()

    abstract fun onCreateHolder(viewGroup: ViewGroup, i: Int): VH

    abstract fun onBindHolder(viewholder: VH, i: Int)

    /** The number of rows shown: every item unless a subclass caps it. */
    open fun getDataCount(): Int = items.size

    fun getItem(i: Int): T? = items.getOrNull(i)

    fun setData(data: List<T>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = getDataCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = onBindHolder(holder, position)
}
