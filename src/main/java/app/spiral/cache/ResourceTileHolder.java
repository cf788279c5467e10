package app.spiral.cache;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.cutout.guide.Guide;
import app.ads.camera.module.ImageLoader;
import app.ui.immersive.BaseAdapter;

/**
 * View holder for one resource tile: an icon, a selection marker, a purchase tip, and a dimming
 * overlay with a progress bar for downloads.
 */
public class ResourceTileHolder extends BaseAdapter.ViewHolder {

    public ImageView iconView;
    public ImageView iconSelectView;
    public ImageView needBuyTip;
    public View obscuration;
    public SeekBar progressBar;

    public ResourceTileHolder(View itemView) {
        super(itemView);
        View found = itemView.findViewById(R.id.zw);
        this.iconView = (ImageView)found;
        View view = itemView.findViewById(R.id.zu);
        this.iconSelectView = (ImageView)view;
        view = itemView.findViewById(R.id.a0p);
        this.needBuyTip = (ImageView)view;
        view = itemView.findViewById(R.id.ac5);
        this.obscuration = view;
        view = itemView.findViewById(R.id.amw);
        this.progressBar = (SeekBar)view;
    }

    /**
     * A null item leaves every view as it was.
     */
    public final void bind(ResourceItem item, int selectedKey) {
        if (item == null) {
            return;
        } else {
            Context context;
            // The Gallery entry shows a fixed local icon instead of loading a URL, and it skips
            // the tip, selection and progress updates done for other items.
            if ("Gallery".equals(item.getGroupName())) {
                this.iconView.setImageResource(R.drawable.a70);
                context = this.iconView.getContext();
                this.iconView.setBackground(ContextCompat.getDrawable(context, R.drawable.iu));
            } else {
                ImageView target = this.iconView;
                String iconUrl = item.getIconUrl();
                DiskCacheStrategy strategy = DiskCacheStrategy.ALL;
                ImageLoader.load(target, iconUrl, R.drawable.a4g, R.drawable.a4g, strategy, false, false, 96, null);
                context = this.iconView.getContext();
                this.iconView.setBackground(ContextCompat.getDrawable(context, R.color.k2));
                // The tip is hidden first and shown again only for non-free items, so a recycled
                // holder never keeps the tip from an earlier item.
                this.needBuyTip.setVisibility(8);
                if (!item.isFree()) {
                    this.needBuyTip.setVisibility(0);
                    this.needBuyTip.setImageResource(Guide.config.isEnabled() ? R.drawable.ald : R.drawable.al8);
                }

                // The caller passes the hash code of the selected key, not the key itself, so two
                // keys with the same hash code both show as selected.
                this.iconSelectView.setSelected(item.getKey().hashCode() == selectedKey);
                this.obscuration.setVisibility(8);
                this.progressBar.setVisibility(8);
                // A progress of -1 means no download is running.
                if (item.getProgress() == -1) {
                    return;
                } else {
                    // While a download runs the item is never shown as selected, even when its key
                    // matches, so the progress overlay is the only state drawn.
                    this.iconSelectView.setSelected(false);
                    this.obscuration.setVisibility(0);
                    this.progressBar.setVisibility(0);
                    this.progressBar.setProgress(item.getProgress());
                }
            }

        }
    }
}
