/*
 * Builds and binds the full-width head item of the watermark share list. The constructor makes the
 * item span every grid column, sends the remove-watermark, close and logo clicks to the
 * presenter's rewarded request, and takes the cached watermark.png size as the logo's base size.
 * bind sizes the preview and logo once, loads the image, fills the share title and icon row, and
 * shows the recommendation title or a native ad according to the presenter's score type.
 * setWatermarkVisible stores the recommendation flag that refreshWatermark reuses; removeWatermark
 * and hideViews only hide the three watermark controls.
 */
package app.share.watermark;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import c.x.r.raiv;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.filter.camera.lite.R;

import java.io.File;

import app.ads.camera.module.PackageResolver;
import ad.flow.nativead.AdPresenter;
import app.ad.util.AdPlacementUtils;
import app.lite.core.main.share.presenter.WatermarkContract.WatermarkPresenter;
import app.lite.core.main.share.presenter.image.WatermarkUtils;
import app.share.square.ShareAdapter;
import app.lite.core.main.storage.FileUtils;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.shadow.ui.adapter.ScreenLayout;
import app.ui.immersive.BaseAdapter;
import app.lite.core.ui.SharePageSizeUtils;

/**
 * RecyclerView ViewHolder for the watermark sharing screen.
 * Displays the watermarked image preview, watermark logo overlay,
 * share buttons, the recommendation title (FEED scenario), and a native ad (AD scenario).
 * Remove-watermark, close and logo clicks are passed on to the presenter as rewarded requests.
 */
public final class WatermarkViewHolder extends BaseAdapter.ViewHolder {
    public final WatermarkPresenter presenter;
    /**
     * Created lazily in the AD branch of bind and kept, so later binds reload the same AdPresenter
     * instead of building a new one.
     */
    public AdPresenter adPresenter;
    /**
     * Logo base size in pixels, 64 by 30 dp unless watermark.png can be measured; bind scales the
     * logo view from this pair.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Set by the first bind after sizing, so later binds keep the first layout even if the image
     * path now points to a file of another size.
     */
    public boolean sized;

    public WatermarkViewHolder(@NonNull View view, @NonNull WatermarkPresenter presenter) {
        super(view);
        this.presenter = presenter;
        imageWidth = (int) SharePageSizeUtils.dpToPx(itemView.getContext(), 64);
        imageHeight = (int) SharePageSizeUtils.dpToPx(itemView.getContext(), 30);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams layoutParams = null;
        // Full span puts this item across all columns of a StaggeredGridLayoutManager; with other
        // layout managers the cast is skipped.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            layoutParams = (StaggeredGridLayoutManager.LayoutParams) params;
        }
        if (layoutParams != null) {
            layoutParams.setFullSpan(true);
        }
        LinearLayout llRemoveWatermark = itemView.findViewById(R.id.ll_remove_water_mark);
        if (llRemoveWatermark != null) {
            // The row and close icon are visible only while PackageResolver reports the package as
            // not installed; bind never sets them visible again.
            llRemoveWatermark.setVisibility(!PackageResolver.isInstalled(PackageResolver.AppPackage.PICKU)
                    ? View.VISIBLE : View.GONE);
            llRemoveWatermark.setOnClickListener(v -> {
                // The remove row passes true as the first argument, while the close icon and logo
                // pass false with the same placement name.
                presenter.requestRewarded(true, "PickU2_ResSave_Rewarded");
            });
        }
        ImageView ivClose = itemView.findViewById(R.id.iv_remove_dash_close);
        if (ivClose != null) {
            ivClose.setVisibility(!PackageResolver.isInstalled(PackageResolver.AppPackage.PICKU)
                    ? View.VISIBLE : View.GONE);
            ivClose.setOnClickListener(v -> {
                presenter.requestRewarded(false, "PickU2_ResSave_Rewarded");
            });
        }
        ImageView ivLogo = itemView.findViewById(R.id.iv_watermark_logo_dash);
        // With the package installed the logo click does nothing.
        ivLogo.setOnClickListener(v -> {
            if (!PackageResolver.isInstalled(PackageResolver.AppPackage.PICKU)) {
                presenter.requestRewarded(false, "PickU2_ResSave_Rewarded");
            }
        });
        // Read watermark image dimensions for proper scaling
        File cacheDir = FileUtils.getCacheDirectory(itemView.getContext());
        File watermarkImage = new File(cacheDir, "watermark.png");
        Size size = SharePageSizeUtils.getImageSize(itemView.getContext(),
                watermarkImage.getAbsolutePath());
        if (size != null) {
            imageWidth = size.getWidth();
            imageHeight = size.getHeight();
        }
    }

    public final void showRemoveWatermarkTip() {
        LinearLayout view = itemView.findViewById(R.id.ll_remove_water_mark);
        // setBounds is needed because setCompoundDrawables draws with the drawable's current
        // bounds, so without it the 24 dp icon would not get that size.
        view.setBackgroundResource(com.mmxjandroid.txcameracts.R.drawable.f2);
        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(),
                com.mmxjandroid.txcameracts.R.drawable.al4);
        int width = (int) SharePageSizeUtils.dpToPx(itemView.getContext(), 24);
        int height = (int) SharePageSizeUtils.dpToPx(itemView.getContext(), 24);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        TextView begin = itemView.findViewById(R.id.tv_remove_water_mark_tip);
        begin.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Only visibility changes; the click listeners stay attached, and since bind never shows these
     * views again they stay hidden across refreshes.
     */
    public final void hideViews() {
        itemView.findViewById(R.id.ll_remove_water_mark).setVisibility(View.GONE);
        itemView.findViewById(R.id.iv_watermark_logo_dash).setVisibility(View.GONE);
        itemView.findViewById(R.id.iv_remove_dash_close).setVisibility(View.GONE);
    }

    /** The saved page's feed names: the head bound with or without its recommendations' title, the watermark taken off, the head bound again. */
    public boolean hasRecommend;

    /**
     * Stores the flag first so refreshWatermark can rebind with the same recommendation-title
     * choice.
     */
    public final void setWatermarkVisible(boolean hasRecommend) {
        this.hasRecommend = hasRecommend;
        bind(hasRecommend);
    }

    public final void removeWatermark() {
        hideViews();
    }

    public final void refreshWatermark() {
        bind(hasRecommend);
    }

    public final void bind(boolean hasRecommend) {
        // Call through the default-argument variant, so the flag keeps its declared default
        String imagePath = WatermarkUtils.getImagePath$default(presenter, false, 1, null);
        if (!sized) {
            // Preview width is two thirds of the screen width, and the height follows the image's
            // aspect ratio. Example: a 1080 px screen gives 720; a 1000x2000 image gives height
            // 1440; with a max height of 1000, height becomes 1000 and width 1000*1000/2000 = 500.
            int width = itemView.getContext().getResources().getDisplayMetrics().widthPixels * 240 / 360;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            int imageWidth = this.imageWidth;
            int imageHeight = this.imageHeight;
            Size size = SharePageSizeUtils.getImageSize(itemView.getContext(), imagePath);
            if (size != null) {
                height = width * size.getHeight() / size.getWidth();
                if (height > presenter.getMaxHeight()) {
                    height = (int) presenter.getMaxHeight();
                    width = size.getWidth() * height / size.getHeight();
                }
                // Scales the logo by the shown width over the image width and keeps the logo's own
                // aspect ratio: base 200x100 on that 500/1000 preview gives 100 by 100*100/200 =
                // 50.
                imageWidth = width * this.imageWidth / size.getWidth();
                imageHeight = imageWidth * this.imageHeight / this.imageWidth;
            }
            // When the image size can't be read, the preview keeps the two-thirds width with
            // WRAP_CONTENT height and the logo keeps its base size.
            ViewGroup.LayoutParams params = ((raiv) itemView.findViewById(R.id.iv_image)).getLayoutParams();
            params.width = width;
            params.height = height;
            params = itemView.findViewById(R.id.iv_watermark_logo_dash).getLayoutParams();
            // The logo view gets 5 dp extra on each axis beyond the scaled logo size.
            params.width = (int) (imageWidth + SharePageSizeUtils.dpToPx(itemView.getContext(),5));
            params.height = (int) (imageHeight + SharePageSizeUtils.dpToPx(itemView.getContext(),5));
            sized = true;
        }
        // With no disk cache, a file rewritten under the same path is not served from Glide's disk
        // cache.
        Glide.with(itemView.getContext())
            .load(imagePath)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into((raiv) itemView.findViewById(R.id.iv_image));

        // Set share title
        int title = presenter.isShareEnabled()
                ? com.mmxjandroid.txcameracts.R.string.am9 : com.mmxjandroid.txcameracts.R.string.nt;
        ((TextView) itemView.findViewById(R.id.tv_title_share)).setText(
                itemView.getContext().getString(title));

        // Setup share icons row
        ShareAdapter shareAdapter = new ShareAdapter(itemView.getContext(),
                presenter.getShareItems(), presenter);
        // A new ShareAdapter is built and attached on every bind.
        shareAdapter.setSpanCount(8);
        ((RecyclerView) itemView.findViewById(R.id.rv_share)).setAdapter(shareAdapter);

        // Inside the AD case a local named presenter shadows the field and refers to the
        // AdPresenter, not the WatermarkPresenter.
        switch (presenter.getScoreType()) {
            case FEED:
                itemView.findViewById(R.id.shot_ad_view).setVisibility(View.GONE);
                itemView.findViewById(R.id.layout_recommend_title).setVisibility(
                        hasRecommend ? View.VISIBLE : View.GONE);
                break;
            case AD:
                itemView.findViewById(R.id.shot_ad_view).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.layout_recommend_title).setVisibility(View.GONE);
                AdPresenter presenter = this.adPresenter;
                if (presenter == null) {
                    Context context = itemView.getContext();
                    presenter = new AdPresenter(context, 62,
                            AdPlacementUtils.getPlacementHeight(62),
                            AdPresenter.AdSize.SHOT_LARGE,
                            itemView.findViewById(R.id.shot_ad_view)
                    );
                    this.adPresenter = presenter;
                }
                // load runs and the event is logged on each bind in the AD case, not only when the
                // AdPresenter is first created.
                presenter.load();
                EventTrackerKt.logEvent$default("operation_native_ad",
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32766,
                        null);
                break;
            case NONE:
                itemView.findViewById(R.id.shot_ad_view).setVisibility(View.GONE);
                itemView.findViewById(R.id.layout_recommend_title).setVisibility(View.GONE);
                break;
        }

        // VIP hides only the logo and close icon; the remove row stays unless the next check hides
        // all three.
        if (ScreenLayout.instance.isVip()) {
            itemView.findViewById(R.id.iv_watermark_logo_dash).setVisibility(View.GONE);
            itemView.findViewById(R.id.iv_remove_dash_close).setVisibility(View.GONE);
        }

        // Runs last, so it overrides any visibility set earlier in bind or the constructor for
        // these three views.
        if (presenter.shouldHideWatermark()) {
            hideViews();
        }
    }
}
