package app.config.loader.model.adapter.ads.grid.app;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mmxjandroid.txcameracts.R;

import app.data.source.remote.model.bean.GridAppEntry;
import app.ui.immersive.BaseAdapter;

public final class GridCoverViewHolder extends BaseAdapter.ViewHolder {

    public final ImageView cover;

    public GridCoverViewHolder(View itemView) {
        super(itemView);
        this.cover = (ImageView) itemView.findViewById(R.id.a12);
    }

    /**
     * Caller must pass non-null data; only a missing cover view is tolerated.
     */
    public final void bind(GridAppEntry data) {
        ImageView imageView = cover;
        if (null != imageView) {
            // Only the original source is cached on disk, so transformed sizes are decoded again;
            // one drawable covers both loading and failure.
            Glide.with(this.itemView.getContext())
                    .load(data.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.hw).error(R.drawable.hw).into(imageView);
        }
    }
}
