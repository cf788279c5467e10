/*
 * Binds one picker cell's label, thumbnail and state, and forwards taps on the cell to the
 * listener. bindItem does the full bind, including thumbnail loading; updateState redoes only the
 * state part. Both show download progress while the sticker is downloading and otherwise end in
 * updateSelection. The sticker field remembers the last bound item so onClick can report it. A
 * sticker named "Original" is treated specially: it loads no image, gets its own background and
 * scale type, and its label is hidden.
 */
package app.filter.panel2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mmxjandroid.txcameracts.R;

import app.widget.ProgressCircleView;
import app.widget.FilterPanelView;

import app.internal.camera.camera.camera.util.FilterStripItem;

import app.core.common.common.common.support.FilterPickerCellListener;

import app.core.common.common.common.support.FilterApplyListener;

import app.core.common.common.common.runtime.FilterPickerCell;

import app.ui.common.filter.storage.FilterStorageState;

import app.ui.common.filter.FilterThumbnailLoader;

/**
 * ViewHolder for one media picker cell
 */
public class MediaPickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Null until the first bind; onClick checks for this.
     */
    public FilterStripItem sticker = null;
    public Context context = null;
    public FilterPickerCellListener listener = null;
    public ImageView thumbnail = null;
    public View container = null;
    public ImageView checkIcon = null;
    public TextView label = null;

    public ProgressCircleView progressView = null;

    public MediaPickerViewHolder(@NonNull View itemView,
                                 FilterPickerCellListener listener,
                                 FilterApplyListener dataManager,
                                 FilterPanelView.EditMode editMode) {
        super(itemView);
        this.context = itemView.getContext();
        this.listener = listener;
        this.thumbnail = itemView.findViewById(R.id.zw);
        this.container = itemView.findViewById(R.id.ajr);
        this.checkIcon = itemView.findViewById(R.id.zu);
        this.label = itemView.findViewById(R.id.b0c);
        this.progressView = itemView.findViewById(R.id.amw);
        // set progress view mode
        this.progressView.setMode(1001);
        // listen for press event
        this.itemView.setOnClickListener(this);
    }

    public void bindItem(FilterPickerCell entity,
                         Object payload,
                         Bitmap overlay) {

        this.sticker = entity.sticker;

        // set label
        this.label.setText(this.sticker.name);
        this.thumbnail.setTag(null);

        // The "Original" cell loads no image. Source type 0 reads from the app's assets, 1 goes
        // through Glide with a URI built by FilterThumbnailLoader; any other type leaves the thumbnail as it
        // was.
        if (!"Original".equals(this.sticker.name)) {
            if (this.sticker.sourceType == 0) {
                // Parsing the asset URL and taking its path after the asset-folder prefix turns it
                // back into a plain asset-relative path for FilterThumbnailLoader.loadAsset.
                String path = Uri.parse("file:///android_asset/" + this.sticker.path).getPath()
                        .substring("/android_asset/".length());
                FilterThumbnailLoader.loadAsset(this.thumbnail, path);
            } else if (this.sticker.sourceType == 1) {
                // DiskCacheStrategy.ALL keeps both the source data and the center-cropped result
                // on disk, so a rebound cell can reuse either.
                Glide.with(context)
                        .load(FilterThumbnailLoader.toUri(this.sticker.path))
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(this.thumbnail);
            }
        }

        if ("Original".equals(this.sticker.name)) {
            this.thumbnail.setBackgroundResource(R.color.sh);
            this.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            this.thumbnail.setBackgroundResource(R.color.k2);
            this.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // Reset on every bind because updateSelection hides the label for "Original", and holders
        // are reused for other items.
        this.label.setVisibility(View.VISIBLE);

        // While downloading, the check icon is hidden, the background is plain, and
        // updateSelection is skipped.
        if (this.sticker.isDownloading) {
            this.progressView.setVisibility(View.VISIBLE);
            this.progressView.setProgress(this.sticker.progress);

            this.checkIcon.setVisibility(View.GONE);
            this.container.setBackgroundResource(R.color.sh);
        } else {
            // payload is cast to FilterStripItem, so callers must pass a FilterStripItem or null; the
            // adapter passes its selected sticker.
            updateSelection(entity, (FilterStripItem) payload);
        }
    }

    public void recycle() {

    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until FilterStorageState reports ready, and also while the bound sticker is
        // still downloading.
        if (!FilterStorageState.isReady()) {
            return;
        }
        if (this.sticker != null && !this.sticker.isDownloading) {
            // The first argument 0 is the same value the adapter's refresh passes.
            this.listener.onSelect(0, this.sticker);
        }
    }

    /**
     * selected state update
     */
    public void updateState(FilterPickerCell entity, Object payload) {
        this.sticker = entity.sticker;
        if (this.sticker.isDownloading) {
            this.progressView.setVisibility(View.VISIBLE);
            this.progressView.setProgress(this.sticker.progress);

            this.checkIcon.setVisibility(View.GONE);
            this.container.setBackgroundResource(R.color.sh);
        } else {
            updateSelection(entity, (FilterStripItem) payload);
        }
    }

    /**
     * A cell counts as chosen when selected equals its sticker by equals; a null selected leaves
     * every cell unchosen.
     */
    public final void updateSelection(FilterPickerCell entity, FilterStripItem selected) {
        // not in downloading status
        this.progressView.setVisibility(View.GONE);

        boolean selectedState = selected != null && selected.equals(entity.sticker);
        this.thumbnail.setSelected(selectedState);

        // A chosen "Original" still gets the thumbnail's selected flag but no highlight or check
        // icon. For example, with selected and entity both "Original", selectedState is true, the
        // else branch hides the check icon, and the block below hides the label.
        if (selectedState && !"Original".equals(selected.name)) {
            this.container.setBackgroundResource(R.drawable.n6);
            this.checkIcon.setVisibility(View.VISIBLE);
            this.label.setVisibility(View.VISIBLE);
        } else {
            this.checkIcon.setVisibility(View.GONE);
            this.container.setBackgroundResource(R.color.sh);
        }

        // Runs after the branch above, so an "Original" cell never shows its label, whatever the
        // selection.
        if ("Original".equals(entity.sticker.name)) {
            this.checkIcon.setSelected(false);
            this.label.setVisibility(View.GONE);
        }
    }

}
