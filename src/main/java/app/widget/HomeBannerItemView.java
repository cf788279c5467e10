/*
 * Banner card that inflates a layout with an image, a title and an icon, then fills them from a
 * HomeBannerEntry in bindData. The icon is loaded with Glide in webp form, or hidden when its URL
 * is blank. The main image goes through ImageLoader and is sized to the view once the view has
 * been laid out. A listener on that load records each success or failure as a tracking event.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.ImageLoader;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.core.base.data.model.banner.HomeBannerEntry;

import kotlin.text.StringsKt;

/**
 * BannerItemView
 */
public final class HomeBannerItemView extends FrameLayout {

    public final String tag = "HomeBannerItemView";
    /**
     * Instance flag, false here, that gates the URL and description logging in bindData.
     */
    public boolean debugLog = false;
    public ImageView imageView;
    public TextView titleView;
    public ImageView iconView;

    public HomeBannerItemView(Context context, AttributeSet attr) {
        super(context, attr);
        initView();
        setBackgroundColor(Color.TRANSPARENT);
    }

    public final void bindData(final HomeBannerEntry bean) {
        // A null entry leaves whatever the previous bind showed.
        if (bean == null) {
            return;
        }
        TextView textView = titleView;
        if (textView != null) {
            textView.setText(bean.getDescription());
        }
        if (iconView != null) {
            String iconUrl = bean.getIconUrl();
            // Null, empty or whitespace-only URLs all hide the icon, so a banner without one takes
            // no space for it.
            if (iconUrl == null || StringsKt.isBlank(iconUrl)) {
                iconView.setVisibility(GONE);
            } else {
                Glide.with(getContext()).load(ImageLoader.withWebpFormat(bean.getIconUrl())).into(iconView);
                iconView.setVisibility(VISIBLE);
            }
        }

        if (imageView != null) {
            if (debugLog) {
                Log.d(tag, "bindData url=" + bean.getImageUrl());
                Log.d(tag, "bindData des=" + bean.getDescription());
            }
            // The trailing mask and null select the loader's default arguments.
            if (imageView.getWidth() == 0 || imageView.getHeight() == 0) {
                ImageLoader.loadImage$default(imageView, bean.getImageUrl(), PLACEHOLDER_RES_ID, PLACEHOLDER_RES_ID, DiskCacheStrategy.ALL, false, false, 96, null);
            } else {
                ImageLoader.loadResized$default(imageView, imageView.getWidth(), imageView.getHeight(), bean.getImageUrl(),
                        0f, PLACEHOLDER_RES_ID, PLACEHOLDER_RES_ID, null, new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                EventTrackerKt.logPositionDetailDefaults("glide_load", null, null, null, null, bean.getImageUrl(),
                                        null, null, "failed", null, null, null,
                                        null, null, null, 32478, null);
                                // Returning false leaves Glide's normal handling in place, so the
                                // listener only records the outcome; both callbacks log the same
                                // event name with the URL and a result string.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                EventTrackerKt.logPositionDetailDefaults("glide_load", null, null, null, null, bean.getImageUrl(),
                                        null, null, "success", null, null, null,
                                        null, null, null, 32478, null);
                                return false;
                            }
                        }, 72, null);
            }
        }
    }

    public final void initView() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.tb, this);
        this.imageView = (ImageView) this.findViewById(R.id.eb);
        this.titleView = (TextView) this.findViewById(R.id.e9);
        // Each lookup can be null if the layout lacks the id, which is why bindData checks each
        // view before use.
        this.iconView = (ImageView) this.findViewById(R.id.zw);
    }

    /**
     * Initialized with the instance, before the constructor body runs, and passed in both drawable
     * slots of each main-image load.
     */
    private int PLACEHOLDER_RES_ID = R.drawable.a4g;
}
