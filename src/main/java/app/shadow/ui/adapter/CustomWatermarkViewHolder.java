/*
 * Binds one watermark item to a grid row. The constructor looks up the badge, preview image and
 * root layout once, and bind then sets badge visibility, selection state and picture for each
 * item. Two fixed ids get built-in drawables with 6dp padding after any pending Glide request on
 * the image is cleared. Every other item loads its file path through Glide, centre-cropped and
 * without disk caching.
 */
package app.shadow.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mmxjandroid.txcameracts.R;

import java.util.Objects;

import app.shadow.ui.edit.cutout.guide.DownloadTask;
import app.ui.immersive.BaseAdapter;
import app.ui.immersive.DataSource2;

public final class CustomWatermarkViewHolder extends BaseAdapter.ViewHolder {

    public final ImageView ivSubscribe;
    public final ImageView ivImage;
    public final ConstraintLayout rootLayout;

    public CustomWatermarkViewHolder(View itemView) {
        super(itemView);
        this.ivSubscribe = (ImageView) itemView.findViewById(R.id.a27);
        this.ivImage = (ImageView) itemView.findViewById(R.id.zx);
        this.rootLayout = (ConstraintLayout) itemView.findViewById(R.id.a4g);
    }

    public final void bind(WatermarkBean watermarkBean, String selectId) {
        // A null bean updates nothing, so a recycled row keeps whatever the previous item showed.
        if (watermarkBean != null) {
            this.ivSubscribe.setVisibility(watermarkBean.getCount() > 0 ? View.VISIBLE : View.GONE);
            // Objects.equals treats two nulls as equal, so a bean with no id is selected when
            // selectId is also null.
            this.rootLayout.setSelected(Objects.equals(watermarkBean.getId(), selectId));

            // "add" and "0" show fixed icons; any other item loads its image file
            String id = watermarkBean.getId();
            if (Objects.equals(id, "add")) {
                this.ivSubscribe.setImageResource(R.drawable.al8);
                Context context = this.itemView.getContext();
                int dp = (int) DataSource2.dp(context, 6.0f);
                // Every branch sets padding because rows are recycled and the image-file branch
                // resets it to 0.
                this.ivImage.setPadding(dp, dp, dp, dp);
                // Clearing first stops an earlier Glide load for this recycled view from replacing
                // the fixed icon when it finishes.
                Glide.with(this.ivImage.getContext()).clear(this.ivImage);
                this.ivImage.setImageResource(R.drawable.am9);
            } else if (Objects.equals(id, "0")) {
                // The badge drawable is read from DownloadTask's state only at bind time, so a
                // change shows only after the row is rebound.
                this.ivSubscribe.setImageResource(DownloadTask.Companion.isEnabled() ? R.drawable.ald : R.drawable.al8);
                Context context2 = this.itemView.getContext();
                int dp2 = (int) DataSource2.dp(context2, 6.0f);
                this.ivImage.setPadding(dp2, dp2, dp2, dp2);
                Glide.with(this.ivImage.getContext()).clear(this.ivImage);
                this.ivImage.setImageResource(R.drawable.am_);
            } else {
                this.ivSubscribe.setImageResource(R.drawable.al8);
                this.ivImage.setPadding(0, 0, 0, 0);
                // With DiskCacheStrategy.NONE, the file is decoded again on each bind, so new
                // content saved at the same path is picked up.
                Glide.with(this.ivImage.getContext())
                    .load(watermarkBean.getFilePath())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .into(this.ivImage);
            }
        }
    }
}
