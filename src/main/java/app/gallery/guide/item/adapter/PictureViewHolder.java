package app.gallery.guide.item.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.ImageLoader;
import app.gallery.guide.item.GalleryDrawables;
import app.gallery.guide.item.R;
import app.gallery.guide.item.model.AdView;
import app.ui.immersive.BaseAdapter;

/**
 * A photo cell of the gallery grid: the thumbnail, the cover of a selected photo with its number
 * (its place among the selected ids), and a tap reported as a selection of this photo.
 */
public final class PictureViewHolder extends BaseAdapter.ViewHolder {
    public final PickerListener listener;
    public final ImageView itemIcon;
    public final View coverView;
    public final TextView checkValue;

    public PictureViewHolder(View v, PickerListener listener) {
        super(v);
        this.listener = listener;
        this.itemIcon = v.findViewById(R.id.img_item_icon);
        this.coverView = v.findViewById(R.id.fl_cover_view);
        this.checkValue = v.findViewById(R.id.tv_check_value);
    }

    public final void bind(AdView picture, List<Long> selectedIds, int position, GalleryGuideGridAdapter adapter) {
        if (itemIcon != null) {
            ImageLoader.loadWithGlide$default(itemIcon, picture.path, 0, 0, null, false, false, 62, null);
        }
        int index = selectedIds.indexOf(picture.getId());
        if (coverView != null) coverView.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
        if (checkValue != null) {
            checkValue.setBackgroundResource(index >= 0 ? GalleryDrawables.bg_circle_red : GalleryDrawables.ic_album_select_state_normal);
            checkValue.setText(index >= 0 ? String.valueOf(index + 1) : "");
        }
        itemView.setOnClickListener(view -> {
            if (listener == null) return;
            ArrayList<AdView> items = new ArrayList<>();
            items.add(picture);
            listener.onSelect(items, position);
        });
    }
}
