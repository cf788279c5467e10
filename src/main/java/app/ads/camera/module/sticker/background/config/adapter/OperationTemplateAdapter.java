/*
 * Shows TemplateItem entries in a RecyclerView, each with an icon, a badge chosen by item type,
 * and a selection state. The list arrives later through setData, and the highlighted row is set
 * through setSelectedPosition; each of these refreshes every row. Each view holder carries the
 * click callback and remembers the position it was last bound to, so a tap reports that index to
 * the caller. The caller then decides whether to call setSelectedPosition. Until setData runs, the
 * list is null and no rows are shown.
 */
package app.ads.camera.module.sticker.background.config.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.ads.camera.module.ImageLoader;
import app.ads.camera.module.data.remote.model.template.TemplateItem;
import app.ads.camera.api.VipManager;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OperationTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public final Context context;
    /**
     * Null until setData is called; every reader here checks for null first.
     */
    public List<? extends TemplateItem> data;
    /**
     * -1 means no row is selected; a tap never changes it, and only setSelectedPosition does.
     */
    public int selectedPosition;
    public final Function1<Integer, Unit> onItemTemplateClick;

    public OperationTemplateAdapter(Context mContext,Function1<? super Integer, Unit> onItemTemplateClick){
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(onItemTemplateClick, "onItemTemplateClick");
        this.context = mContext;
        this.onItemTemplateClick = (Function1<Integer, Unit>) onItemTemplateClick;
        this.selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getOrNull returns null for an index outside the list. A missing list or a stale index
        // therefore ends binding early and leaves the holder's views as they were.
        TemplateItem resourceItem = data == null ? null : CollectionsKt.getOrNull(data, i);
        if (resourceItem == null) {
            return;
        }
        if (holder instanceof TemplateViewHolder) {
            ((TemplateViewHolder) holder).bind(this.selectedPosition == i, resourceItem, i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the adapter's context rather than the parent's; attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.uf, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(mContext).inflate(\n                R.layout.item_operation_template_view,\n                parent,\n                false\n            )");
        // Every holder gets the same callback, so click handling lives in the holder rather than
        // in onBindViewHolder.
        return new TemplateViewHolder(view, onItemTemplateClick);
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // notifyDataSetChanged rebinds every row, which is how the previously selected row loses
        // its highlight.
        this.notifyDataSetChanged();
    }

    public final void setData(List<? extends TemplateItem> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The list is kept by reference, so later changes to it show only after another notify.
        this.data = data;
        this.notifyDataSetChanged();
    }

    public static final class TemplateViewHolder extends RecyclerView.ViewHolder{

        public final Function1<Integer, Unit> onItemClick;
        public final ImageView icon;
        public final ImageView newBadge;
        public final ImageView needBuyTip;
        public final View selectView;
        public final View unlockView;
        public final View insTip;
        /**
         * Position from the last bind; it stays -1 until bind runs, and handleClick ignores taps
         * while it is -1.
         */
        public int position;

        public TemplateViewHolder(View view,Function1<? super Integer, Unit> onItemTemplateClick){
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(onItemTemplateClick, "onItemTemplateClick");
            this.onItemClick = (Function1<Integer, Unit>) onItemTemplateClick;
            // Each checkNotNullExpressionValue throws if the view id is missing from the layout. A
            // layout without any of these children therefore fails when the holder is built, not
            // on first use.
            View child = view.findViewById(R.id.zw);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.iv_icon_view)");
            this.icon = (ImageView)child;
            child = view.findViewById(R.id.a0q);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.iv_new)");
            this.newBadge = (ImageView)child;
            child = view.findViewById(R.id.a0p);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.iv_need_buy_tip)");
            this.needBuyTip = (ImageView)child;
            child = view.findViewById(R.id.zu);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.iv_icon_select_view)");
            this.selectView = child;
            child = view.findViewById(R.id.a8a);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.ll_unlock)");
            this.unlockView = child;
            child = view.findViewById(R.id.a01);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.iv_ins_tip)");
            this.insTip = child;
            this.position = -1;

            view.setOnClickListener((view1) -> {
                handleClick(TemplateViewHolder.this, view1);
            });
        }

        public final void bind(boolean isSelected, TemplateItem dataBean, int position) {
            Intrinsics.checkNotNullParameter(dataBean, "dataBean");
            // Stored so the click listener set once in the constructor reports this row's current
            // index after the holder is recycled.
            this.position = position;
            this.unlockView.setVisibility(View.GONE);
            this.selectView.setSelected(isSelected);
            this.unlockView.setVisibility(View.GONE);
            // Type 1 and type 2 each show the badge with their own drawable. Any other type hides
            // it, so a recycled row never keeps the badge of its previous item.
            switch(dataBean.getType()) {
                case 1:
                    this.newBadge.setVisibility(View.VISIBLE);
                    this.newBadge.setImageResource(R.drawable.ahh);
                    break;
                case 2:
                    this.newBadge.setVisibility(View.VISIBLE);
                    this.newBadge.setImageResource(R.drawable.aio);
                    break;
                default:
                    this.newBadge.setVisibility(View.GONE);
            }

            // Both tips are hidden first. For an item with a price above zero, the drawable is
            // picked from VipManager's unlock state, and both branches leave the tip hidden.
            this.needBuyTip.setVisibility(View.GONE);
            this.insTip.setVisibility(View.GONE);
            if (dataBean.getPrice() > 0) {
                if (VipManager.INSTANCE.isUnlocked()) {
                    this.needBuyTip.setVisibility(View.GONE);
                    this.needBuyTip.setImageResource(R.drawable.ald);
                } else {
                    this.needBuyTip.setVisibility(View.GONE);
                    this.needBuyTip.setImageResource(R.drawable.al8);
                }
            }

            // mask 96 leaves the two boolean arguments at their defaults
            ImageLoader.loadImage$default(this.icon, dataBean.getIconUrl(), R.drawable.a4g, R.drawable.a4g, DiskCacheStrategy.ALL, false, false, 96, null);
        }

        public static final void handleClick(TemplateViewHolder this$0, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            int position = this$0.position;
            // The guard skips taps on a holder that has never been bound.
            if (position > -1) {
                this$0.onItemClick.invoke(position);
            }

        }
    }
}
