/*
 * Feeds a list of watermark entries into a recycler adapter, choosing one of four row layouts from
 * each entry's data type and binding every row with the currently selected label. getItemViewType
 * turns the entry's type into its enum ordinal, and onCreateViewHolder turns that number back into
 * the type to pick the layout and holder class. Changing the label through setLabel or select
 * refreshes the whole list so each row can redraw its selected state.
 */
package app.shadow.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mmxjandroid.txcameracts.R;

import app.ui.immersive.BaseAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ShadowStyleAdapter extends BaseAdapter<WatermarkBean> {

  public String label;

  /**
   * For a null entry the base adapter's own view type is used instead of an ordinal.
   */
  @Override public int getItemViewType(int position) {
    WatermarkBean data = getData(position);
    if(data != null) return data.getDataType().ordinal();
    return super.getItemViewType(position);
  }

  public final String getLabel() {
    return this.label;
  }

  public final void setLabel(String label) {
    this.label = label;
    // Rows read the label only when they are bound, so the whole data set is refreshed for a new
    // selection to show.
    this.notifyDataSetChanged();
  }

  /** The list's names: the selected watermark is the label the rows compare their ids with. */
  public final void select(String name) {
    setLabel(name);
  }

  public final String getSelectedName() {
    return this.label;
  }

  public final void setList(java.util.List<WatermarkBean> list) {
    setData(list);
  }

  @Override public BaseAdapter.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // viewType is the ordinal of the item's data type
    WatermarkDataType item = WatermarkDataType.values()[viewType];
    BaseAdapter.ViewHolder holder;
    // Official, name and custom-image entries each get their own layout and holder; any other type
    // falls to the default layout with DefaultViewHolder.
    switch(item) {
      case OFFICIAL:
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        View view = this.getInflater(
            context).inflate(R.layout.wv, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        holder = new WatermarkPreviewHolder(view);
        break;
      case NAME:
        context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        view = this.getInflater(
            context).inflate(R.layout.wy, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        holder = new WatermarkFontViewHolder(view);
        break;
      case CUSTOM_IMAGE:
        context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        view = this.getInflater(
            context).inflate(R.layout.wu, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        holder = new CustomWatermarkViewHolder(view);
        break;
      default:
        context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        view = this.getInflater(
            context).inflate(R.layout.ww, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        holder = new DefaultViewHolder(view);
    }
    return holder;
  }

  @Override public void onBindViewHolder(
      BaseAdapter.ViewHolder viewHolder, int position) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    // The branch is chosen by holder class rather than by view type; each of the four holder kinds
    // gets the entry at this position and the current label, and a holder of any other class is
    // left unbound.
    if(viewHolder instanceof CustomWatermarkViewHolder) {
      ((CustomWatermarkViewHolder)viewHolder).bind(this.getData(position), this.label);
    } else if(viewHolder instanceof WatermarkPreviewHolder) {
      ((WatermarkPreviewHolder)viewHolder).bind(this.getData(position), this.label);
    } else if(viewHolder instanceof WatermarkFontViewHolder) {
      ((WatermarkFontViewHolder)viewHolder).bind(this.getData(position), this.label);
    } else if(viewHolder instanceof DefaultViewHolder) {
      ((DefaultViewHolder)viewHolder).bind(this.getData(position), this.label);
    }
  }
}
