package app.ads.camera.module.ui.module

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import app.network.camera.camera.camera.model.ModuleCategory;
import app.cache.storage.Throttle;
import app.ads.camera.module.loadImage;

class CategoryListAdapter(
    val onItemClick: ((ModuleCategory?) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<ModuleCategory>? = null
        private set

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            val item = getItem(position)
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tv, parent, false)
        return CategoryViewHolder(view, onItemClick)
    }

    /**
     * The whole list is replaced and every row is rebound; there are no per-item change
     * notifications.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<ModuleCategory>) {
        this.items = list
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ModuleCategory? {
        // Out-of-range positions, and a null list, yield null instead of throwing.
        return if (position in 0 until itemCount) items?.get(position) else null
    }

    class CategoryViewHolder(
        view: View,
        onItemClick: ((ModuleCategory?) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {

        var item: ModuleCategory? = null

        val ivPic = view.findViewById<ImageView>(R.id.a10)
        val tvName = view.findViewById<TextView>(R.id.b3u)
        val tvTitle = view.findViewById<TextView>(R.id.b3c)
        val tvDesc = view.findViewById<TextView>(R.id.axx)

        /**
         * The listeners are set once per holder and read the current item when clicked, so
         * recycled views report whatever was bound last.
         */
        init {
            ivPic?.setOnClickListener {
                // Throttle.isAllowed() gates every click, so rapid taps do not invoke onItemClick
                // repeatedly.
                if (Throttle.isAllowed()) onItemClick?.invoke(item)
            }

            tvName?.setOnClickListener {
                if (Throttle.isAllowed()) onItemClick?.invoke(item)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: ModuleCategory?) {
            // Stored before the null check so a click on a rebound view with a null item reports
            // null, never the row's previous item.
            this.item = item
            item?.let {
                // Shows the name with the count in parentheses, e.g. "Food(12)".
                tvTitle?.text = "${it.name}(${it.count})"
                tvDesc?.text = it.description
                ivPic?.loadImage(
                    it.imageUrl,
                    error = R.drawable.a4h,
                    placeholder = R.drawable.a4h
                )
            }
        }
    }
}
