package app.data.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ads.camera.module.StringDecoder;
import app.config.loader.model.RecyclerContainer;
import app.media.DensityUtil;
import app.style.camera.camera.camera.display.ScreenUtil;
import app.wallpaper.core.module.classify.data.bean.WallpaperItem;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WallpaperItemHolder extends RecyclerContainer.BaseAdvertHolder {
   public View parent;
   public TextView tvTemplateName;
   public ImageView ivWallpaperCoverThumb;
   public ImageView ivPlay;
   public ImageView ivShadow;
   public float itemWidth;
   public float itemHeight;
   public boolean isCompact;

   public WallpaperItemHolder(View itemView, boolean isCompact) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, StringDecoder.decode(""));
      this.parent = itemView.findViewById(WallpaperViewIds.parent);
      this.tvTemplateName = (TextView)itemView.findViewById(WallpaperViewIds.tv_template_name);
      this.ivWallpaperCoverThumb = (ImageView)itemView.findViewById(WallpaperViewIds.iv_wallpaper_cover_thumb);
      this.ivPlay = (ImageView)itemView.findViewById(WallpaperViewIds.ivPlay);
      this.ivShadow = (ImageView)itemView.findViewById(WallpaperViewIds.iv_shadow);
      this.isCompact = isCompact;
      if (isCompact) {
         float screenWidth = DensityUtil.getScreenWidth(this.itemView.getContext());
         Context context = this.itemView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
         this.itemWidth = (screenWidth - ScreenUtil.dpToPx(context, 48.0F)) / 3;
         this.itemHeight = this.itemWidth * 16 / 9;
      } else {
         float screenWidth = DensityUtil.getScreenWidth(this.itemView.getContext()) / 2;
         Context context = this.itemView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
         this.itemWidth = screenWidth - ScreenUtil.dpToPx(context, 23.0F);
         this.itemHeight = (float)(DensityUtil.getScreenHeight(this.itemView.getContext()) * 0.43);
      }

   }

   public static final void onItemClick(Function2 callback, WallpaperItemHolder holder, WallpaperItem item, View view) {
      Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
      if (callback != null) {
         callback.invoke(holder.getPosition(), String.valueOf(item.getId()));
      }

   }

   public final void bind(final WallpaperItem item, final Function2<? super Integer, ? super String, kotlin.Unit> onItemClick) {
      Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
      if (this.isCompact) {
         ImageView shadowView = this.ivShadow;
         if (shadowView != null) {
            shadowView.setVisibility(8);
         }

         ImageView playView = this.ivPlay;
         if (playView != null) {
            playView.setVisibility(8);
         }
      } else {
         ImageView shadowView = this.ivShadow;
         if (shadowView != null) {
            shadowView.setVisibility(0);
         }

         ImageView playView = this.ivPlay;
         if (playView != null) {
            playView.setVisibility(0);
         }
      }

      ViewGroup.LayoutParams layoutParams;
      if (this.parent == null) {
         layoutParams = null;
      } else {
         layoutParams = this.parent.getLayoutParams();
      }

      if (layoutParams != null) {
         layoutParams.height = (int)this.itemHeight;
      }

      if (this.parent != null) {
         this.parent.setLayoutParams(layoutParams);
      }

      ImageView coverView = this.ivWallpaperCoverThumb;
      if (coverView != null) {
         Glide.with((View)coverView).load(this.fixUrl(item.getThumbUrl())).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(WallpaperRowDrawables.ic_default_placeholder_16_9).error(WallpaperRowDrawables.ic_default_placeholder_16_9).into(coverView);
      }

      TextView titleView = this.tvTemplateName;
      if (titleView != null) {
         titleView.setText((CharSequence)item.getTitle());
      }

      this.itemView.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            WallpaperItemHolder.onItemClick(onItemClick, WallpaperItemHolder.this, item, it);
         }
      });
   }

   public final String fixUrl(String urlStr) {
      Boolean containsResult = urlStr == null ? null : StringsKt.contains((CharSequence)urlStr, (CharSequence)StringDecoder.decode(""), false);
      if (!Intrinsics.areEqual(containsResult, true) && !Intrinsics.areEqual(urlStr == null ? null : StringsKt.endsWith(urlStr, StringDecoder.decode(""), false), false)) {
         // Append one of two connector strings (chosen by the URL's start) and then a fixed suffix
         StringBuilder builder = new StringBuilder();
         StringBuilder withUrl = builder.append(urlStr);
         Boolean startsWithResult;
         boolean expected;
         if (urlStr != null) {
            startsWithResult = StringsKt.startsWith(urlStr, StringDecoder.decode(""), false);
            expected = true;
         } else {
            expected = false;
            startsWithResult = null;
         }

         builder = withUrl.append(Intrinsics.areEqual(startsWithResult, expected) ? StringDecoder.decode("") : StringDecoder.decode("")).append(StringDecoder.decode(""));
         return builder.toString();
      } else {
         String result;
         if (urlStr == null) {
            result = "";
         } else {
            result = urlStr;
         }

         return result;
      }
   }
}
