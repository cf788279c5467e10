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
import app.ui.immersive.DataSource2;
import app.feed.ads.base.holder.PreviewHolder;
import ad.flow.nativead.model.NativeAd;
import config.DebugConfig;
import app.widget.FlowAdItemView;
import SyncState.AdSettings;
import SyncState.util.EventTracker.Function1;
import SyncState.util.Objects2.Preconditions2;

import com.flow.core.layout.ad.widget.AdFlowView;

import com.mmxjandroid.txcameracts.R;

import java.util.Map;

public final class AdViewHolder extends PreviewHolder {
   public final FlowAdItemView flowView;
   public final Function1<Integer, AdSettings> callback;
   public final AdStyle style;

   public AdViewHolder(View view, Function1<? super Integer, AdSettings> callback, AdStyle style) {
      super(view);
      Preconditions2.checkNotNull(view, StringDecryptor.decrypt(""));
      Preconditions2.checkNotNull(style, StringDecryptor.decrypt(""));
      this.callback = (Function1<Integer, AdSettings>) callback;
      this.style = style;
      View found = this.itemView.findViewById(R.id.ps);
      Preconditions2.requireNotNull(found, StringDecryptor.decrypt(""));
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
      Preconditions2.requireNotNull(context, StringDecryptor.decrypt(""));
      params.topMargin = (int) DataSource2.dpToPx(context, 2.0F);
      context = this.itemView.getContext();
      Preconditions2.requireNotNull(context, StringDecryptor.decrypt(""));
      params.setMarginStart((int) DataSource2.dpToPx(context, 2.0F));
      context = this.itemView.getContext();
      Preconditions2.requireNotNull(context, StringDecryptor.decrypt(""));
      params.setMarginEnd((int) DataSource2.dpToPx(context, 2.0F));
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
         public void onClickDelete(int position) {
            Function1<Integer, AdSettings> listener = AdViewHolder.this.getCallback();
            if (listener != null) {
               listener.invoke(position);
            }

         }
      });
      this.flowView.setLayoutParams(params);
   }

   @Override
   public void bind(int position) {
      Map map = this.style.getMap();
      if (DebugConfig.isEnabled()) {
         Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + position + StringDecryptor.decrypt("") + map.keySet());
         Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + position + StringDecryptor.decrypt("") + map.get(Integer.valueOf(position)) + StringDecryptor.decrypt("") + map.get(Integer.valueOf(position)));
      }

      AdFlowView adView = this.flowView;
      AdItem item = (AdItem) map.get(position);
      NativeAd ad;
      if (item == null) {
         ad = null;
      } else {
         ad = item.getAd();
      }

      AdItem viewItem = (AdItem) map.get(position);
      int viewValue;
      if (viewItem == null) {
         viewValue = 0;
      } else {
         viewValue = viewItem.getView();
      }

      adView.bind(ad, viewValue);
      this.flowView.setClickPosition(position);
   }

   public final Function1<Integer, AdSettings> getCallback() {
      return this.callback;
   }
}
