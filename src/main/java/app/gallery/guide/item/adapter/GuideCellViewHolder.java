package app.gallery.guide.item.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.ui.immersive.BaseAdapter;
import app.gallery.guide.item.R;
import app.gallery.guide.item.model.GalleryGuideInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for a guide cell: it shows the sample label and a centred image resource, and
 * reports image taps as a selection with no items.
 */
public final class GuideCellViewHolder extends BaseAdapter.ViewHolder {
    public final ImageView imageView;
    public final PickerListener listener;
    public final TextView textView;

    public GuideCellViewHolder(View v, PickerListener pickerListener) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        this.listener = pickerListener;
        // Either view may be missing from the layout, which is why bind checks each one for null.
        this.imageView = (ImageView) v.findViewById(R.id.image_view);
        this.textView = (TextView) v.findViewById(R.id.tv_sample);
    }

    public final void bind(GalleryGuideInfo info, final int position) {
        Intrinsics.checkNotNullParameter(info, "info");
        TextView textView = this.textView;
        if (textView != null) {
            // 0 is View.VISIBLE. Recycled holders always make the label visible again.
            textView.setVisibility(0);
        }
        ImageView imageView = this.imageView;
        if (imageView != null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageResource(info.getIconRes());
            // The position is captured when bound, so after inserts or removals a tap reports the
            // position from the last bind until the holder is bound again.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    GuideCellViewHolder.onImageClicked(GuideCellViewHolder.this, position, view);
                }
            });
        }
    }

    public static final void onImageClicked(GuideCellViewHolder holder, int i, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        PickerListener pickerListener = holder.listener;
        if (pickerListener == null) {
            return;
        }
        // Passes a new, empty list, so the listener gets only the position and no selected items.
        pickerListener.onSelect(new ArrayList(), i);
    }
}
