package app.gallery.guide.item.adapter;

import android.view.View;
import android.widget.TextView;

import app.gallery.guide.item.R;
import app.ui.immersive.BaseAdapter;

/** A section title row of the gallery grid (a day label). */
public final class TitleViewHolder extends BaseAdapter.ViewHolder {
    public final TextView titleView;

    public TitleViewHolder(View v, PickerListener listener) {
        super(v);
        this.titleView = v.findViewById(R.id.titleView);
    }

    public final void bind(String title) {
        if (titleView != null) titleView.setText(title);
    }
}
