package app.gallery.guide.item.adapter;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import app.gallery.guide.item.R;
import app.ui.immersive.BaseAdapter;

/** The camera tile of the gallery grid: a tap reports a selection with no items, at its position. */
public final class CameraViewHolder extends BaseAdapter.ViewHolder {
    public final PickerListener listener;
    public final ImageView imageView;

    public CameraViewHolder(View v, PickerListener listener) {
        super(v);
        this.listener = listener;
        this.imageView = v.findViewById(R.id.image_view);
    }

    public final void bind() {
        if (imageView == null) return;
        imageView.setOnClickListener(view -> {
            if (listener != null) listener.onSelect(new ArrayList<>(), getAdapterPosition());
        });
    }
}
