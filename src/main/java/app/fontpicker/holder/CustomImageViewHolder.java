/*
 * Recycler row holder that shows either a fixed tile for the "add" key, a fixed tile for the "0"
 * key, or a picture loaded from the bean's file path, together with a badge and a selected state.
 * The constructor looks up the three views once. bind resets badge, padding and image on every
 * call, so a reused row keeps nothing from the item it showed before.
 */
package app.fontpicker.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.cutout.guide.FeatureGate;

import app.shadow.ui.adapter.WatermarkBean;

import app.ui.immersive.BaseAdapter;
import app.ui.immersive.DataSource2;

import kotlin.jvm.internal.Intrinsics;

public final class CustomImageViewHolder extends BaseAdapter.ViewHolder {
    public final ImageView ivAdd;
    public final ImageView ivBadge;
    public final ConstraintLayout layoutRoot;

    public CustomImageViewHolder(View itemView) {
        super(itemView);
        this.ivBadge = (ImageView)itemView.findViewById(R.id.a27);
        this.ivAdd = (ImageView)itemView.findViewById(R.id.zx);
        this.layoutRoot = (ConstraintLayout)itemView.findViewById(R.id.a4g);
    }

    public final void bind(WatermarkBean data, String selected) {
        if (data != null) {
            byte visibility;
            // A positive flag shows the badge (0 is View.VISIBLE); a zero or negative flag hides
            // it and frees its space (8 is View.GONE).
            if (data.getFlag() > 0) {
                visibility = 0;
            } else {
                visibility = 8;
            }

            this.ivBadge.setVisibility(visibility);
            // The root is selected only when the bean's key equals the adapter's selected key;
            // areEqual also treats two nulls as equal.
            this.layoutRoot.setSelected(Intrinsics.areEqual(data.getKey(), selected));
            String key = data.getKey();
            float paddingPx;
            if (Intrinsics.areEqual(key, "add")) {
                this.ivBadge.setImageResource(R.drawable.al8);
                ImageView image = this.ivAdd;
                View view = this.itemView;
                Context context = view.getContext();
                paddingPx = DataSource2.dp2px(context, 6.0F);
                // The cast truncates the pixel value of 6 dp toward zero, so 15.75 becomes 15.
                int padding = (int)paddingPx;
                image.setPadding(padding, padding, padding, padding);
                // Any Glide request on this view is cleared before the fixed drawable is set, so a
                // file load started for the item this recycled row showed before cannot land on
                // top of it.
                Glide.with(this.ivAdd.getContext()).clear(this.ivAdd);
                this.ivAdd.setImageResource(R.drawable.am9);
            } else if (Intrinsics.areEqual(key, "0")) {
                ImageView badge = this.ivBadge;
                int badgeRes;
                // The badge drawable for this key depends on the VIP check at bind time, so a
                // change in that state shows only when the row is bound again.
                if (FeatureGate.Companion.isVip()) {
                    badgeRes = R.drawable.ald;
                } else {
                    badgeRes = R.drawable.al8;
                }

                badge.setImageResource(badgeRes);
                ImageView image = this.ivAdd;
                View view = this.itemView;
                Context context = view.getContext();
                paddingPx = DataSource2.dp2px(context, 6.0F);
                int padding = (int)paddingPx;
                image.setPadding(padding, padding, padding, padding);
                Glide.with(this.ivAdd.getContext()).clear(this.ivAdd);
                this.ivAdd.setImageResource(R.drawable.am_);
            } else {
                this.ivBadge.setImageResource(R.drawable.al8);
                // Padding goes back to zero so the loaded picture fills the tile, undoing the 6 dp
                // that the two fixed-key branches may have left on a reused view.
                byte padding = 0;
                this.ivAdd.setPadding(padding, padding, padding, padding);
                // The file is loaded without disk caching and center-cropped into the tile.
                Glide.with(this.ivAdd.getContext()).load(data.getFilePath()).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(this.ivAdd);
            }
        }

    }
}
