/*
 * Holds one list row's cover image, delete icon and indicator text, looked up once by id when the
 * holder is built, so binding code reuses these references instead of searching the row again.
 */
package album.photo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.guide.item.GalleryViewIds;

public final class ThumbnailViewHolder
        extends RecyclerView.ViewHolder {
    public final ImageView coverView;
    public final ImageView deleteView;
    public final TextView indicatorView;

    public ThumbnailViewHolder(View itemView) {
        super(itemView);
        // Each cast assumes the row layout holds a view of that type under the id; a wrong type
        // throws here, while a missing id leaves the field null.
        deleteView = (ImageView) itemView.findViewById(GalleryViewIds.iv_delete);
        indicatorView = (TextView) itemView.findViewById(GalleryViewIds.tv_indicator);
        coverView = (ImageView) itemView.findViewById(GalleryViewIds.iv_album_cover);
    }

    public final ImageView getCoverView() {
        return coverView;
    }

    public final TextView getIndicatorView() {
        return indicatorView;
    }

    public final ImageView getDeleteView() {
        return deleteView;
    }
}
