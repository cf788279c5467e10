/*
 * Binds a picture item into a grid cell whose width is half the screen width minus 44 dp, and
 * takes the picture's height from the item's own dimensions. bind loads the image and decides from
 * the VIP, premium, tracking and unlock states whether to show the cover mark. It then routes row
 * clicks to the given callback through onItemClick.
 */
package app.banner.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mmxjandroid.txcameracts.R;

import app.ui.immersive.BaseAdapter;
import app.ui.immersive.DataSource2;
import app.camera.core.common.PremiumConfig;
import app.ads.camera.module.ImageLoader;
import app.camera.core.feature.material.data.remote.model.TemplateItem;
import app.ads.camera.api.VipManager;
import app.cache.storage.ScreenUtils;
import app.sdk.core.event.track.state.TrackingStatus;
import app.storage.core.data.cache.unlock.UnlockCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewHolder extends BaseAdapter.ViewHolder {

    public final ImageView coverView;
    public final ImageView photoView;
    public final float imageWidth;

    public PhotoViewHolder(View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        coverView = (ImageView) v.findViewById(R.id.a24);
        photoView = (ImageView) v.findViewById(R.id.a2j);

        float screenWidth = ScreenUtils.getScreenWidth(itemView.getContext());
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        // Computed once per holder. For example, a 1080 px screen where 44 dp is 132 px gives
        // (1080 - 132) / 2 = 474 px.
        this.imageWidth = (screenWidth - DataSource2.dpToPx(context, 44.0f)) / 2;
    }

    public final void bind(TemplateItem data,
                           Function1<? super TemplateItem, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(data, "data");

        int height;

        // Scales the item's height by imageWidth / item width, so imageWidth 474 and a 400x600
        // item give 711. A zero height falls back to a square cell.
        if (data.getHeight() != 0) {
            height = (int) (imageWidth * data.getHeight() / data.getWidth());
        } else {
            height = (int) imageWidth;
        }

        if (photoView != null) {
            ViewGroup.LayoutParams layoutParams = photoView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = height;
            }
            ImageLoader.loadImage$default(photoView, data.getImageUrl(), R.drawable.a4g, R.drawable.a4g,
                    null, false, false, 56, null);
        }

        if (coverView != null) {
            // Hidden first so a recycled holder never keeps the mark from its previous item when
            // this item's position is 0 or less.
            coverView.setVisibility(View.GONE);
        }
        // 仅当 getPosition() > 0 时，按会员与解锁状态决定是否显示封面标记
        if (data.getPosition() > 0) {
            // Order matters: VIP hides the mark before premium is checked, and premium shows it
            // whatever the unlock state. The per-item unlock cache decides only when tracking is
            // active or ready, showing the mark for ids that are not cached.
            if (VipManager.INSTANCE.isVip()) {
                if (coverView != null) {
                    coverView.setVisibility(View.GONE);
                }
            } else if (PremiumConfig.isPremium()) {
                if (coverView != null) {
                    coverView.setVisibility(View.VISIBLE);
                }
            } else if (!TrackingStatus.INSTANCE.isTracking() && !TrackingStatus.INSTANCE.isReady()) {
                if (coverView != null) {
                    coverView.setVisibility(View.VISIBLE);
                }
            } else {
                if (coverView != null) {
                    coverView.setVisibility(!UnlockCache.isCached(data.getId())
                            ? View.VISIBLE : View.GONE);
                }
            }
        }
        // A new listener is set on every bind, replacing the one for the item bound before.
        itemView.setOnClickListener(v -> onItemClick(clickListener, data, v));
    }

    public static final void onItemClick(Function1 clickListener,
                                         TemplateItem $data, View view) {
        // With a null callback, clicks do nothing.
        if (clickListener != null) {
            clickListener.invoke($data);
        }
    }
}
