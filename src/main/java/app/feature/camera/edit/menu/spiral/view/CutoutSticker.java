/*
 * Binds one list row for a sticker-style item: the constructor looks up seven child views once,
 * and bind copies an AdLoader's name, image, paid status, unlock state, selection and download
 * progress onto them. Each visibility is first reset to gone and re-enabled only when the item
 * calls for it, so a holder bound earlier to another item keeps none of that state.
 */
package app.feature.camera.edit.menu.spiral.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mmxjandroid.txcameracts.R;

import app.feature.camera.common.BaseListAdapter;
import app.ads.camera.module.ImageLoader;
import app.feature.camera.edit.user.vip.DownloadTask;
import app.store.core.data.model.unlock.EventTracker;

import kotlin.jvm.internal.Intrinsics;

public final class CutoutSticker extends BaseListAdapter.BaseAdvertHolder {

    public ImageView iconView;
    public ImageView iconSelectView;
    public ImageView needBuyTip;
    public LinearLayout unlockLayout;
    public View obscurationView;
    public SeekBar downloadProgress;
    public TextView nameView;

    public CutoutSticker(final View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.zw);
        iconView = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.zu);
        iconSelectView = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.a0p);
        needBuyTip = (ImageView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.a8a);
        unlockLayout = (LinearLayout) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.ac5);
        obscurationView = findViewById5;
        View findViewById6 = itemView.findViewById(R.id.amw);
        downloadProgress = (SeekBar) findViewById6;
        View findViewById7 = itemView.findViewById(R.id.b0b);
        nameView = (TextView) findViewById7;
    }

    /**
     * A null item leaves every view untouched.
     */
    public final void bind(AdLoader item, int selectedItemId) {
        if (item == null) {
            return;
        }
        // The "Original" entry clears the icon tag and shows a bundled drawable instead of loading
        // an image URL.
        if (Intrinsics.areEqual(item.getName(), "Original")) {
            iconView.setTag(null);
            iconView.setImageResource(R.drawable.ok);
        } else {
            ImageLoader.load(iconView, item.getImageUrl(), (int) R.drawable.a4g, (int) R.drawable.a4g, DiskCacheStrategy.ALL, false, false, 96, (Object) null);
        }
        nameView.setText(item.getName());
        needBuyTip.setVisibility(8);
        // Paid items show the badge, whose image depends on whether DownloadTask reports VIP.
        if (!item.isFree()) {
            needBuyTip.setVisibility(0);
            needBuyTip.setImageResource(DownloadTask.INSTANCE.isVip() ? R.drawable.ald : R.drawable.al8);
        }
        // Shown only for a paid item that EventTracker reports as unlocked; free or still-locked
        // items hide it.
        if (item.isFree() || !EventTracker.INSTANCE.isUnlocked(item.getId())) {
            unlockLayout.setVisibility(8);
        } else {
            unlockLayout.setVisibility(0);
        }
        // The selection is identified by the hash code of the item id
        boolean selected = item.getId().hashCode() == selectedItemId;
        // For "Original" the highlight goes on the icon itself and the name stays hidden; other
        // items highlight the separate select view and hide their name only while selected.
        if (Intrinsics.areEqual(item.getName(), "Original")) {
            iconSelectView.setSelected(false);
            iconView.setSelected(selected);
            nameView.setVisibility(8);
        } else {
            iconSelectView.setSelected(selected);
            iconView.setSelected(false);
            nameView.setVisibility(selected ? 8 : 0);
        }
        obscurationView.setVisibility(8);
        downloadProgress.setVisibility(8);
        // A progress of -1 means no download; any other value, such as 40, shows the overlay and
        // the bar at 40 and drops the select highlight.
        if (item.getProgress() != -1) {
            iconSelectView.setSelected(false);
            obscurationView.setVisibility(0);
            downloadProgress.setVisibility(0);
            downloadProgress.setProgress(item.getProgress());
        }
    }
}
