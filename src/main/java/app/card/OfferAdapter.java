package app.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.camera.module.bridge.EventTrackerKt;
import app.banner.ui.promo.ResourceViewHolder;
import app.ads.camera.module.StringDecryptor;
import app.ads.camera.module.data.remote.model.ui.ResourceItem;
import app.ui.immersive.DataAdapter;
import app.ads.camera.ui.ItemList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OfferAdapter extends DataAdapter<ResourceItem> {
   public Function1<? super String, Unit> onItemClick;
   public int selectedPosition = -1;

   public final int getSelectedPosition() {
      return this.selectedPosition;
   }

   @Override
   public ItemList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, StringDecryptor.decode(""));
      View view = LayoutInflater.from(parent.getContext()).inflate(com.mmxjandroid.txcameracts.R.layout.w8, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, StringDecryptor.decode(""));
      return new ResourceViewHolder(view, new Function1<String, Unit>() {
         @Override
         public Unit invoke(String it) {
            Intrinsics.checkNotNullParameter(it, StringDecryptor.decode(""));
            Function1<String, Unit> listener = OfferAdapter.this.getOnItemClick();
            if (listener != null) {
               listener.invoke(it);
            }
            return Unit.INSTANCE;
         }
      }, null);
   }

   /** Its rows are the ones onCreateViewHolder makes. */
   @Override
   public ItemList.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
      return onCreateViewHolder(parent, viewType);
   }

   public final void setSelectedPosition(int position) {
      this.selectedPosition = position;
   }

   @Override
   public void onBindViewHolder(ItemList.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, StringDecryptor.decode(""));
      if (holder instanceof ResourceViewHolder) {
         ResourceItem data = this.getData(position);
         if (data != null) {
            ((ResourceViewHolder)holder).bind(data);
         }
      }

      // Report the bound item to the event tracker.
      ResourceItem item = this.getData(position);
      if (item != null) {
         String selected = String.valueOf(this.getSelectedPosition());
         String title = item.getTitle();
         String itemPosition = String.valueOf(position);
         String link = item.getLink();
         String count = String.valueOf(item.getCount());
         String type = item.getType();
         String id = item.getId();
         EventTrackerKt.logEvent$default(StringDecryptor.decode(""), selected, title, id, itemPosition, null, link, count, type, StringDecryptor.decode(""), null, null, 3104, null);
      }

   }

   public final void setOnItemClick(Function1<? super String, Unit> value) {
      this.onItemClick = value;
   }

   public final Function1<String, Unit> getOnItemClick() {
      return (Function1<String, Unit>)this.onItemClick;
   }
}
