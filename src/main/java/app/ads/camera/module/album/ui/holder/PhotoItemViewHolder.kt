package app.ads.camera.module.album.ui.holder

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mmxjandroid.txcameracts.R

/** A picture cell of a grid: the picture at the given ratio, its name, its date and a check mark. */
class PhotoItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val photoView: ImageView = view.findViewById<ImageView>(R.id.ads_photo_item_image)!!
    private val nameView: TextView = view.findViewById<TextView>(R.id.ads_photo_item_name)!!
    private val dateView: TextView = view.findViewById<TextView>(R.id.ads_photo_item_date)!!
    private val checkView: View = view.findViewById<View>(R.id.ads_photo_item_check)!!

    /**
     * [dateModified] below 0 hides the date, [width] below 0 keeps the cell's width, [ratio] is
     * the picture's ConstraintLayout ratio ("h,w:h").
     */
    fun bind(photoName: String, dateModified: Long, checked: Boolean, width: Int, ratio: String) {
        nameView.text = photoName
        if (dateModified < 0) {
            dateView.visibility = View.GONE
        } else {
            dateView.visibility = View.VISIBLE
            dateView.text = DateFormat.getDateFormat(itemView.context).format(dateModified)
        }
        checkView.visibility = if (checked) View.VISIBLE else View.GONE
        if (width >= 0) {
            itemView.layoutParams?.let { it.width = width; itemView.layoutParams = it }
        }
        (photoView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.dimensionRatio = ratio
            photoView.layoutParams = it
        }
    }

    /** A long press calls [listener] with the cell. */
    fun setOnLongClick(listener: (View) -> Unit) {
        itemView.setOnLongClickListener { listener(it); true }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): PhotoItemViewHolder =
            PhotoItemViewHolder(LayoutInflater.from(context).inflate(R.layout.ads_photo_item, FrameLayout(context), false))
    }
}
