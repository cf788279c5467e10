package ads.feed.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import app.ads.camera.module.StringDecryptor;
import u91cu91cu923u941u932u94du91c.u921u94du94bu93e.u91cu923u91cu941u923u921u923u91c.u923u91cu93eu93e.u924u932u91c.u924u930u94d.AdContext;
import ad.flow.nativead.sdk.core.bean.AdItem;
import app.media.DensityUtil;
import app.feed.ads.base.holder.PreviewHolder;
import ad.interstitial.NativeAdBinder;
import app.widget.FlowAdItemView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.ext.core.lib.ad.widget.BaseAdView;

import com.mmxjandroid.txcameracts.R;

import java.util.Map;

public final class AdViewHolder extends PreviewHolder {
   public final FlowAdItemView flowView;
   public final Function1<Integer, Unit> callback;
   public final AdItemProvider style;

   public AdViewHolder(View view, Function1<? super Integer, Unit> callback, AdItemProvider style) {
      super(view);
      Intrinsics.checkNotNullParameter(view, StringDecryptor.decrypt(""));
      Intrinsics.checkNotNullParameter(style, StringDecryptor.decrypt(""));
      this.callback = (Function1<Integer, Unit>) callback;
      this.style = style;
      View found = this.itemView.findViewById(R.id.ps);
      Intrinsics.checkNotNullExpressionValue(found, StringDecryptor.decrypt(""));
      this.flowView = (FlowAdItemView) found;
      ViewGroup.LayoutParams layoutParams = this.flowView.getLayoutParams();
      LinearLayout.LayoutParams params;
      if (layoutParams instanceof LinearLayout.LayoutParams) {
         params = (LinearLayout.LayoutParams) layoutParams;
      } else {
         params = null;
      }

      if (params == null) {
         params = new LinearLayout.LayoutParams(-1, -2);
      }

      Context context = this.itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, StringDecryptor.decrypt(""));
      params.topMargin = (int) DensityUtil.dpToPx(context, 2.0F);
      context = this.itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, StringDecryptor.decrypt(""));
      params.setMarginStart((int) DensityUtil.dpToPx(context, 2.0F));
      context = this.itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, StringDecryptor.decrypt(""));
      params.setMarginEnd((int) DensityUtil.dpToPx(context, 2.0F));
      ViewParent parent = this.flowView.getParent();
      LinearLayout layout;
      if (parent instanceof LinearLayout) {
         layout = (LinearLayout) parent;
      } else {
         layout = null;
      }

      if (layout != null) {
         layout.setPadding(0, 0, 0, 0);
      }

      this.flowView.setOnClickDeleteListener(new AdContext() {
         @Override
         public void onDelete(int position) {
            Function1<Integer, Unit> listener = AdViewHolder.this.getCallback();
            if (listener != null) {
               listener.invoke(position);
            }

         }
      });
      this.flowView.setLayoutParams(params);
   }

   @Override
   public void bind(int position) {
      Map map = this.style.getAdItems();
      if (AdListAdapter.isDebug()) {
         Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + position + StringDecryptor.decrypt("") + map.keySet());
         Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + position + StringDecryptor.decrypt("") + map.get(Integer.valueOf(position)) + StringDecryptor.decrypt("") + map.get(Integer.valueOf(position)));
      }

      BaseAdView adView = this.flowView;
      AdItem item = (AdItem) map.get(position);
      NativeAdBinder ad;
      if (item == null) {
         ad = null;
      } else {
         ad = item.getNativeAd();
      }

      AdItem viewItem = (AdItem) map.get(position);
      int viewValue;
      if (viewItem == null) {
         viewValue = 0;
      } else {
         viewValue = viewItem.getIndex();
      }

      adView.bind(ad, viewValue);
      this.flowView.setClickPosition(position);
   }

   public final Function1<Integer, Unit> getCallback() {
      return this.callback;
   }
}
