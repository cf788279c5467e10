/*
 * Feeds a list of TemplateItem records into an adapter. Each item's own type is reported as its
 * view type, every type is inflated from the same template_list_item layout into a
 * PhotoViewHolder, and binding hands the holder its item together with the click listener. The
 * listener is read when a row is bound, so only rows bound after it is set receive it.
 */
package app.banner.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mmxjandroid.txcameracts.R;

import app.camera.core.feature.material.data.remote.model.TemplateItem;
import app.ui.immersive.BaseAdapter;
import app.ui.immersive.DataAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionAdapter extends DataAdapter<TemplateItem> {
    /**
     * Null until setOnItemClickListener is called; holders bound before that receive null.
     */
    public Function1<? super TemplateItem, Unit> onItemClickListener;

    @Override
    public int getItemViewType(int position) {
        TemplateItem data = getData(position);
        Integer type;
        if (data == null) {
            type = null;
        } else {
            type = data.getType();
        }
        // A missing item, or an item with no type, falls back to the base adapter's view type.
        return type == null ? super.getItemViewType(position) : type.intValue();
    }

    public final void setOnItemClickListener(Function1<? super TemplateItem, Unit> onItemClickListener2) {
        this.onItemClickListener = onItemClickListener2;
    }

    @Override
    public BaseAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        View inflate = getLayoutInflater(context).inflate(R.layout.template_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.template_list_item, parent, false)");
        // viewType is ignored here, so every type returned by getItemViewType gets the same holder
        // class.
        return new PhotoViewHolder(inflate);
    }

    @Override
    public void bindItem(BaseAdapter.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        TemplateItem data = getData(position);
        if (data != null) {
            // Any other holder class is turned into null so the cast below cannot throw, and
            // binding is skipped.
            if (!(viewHolder instanceof PhotoViewHolder)) {
                viewHolder = null;
            }
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
            if (photoViewHolder != null) {
                photoViewHolder.bind(data, this.onItemClickListener);
            }
        }
    }
}
