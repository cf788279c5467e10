package app.download.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.ImageLoader;
import app.ads.camera.module.cutout.guide.Guide;
import app.ui.immersive.BaseAdapter;

/**
 * Holder for one downloadable item cell. It is reused across items, so bind() must reset every
 * view it may have changed for an earlier item.
 */
public final class PhotoFrameItemHolder extends BaseAdapter.ViewHolder {

    public ImageView ivNeedBuy;
    public ImageView ivIcon;
    public View obscurationView;

    public ImageView ivSelected;
    public SeekBar sbProgress;

    public PhotoFrameItemHolder(View itemView) {
        super(itemView);

        View iconView = itemView.findViewById(R.id.zw);
        ivIcon = (ImageView) iconView;
        View selectView = itemView.findViewById(R.id.zu);
        ivSelected = (ImageView) selectView;
        View selectView2 = itemView.findViewById(R.id.a0p);
        ivNeedBuy = (ImageView) selectView2;
        View viewById = itemView.findViewById(R.id.ac5);
        obscurationView = viewById;
        View viewById2 = itemView.findViewById(R.id.amw);
        sbProgress = (SeekBar) viewById2;
    }

    /**
     * Draws the item and marks it selected when its id equals selectId. A null item returns at
     * once and leaves the views as the last bind set them.
     */
    public final void bind(Preconditions2 item, int selectId) {
        if (item != null) {
            // this id uses a bundled drawable instead of a remote image
            if (item.getId() == 1500000) {
                ivIcon.setTag(null);
                ivIcon.setImageResource(R.drawable.ok);
            } else {
                ImageView view = ivIcon;
                String imageUrl = item.getImageUrl();
                DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
                // mask 96: the last two options take their default values
                ImageLoader.loadImage$default(view, imageUrl, R.drawable.a4g, R.drawable.a4g, diskCacheStrategy, false, false, 96, null);
            }

            // The badge is hidden first so a recycled cell cannot keep a previous item's badge. It
            // is shown again only for items that must be bought.
            ivNeedBuy.setVisibility(View.GONE);
            if (item.isNeedBuy()) {
                ivNeedBuy.setVisibility(View.VISIBLE);
                ImageView imageView = ivNeedBuy;
                imageView.setImageResource(Guide.config.isEnabled() ? R.drawable.ald : R.drawable.al8);
            }

            // The bundled item shows its selection on the icon itself, while every other item uses
            // the separate selection mark. The view not in use is cleared so a recycled cell
            // cannot show both.
            if (item.getId() == 1500000) {
                ivIcon.setSelected(item.getId() == selectId);
                ivSelected.setSelected(false);
            } else {
                ivIcon.setSelected(false);
                ivSelected.setSelected(item.getId() == selectId);
            }

            // The overlay and progress bar are hidden by default so a finished download does not
            // leave them on a reused cell.
            obscurationView.setVisibility(View.GONE);
            sbProgress.setVisibility(View.GONE);

            // -1 means no download in progress
            if (item.getProgress() != -1) {
                // A running download takes priority over selection: the selection mark is cleared
                // even when this item's id equals selectId.
                ivSelected.setSelected(false);
                obscurationView.setVisibility(View.VISIBLE);
                sbProgress.setVisibility(View.VISIBLE);
                sbProgress.setProgress(item.getProgress());
            }
        }
    }
}
