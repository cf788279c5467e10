package app.config.loader.model.card;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.StringDecoder;
import app.ads.camera.module.ImageLoader;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.cache.storage.Throttle;
import app.deeplink.DeepLinkNavigator;
import app.deeplink2.DeepLinkNavigation;
import app.ui.immersive.BaseAdapter;
import app.card.Product;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProductCardAdapter extends BaseAdapter<Product> {
   public static final CutoutEvent companion = new CutoutEvent((DefaultConstructorMarker) null);
   public static final String TYPE_KEY = StringDecoder.decode("");
   public int defaultViewType;
   public final int productViewType;

   public ProductCardAdapter() {
      this.productViewType = 1;
   }

   public static final String typeKey() {
      return TYPE_KEY;
   }

   @Override
   public int getItemViewType(int position) {
      Product data = this.getData(position);
      boolean isProduct;
      if(Intrinsics.areEqual(TYPE_KEY, data == null?null:data.getType())) {
         isProduct = true;
      } else {
         isProduct = false;
      }

      int viewType;
      if(isProduct) {
         viewType = this.productViewType;
      } else {
         viewType = this.defaultViewType;
      }

      return viewType;
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
      ViewHolder holder;
      if(type == this.productViewType) {
         View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vy, viewGroup, false);
         holder = new ProductCardAdapter.EventTracker(view);
      } else {
         View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vx, viewGroup, false);
         holder = new ProductCardAdapter.ItemViewHolder(view);
      }

      return holder;
   }

   @Override
   public void onBindViewHolder(ViewHolder holder, int position) {
      if(holder instanceof ProductCardAdapter.ItemViewHolder) {
         ((ProductCardAdapter.ItemViewHolder)holder).bind(this.getData(position), position);
      }

   }

   public static final class CutoutEvent {
      public CutoutEvent() {
      }

      public CutoutEvent(DefaultConstructorMarker marker) {
         this();
      }

      public final String getKey() {
         return ProductCardAdapter.typeKey();
      }
   }

   public static final class EventTracker extends ViewHolder {
      public EventTracker(View itemView) {
         super(itemView);
      }
   }

   public static final class ItemViewHolder extends ViewHolder {
      public final ImageView imageView;
      public int position;
      public Product product;

      public ItemViewHolder(View itemView) {
         super(itemView);
         View clickTarget = itemView.findViewById(R.id.a10);
         this.imageView = (ImageView)clickTarget;
         clickTarget.setOnClickListener(clicked -> onImageClick(this, clicked));
      }

      public static final void onImageClick(ProductCardAdapter.ItemViewHolder holder, View view) {
         if(Throttle.allow(1000L)) {
            Product current = holder.product;
            String fallbackUrl = null;
            String url;
            if(current == null) {
               url = null;
            } else {
               url = current.getUrl();
            }

            if(url == null) {
               return;
            }

            if(StringsKt.contains(url, StringDecoder.decode(""), false)) {
               DeepLinkNavigator.DefaultHandler handler = DeepLinkNavigator.INSTANCE;
               Context context = view.getContext();
               Product item = holder.product;
               String id = item == null ? null : item.getId();
               item = holder.product;
               handler.handle(context, id, item != null ? item.getUrl() : fallbackUrl);
               String positionText = String.valueOf(holder.position);
               // 114662 is the mask of parameters left at their default values
               EventTrackerKt.logEvent(StringDecoder.decode(""), null, null, StringDecoder.decode(""), url, null, null, null, null, null, null, null, null, null, positionText, null, null, 114662, null);
            } else if(DeepLinkNavigation.INSTANCE.matches(url)) {
               DeepLinkNavigation.Companion navigation = DeepLinkNavigation.INSTANCE;
               Context context = view.getContext();
               navigation.navigate(url, context, "");
               String positionText = String.valueOf(holder.position);
               String target = DeepLinkNavigation.INSTANCE.resolve(url);
               EventTrackerKt.logEvent(StringDecoder.decode(""), null, null, StringDecoder.decode(""), target, null, null, null, null, null, null, null, null, null, positionText, null, null, 114662, null);
            }
         }

      }

      public final void bind(Product item, int position) {
         this.product = item;
         this.position = position;
         if(item != null) {
            String source = item.getType();
            if(source != null) {
               if(StringsKt.startsWith(source, StringDecoder.decode(""), true) || StringsKt.startsWith(source, StringDecoder.decode(""), true)) {
                  RequestBuilder<Drawable> request = Glide.with(this.imageView.getContext()).load(source).diskCacheStrategy(DiskCacheStrategy.DATA).optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()));
                  int placeholder = R.drawable.hw;
                  RequestBuilder<Drawable> styled = request.placeholder(placeholder).error(placeholder);
                  styled.into(this.imageView);
               } else {
                  ImageLoader.load(this.imageView, source, R.drawable.hw, R.drawable.hw, DiskCacheStrategy.ALL, false, false, 96, null);
               }
            }
         }

      }
   }
}
