/*
 * Holds the cover, name and media-count views of one album row.
 */
package album.portrait;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import app.gallery.guide.item.GalleryViewIds;

import app.ui.immersive.BaseAdapter;

public final class AlbumViewHolder extends BaseAdapter.ViewHolder {
    public final TextView name;
    public final ImageView cover;
    public final TextView mediaCount;
    /**
     * Looks up the three child views once, when the row view is created.
     */
    public AlbumViewHolder(@NotNull View v) {
        super(v);
        this.cover = v.findViewById(GalleryViewIds.album_cover);
        this.name = v.findViewById(GalleryViewIds.album_name);
        this.mediaCount = v.findViewById(GalleryViewIds.album_media_count);
    }

    public final TextView getName() {
        return name;
    }

    public final ImageView getCover() {
        return cover;
    }

    public final TextView getMediaCount() {
        return mediaCount;
    }
}
