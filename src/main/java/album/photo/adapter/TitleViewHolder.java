/*
 * Holds a title row's text view and sets its text.
 */
package album.photo.adapter;

import android.view.View;
import android.widget.TextView;

import app.gallery.guide.item.GalleryViewIds;
import app.ui.immersive.BaseAdapter;

public final class TitleViewHolder
        extends BaseAdapter.ViewHolder {
    /**
     * Runs after super(v) returns, so itemView is already set.
     */
    public final TextView titleView = (TextView) itemView.findViewById(GalleryViewIds.titleView);

    public TitleViewHolder(View v, PickerListener host) {
        super(v);
    }

    public final void setTitle(String str) {
        TextView textView = titleView;
        // The view is null when the layout lacks the id, so the text is skipped.
        if (textView != null) textView.setText(str);
    }
}
