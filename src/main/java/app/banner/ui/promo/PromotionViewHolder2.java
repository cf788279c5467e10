/*
 * Shows one promotion card, a title and an image, whose width is fixed from the screen width when
 * the holder is created. bind picks the loader by URL: WebP addresses go through Glide with a
 * centre-crop applied to WebP frames, and anything else goes through ImageLoader. In both paths
 * the promotion's background colour is shown behind or in place of the image. When that colour
 * cannot be parsed, the promotion_placeholder drawable is used instead. A null URL sets only the
 * title and leaves the image view as an earlier bind left it.
 */
package app.banner.ui.promo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.ImageLoader;
import app.media.DensityUtil;
import app.context.core.base.data.promotion.PromotionInfo;
import app.ui.immersive.BaseAdapter;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionViewHolder2 extends BaseAdapter.ViewHolder {
    public final float contentWidth;
    public final ImageView imageView;
    public final TextView titleView;

    public PromotionViewHolder2(View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        float screenWidth = DensityUtil.getScreenWidth(this.itemView.getContext());
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        this.contentWidth = screenWidth - DensityUtil.dpToPx(context, 46.0f);
        this.imageView = (ImageView) this.itemView.findViewById(R.id.promotion_image);
        this.titleView = (TextView) this.itemView.findViewById(R.id.promotion_title);
        // The view must already have layout params, as when inflated against a parent, or this
        // throws. Example: with a 1080 px screen where 46 dp is 138 px, contentWidth is 942 and
        // the card is 348 px wide, since 942 / 2.7 = 348.9 is truncated.
        this.itemView.getLayoutParams().width = (int) (this.contentWidth / 2.7d);
    }

    public final void bind(PromotionInfo promotionInfo) {
        Intrinsics.checkNotNullParameter(promotionInfo, "promotionInfo");
        this.titleView.setText(promotionInfo.getTitle());
        String imageUrl = promotionInfo.getImageUrl();
        if (imageUrl != null) {
            // The true flag makes both suffix checks case-insensitive, so "banner.WEBP" takes the
            // Glide path.
            if (StringsKt.endsWith(imageUrl, ".gif?format=webp", true) || StringsKt.endsWith(imageUrl, ".webp", true)) {
                Drawable backgroundColor = null;
                try {
                    // Any exception from parsing, such as a missing or malformed colour string,
                    // falls back to the placeholder drawable.
                    backgroundColor = new ColorDrawable(Color.parseColor(promotionInfo.getBackgroundColor()));
                } catch (Exception e) {
                    backgroundColor = ContextCompat.getDrawable(this.titleView.getContext(), R.drawable.promotion_placeholder);
                }
                // The same drawable serves as placeholder and error image, and DATA caches the
                // downloaded source bytes on disk.
                Glide.with(this.imageView.getContext()).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.DATA).optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop())).placeholder(backgroundColor).error(backgroundColor).into(this.imageView);
                // Returning here keeps the ImageLoader path below from loading the same image
                // again.
                return;
            }
            // ImageLoader takes drawable resource ids only, so a parsed colour is shown as the image
            // view's background with no placeholder over it; otherwise the placeholder drawable is used.
            int parseColor = R.drawable.promotion_placeholder;
            try {
                this.imageView.setBackgroundColor(Color.parseColor(promotionInfo.getBackgroundColor()));
                parseColor = 0;
            } catch (Exception e2) {
                this.imageView.setBackgroundResource(R.drawable.promotion_placeholder);
            }
            ImageView imageView = this.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.DATA;
            Intrinsics.checkNotNullExpressionValue(diskCacheStrategy, "DATA");
            // parseColor is passed as both the placeholder and the error resource, so a failed
            // load shows the same fallback as the wait before loading.
            ImageLoader.loadImage$default(imageView, imageUrl, parseColor, parseColor, diskCacheStrategy, false, false, 96, null);
        }
    }
}
