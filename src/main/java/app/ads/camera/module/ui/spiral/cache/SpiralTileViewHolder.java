/*
 * Shows one resource tile: its icon, a lock badge, a selection highlight and a download-progress
 * overlay. The constructor looks up the five child views once, and each bind call writes to them.
 * bind first sets the badge, overlay and progress bar back to hidden, then shows each one only if
 * the item needs it. This way state left by an earlier item does not carry over to the next one.
 */
package app.ads.camera.module.ui.spiral.cache;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.ImageLoader;
import app.ads.camera.module.cutout.guide.GuideState;
import app.spiral.cache.ResourceItem;
import app.ui.immersive.BaseAdapter;
import kotlin.jvm.internal.Intrinsics;

public class SpiralTileViewHolder extends BaseAdapter.ViewHolder {
    public ImageView ivIconView;

    public ImageView ivIconSelectView;

    public ImageView ivNeedBuyTip;

    public View obscurationView;

    public SeekBar sbDownloadProgress;

   /**
    * If the layout lacks any of these views, the not-null checks throw. A view of the wrong type
    * makes the cast fail.
    */
   public SpiralTileViewHolder(View itemView) {
       super(itemView);
       Intrinsics.checkNotNullParameter(itemView, "itemView");
       View view = itemView.findViewById(R.id.zw);
       Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_icon_view)");
       ivIconView = (ImageView) view;
       View view2 = itemView.findViewById(R.id.zu);
       Intrinsics.checkNotNullExpressionValue(view2, "itemView.findViewById(R.id.iv_icon_select_view)");
       ivIconSelectView = (ImageView) view2;
       View view3 = itemView.findViewById(R.id.a0p);
       Intrinsics.checkNotNullExpressionValue(view3, "itemView.findViewById(R.id.iv_need_buy_tip)");
       ivNeedBuyTip = (ImageView) view3;
       View view4 = itemView.findViewById(R.id.ac5);
       Intrinsics.checkNotNullExpressionValue(view4, "itemView.findViewById(R.id.obscuration_view)");
       obscurationView = view4;
       View view5 = itemView.findViewById(R.id.amw);
       Intrinsics.checkNotNullExpressionValue(view5, "itemView.findViewById(R.id.sb_download_progress)");
       sbDownloadProgress = (SeekBar) view5;
   }

    /**
     * A null item leaves every view exactly as the previous bind left it.
     */
    public final void bind(ResourceItem effectsItem, int selectedPosition) {
        if (effectsItem != null) {
            // The "Original" item shows a bundled drawable after its tag is cleared. Every other
            // item loads its icon URL through ImageLoader, with the same drawable as placeholder
            // and error image, and with full disk caching.
            if (Intrinsics.areEqual(effectsItem.getName(), "Original")) {
                ivIconView.setTag(null);
                ivIconView.setImageResource(R.drawable.ok);
            } else {
                ImageLoader.loadImage$default(ivIconView, effectsItem.getIconUrl(), R.drawable.a4g, R.drawable.a4g, DiskCacheStrategy.ALL, false, false, 96, null);
            }
            // Hidden by default. Locked items get the badge, and its image depends on whether the
            // guide is active.
            ivNeedBuyTip.setVisibility(View.GONE);
            if (!effectsItem.isUnlocked()) {
                ivNeedBuyTip.setVisibility(View.VISIBLE);
                ivNeedBuyTip.setImageResource(GuideState.Companion.isActive() ? R.drawable.ald : R.drawable.al8);
            }
            // the adapter passes the hash of the selected item's id
            boolean isSelected = effectsItem.getId().hashCode() == selectedPosition;
            // For "Original" the highlight goes on the icon itself. For other items it goes on the
            // separate select view. The view not used is always cleared.
            if (Intrinsics.areEqual(effectsItem.getName(), "Original")) {
                ivIconSelectView.setSelected(false);
                ivIconView.setSelected(isSelected);
            } else {
                ivIconSelectView.setSelected(isSelected);
                ivIconView.setSelected(false);
            }
            obscurationView.setVisibility(View.GONE);
            sbDownloadProgress.setVisibility(View.GONE);
            // -1 means no download is in progress
            if (effectsItem.getProgress() != -1) {
                ivIconSelectView.setSelected(false);
                obscurationView.setVisibility(View.VISIBLE);
                sbDownloadProgress.setVisibility(View.VISIBLE);
                sbDownloadProgress.setProgress(effectsItem.getProgress());
            }
        }
    }
}
