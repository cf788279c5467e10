package album.photo.adapter;

import android.view.View;
import android.widget.TextView;

import app.gallery.guide.item.IdRes2;
import app.ui.guide.immersive.FileUtils;

public final class TitleViewHolder
        extends FileUtils.BaseAdvertHolder {
    public final TextView titleView = (TextView) itemView.findViewById(IdRes2.titleView);

    /**
     * The host argument is accepted but not kept.
     */
    public TitleViewHolder(View v, HolderHost host) {
        super(v);
    }

    /**
     * Null-checked because findViewById returns null when the layout has no titleView.
     */
    public final void setTitle(String str) {
        TextView textView = titleView;
        if (textView != null) textView.setText(str);
    }
}
