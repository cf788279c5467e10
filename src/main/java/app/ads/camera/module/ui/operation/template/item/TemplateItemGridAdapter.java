package app.ads.camera.module.ui.operation.template.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mmxjandroid.txcameracts.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.ads.camera.module.ImageLoader;
import app.ads.camera.module.cutout.camera.AdSettings;
import app.ads.camera.module.template.cutout.EventTracker.bean.AppContext2;
import app.feature.camera.camera.camera.tracker.SeenTemplateStore;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the template grid. It shows the badges, selection state and icon of each item and
 * reports clicks by position.
 */
public final class TemplateItemGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final Function1<Integer, Unit> onItemTemplateClick;
    public List<? extends AppContext2> dataList;
    public int selectedPosition; // 记录当前选中的项
    public boolean showLock;

    public TemplateItemGridAdapter(@NotNull Context mContext, @NotNull Function1<? super Integer, Unit> onItemTemplateClick) {
        super();
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(onItemTemplateClick, "onItemTemplateClick");
        context = mContext;
        this.onItemTemplateClick = (Function1<Integer, Unit>) onItemTemplateClick;
        // -1 means no row is selected; a row index is never negative.
        selectedPosition = -1; // 初始时没有选中项
    }

    @Override
    public int getItemCount() {
        // Before setData is first called, dataList is null and the list shows zero rows.
        List<? extends AppContext2> list = dataList;
        return list == null ? 0 : list.size();
    }


    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<? extends AppContext2> list = dataList;
        // getOrNull returns null for an index outside the list, so a bind that runs after dataList
        // shrank leaves the row unchanged instead of throwing.
        AppContext2 item = list == null ? null : CollectionsKt.getOrNull(list, position);
        if (item == null) return;

        // Only ItemViewHolder rows are filled, and onCreateViewHolder creates only that type.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Only the row whose index equals selectedPosition is marked selected. With the
            // initial -1, no row is marked.
            itemHolder.getIvIconSelectView().setSelected(selectedPosition == position);

            // Every branch here hides the unlock area, whatever showLock, isLocked or isNew
            // return.
            if (!showLock && !item.isLocked()) {
                if (SeenTemplateStore.instance.isNew(item.getId())) {
                    itemHolder.getLlUnlock().setVisibility(View.GONE);
                } else {
                    itemHolder.getLlUnlock().setVisibility(View.GONE);
                }
            } else {
                itemHolder.getLlUnlock().setVisibility(View.GONE);
            }

            // 新角标
            switch (item.getType()) {
                case 1:
                    itemHolder.getIvNew().setVisibility(View.VISIBLE);
                    itemHolder.getIvNew().setImageResource(R.drawable.ahh);
                    break;
                case 2:
                    itemHolder.getIvNew().setVisibility(View.VISIBLE);
                    itemHolder.getIvNew().setImageResource(R.drawable.aio);
                    break;
                // Every type other than 1 or 2 hides the badge, so a recycled holder never keeps
                // the previous item's badge.
                default:
                    itemHolder.getIvNew().setVisibility(View.GONE);
                    break;
            }

             // 付费角标
            itemHolder.getIvNeedBuyTip().setVisibility(View.GONE);

            // Ins角标
            itemHolder.getIvInsTip().setVisibility(View.GONE);

            // Any positive count shows the paid badge. Only the drawable depends on AdSettings
            // availability.
            if (item.getCount() > 0) {
                if(AdSettings.instance.isAvailable()){
                    itemHolder.getIvNeedBuyTip().setVisibility(View.VISIBLE);
                    itemHolder.getIvNeedBuyTip().setImageResource(R.drawable.ald);
                }else{
                    itemHolder.getIvNeedBuyTip().setVisibility(View.VISIBLE);
                    itemHolder.getIvNeedBuyTip().setImageResource(R.drawable.al8);
                }
            }

            // 108 为默认参数掩码
            ImageLoader.load(itemHolder.getIvIcon(), item.getImageUrl(), 0, 0, DiskCacheStrategy.ALL, false, false, 108, null);

            holder.itemView.setOnClickListener(v -> {
                // The position is captured at bind time. setData and setSelectedPosition both call
                // notifyDataSetChanged, which rebinds every row, so the captured index keeps
                // matching dataList.
                onItemTemplateClick.invoke(position);
            });
        }
    }


    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(context).inflate(R.layout.uf, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(mContext).inflate(\n                R.layout.item_operation_template_view,\n                parent,\n                false\n            )");
        return new ItemViewHolder(view);
    }


    @SuppressLint("NotifyDataSetChanged")
    public final void setData(@NotNull List<? extends AppContext2> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        dataList = data;
        // This refreshes every row because no item-level diff is made. The list is kept by
        // reference, not copied.
        notifyDataSetChanged();
    }

    /**
     * This only stores the flag; it does not refresh anything. Rows pick it up on their next bind.
     */
    public final void setShowLock(boolean show) {
        showLock = show;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Caches the child views of each inflated row so that binding does not repeat findViewById.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivIcon;
        public final ImageView ivNew;
        public final ImageView ivNeedBuyTip;
        public final View ivInsTip;
        public final View ivIconSelectView;

        public final View llUnlock;

        /**
         * Each lookup must find its view in the inflated layout; the null checks fail fast
         * otherwise.
         */
        public ItemViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.zw);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_icon_view)");
            ivIcon = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.a0q);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.iv_new)");
            ivNew = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.a0p);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.iv_need_buy_tip)");
            ivNeedBuyTip = (ImageView) findViewById3;
            View findViewById4 = view.findViewById(R.id.zu);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.iv_icon_select_view)");
            ivIconSelectView = findViewById4;
            View findViewById5 = view.findViewById(R.id.a8a);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.ll_unlock)");
            llUnlock = findViewById5;
            View findViewById6 = view.findViewById(R.id.a01);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.iv_ins_tip)");
            ivInsTip = findViewById6;
        }

        public final View getIvInsTip() {
            return ivInsTip;
        }

        public final ImageView getIvNew(){
            return ivNew;
        }

        public final View getLlUnlock() {
            return llUnlock;
        }

        public final ImageView getIvIcon() {
            return ivIcon;
        }

        public final ImageView getIvNeedBuyTip() {
            return ivNeedBuyTip;
        }

        public final View getIvIconSelectView() {
            return ivIconSelectView;
        }
    }

}
