package app.tricks.select;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import com.mmxjandroid.txcameracts.R;
import app.media.DensityUtil;
import photo.watermark.magic.module.feature.function.record.RecordItem;
import app.cache.util.AppFacade;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapter for selecting trick items
 */
public final class TrickSelectAdapter extends RecyclerView.Adapter<TrickSelectAdapter.BasePrefsStub> {

    public List<RecordItem> items;
    public final int type;

    public Function2<? super Integer, ? super RecordItem, Unit> onItemClick;

    /**
     * Constructor with layout type
     * @param type : Layout type for item display
     */
    public TrickSelectAdapter(int type) {
        super();
        this.type = type;
        // The return value is discarded; widths are computed again on every call to getItemWidth.
        DensityUtil.getScreenWidth(AppFacade.getContext());
    }

    /**
     * Notifies the click listener unless the clicked item is already selected
     */
    public static final void handleClick(TrickSelectAdapter adapter, RecordItem data, int position, View view) {
        // Clicking the item that is already selected does nothing, so the listener only fires when
        // the selection actually changes. The adapter does not change its own selection here; the
        // listener is expected to call setSelected.
        if (Intrinsics.areEqual(adapter.selected, data)) {
            return;
        }
        Function2<Integer, RecordItem, Unit> listener = adapter.getOnItemClick();
        if (listener != null) {
            listener.invoke(position, data);
        }
    }

    /**
     * Get number of items in adapter
     * @return : Number of items
     */
    @Override
    public int getItemCount() {
        List<RecordItem> list = items;
        return list == null ? 0 : list.size();
    }

    /**
     * Get layout type
     * @return : Layout type
     */
    public final int getType() {
        return this.type;
    }

    /**
     * Create view holder for an item
     * @param parent : Parent ViewGroup
     * @param viewType : View type
     * @return : ViewHolder instance
     */
    @NotNull
    @Override
    public BasePrefsStub onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view;
        // Only type 3 uses the smaller item layout. Both layouts must contain ivSelect, iv_icon
        // and tv_title, or the view holder constructor fails.
        if (type == 3) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_tricks_select_less_view, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_tricks_select_view, parent, false);
        }
        // This relies on the inflated layout already having LayoutParams, which holds because the
        // view is inflated against the parent with attachToRoot false. The width overrides
        // whatever the item layout declares.
        view.getLayoutParams().width = getItemWidth(type);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new BasePrefsStub(view);
    }

    /**
     * Get spacing between items
     * @return : Spacing in pixels
     */
    public final int getSpacing() {
        Context ctx = AppFacade.getContext();
        // Gap sizes are 15dp for type 2, 14dp for type 3 and 20dp for all other types.
        // getItemWidth depends on these values.
        return (int) (this.type != 2 ?
                (this.type != 3 ?
                        DensityUtil.dpToPx(ctx, 20.0F)
                        : DensityUtil.dpToPx(ctx, 14.0F))
                : DensityUtil.dpToPx(ctx, 15.0F));
    }

    /**
     * Set click listener for items
     * @param value : Click listener
     */
    public final void setOnItemClick(@Nullable Function2<? super Integer, ? super RecordItem, Unit> value) {
        this.onItemClick = value;
    }

    /**
     * Bind data to an item
     * @param holder : ViewHolder
     * @param position : Item position
     */
    @Override
    public void onBindViewHolder(@NotNull BasePrefsStub holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null list binds nothing. getItemCount returns 0 in that case, so this path is normally
        // not reached.
        RecordItem data = items == null ? null : items.get(position);
        if (data == null) {
            return;
        }

        // Items of type "default" show only a grey placeholder. They skip the icon load, the title
        // and the click listener, and clear whatever a recycled holder showed for an earlier item.
        if (Intrinsics.areEqual(data.getType(), "default")) {
            Glide.with(holder.itemView).clear(holder.getIcon());
            holder.getIcon().setImageDrawable(null);
            holder.getIcon().setBackgroundResource(R.color.color_ececec);
            holder.getSelect().setBackgroundResource(R.color.transparent);
            holder.getTitle().setText("");
            holder.getTitle().getPaint().setFakeBoldText(false);
            holder.getTitle().setTextColor(
                    ContextCompat.getColor(holder.getTitle().getContext(), R.color.color_666666));
            holder.itemView.setOnClickListener(null);
            return;
        }

        // Selection is decided by equality with the stored item, not by position, so an equal item
        // in a new list still shows as selected.
        boolean isSelected = Intrinsics.areEqual(selected, data);
        holder.getSelect().setBackgroundResource(
                isSelected ? R.drawable.rectangle_color_primary_10dp : R.color.transparent
        );
        TextPaint paint = holder.getTitle().getPaint();
        paint.setFakeBoldText(isSelected);
        holder.getTitle().setTextColor(
                ContextCompat.getColor(holder.getTitle().getContext(),
                        isSelected ? R.color.colorPrimary : R.color.color_666666)
        );
        Glide.with(holder.itemView).load(data.getLabel()).into(holder.getIcon());
        holder.getTitle().setText(data.getName());

        RecordItem clickItem = data;
        // The position is captured when the item is bound. If items are inserted or removed
        // without a full rebind, the listener may receive a stale position.
        holder.itemView.setOnClickListener(view -> handleClick(this, clickItem, position, view));
    }

    /**
     * Set selected item
     * @param bean : Selected item
     */
    public final void setSelected(@NotNull RecordItem bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        this.selected = bean;
        // A full refresh is needed because both the old and the new selected rows must be redrawn.
        notifyDataSetChanged();
    }

    /**
     * Get click listener
     * @return : Click listener
     */
    @Nullable
    public final Function2<Integer, RecordItem, Unit> getOnItemClick() {
        return (Function2<Integer, RecordItem, Unit>) this.onItemClick;
    }

    public RecordItem selected;

    /**
     * Set item data
     * @param value : List of items
     */
    public final void setItems(@Nullable List<RecordItem> value) {
        this.items = value;
        notifyDataSetChanged();
    }

    /**
     * Get item width based on layout type
     * @param type : Layout type
     * @return : Item width in pixels
     */
    public final int getItemWidth(int type) {
        Context ctx = AppFacade.getContext();
        float screenWidth = DensityUtil.getScreenWidth(AppFacade.getContext());
        float width, divisor;
        switch (type) {
            case 2:
                // Type 2 subtracts three gaps but divides by 3.2, so the visible items do not
                // exactly fill the row.
                width = screenWidth - DensityUtil.dpToPx(ctx, 40.0F) - getSpacing() * 3;
                divisor = 3.2F;
                break;
            case 3:
                // Type 3 shows two items, so only one gap is subtracted.
                width = screenWidth - DensityUtil.dpToPx(ctx, 40.0F) - getSpacing();
                divisor = 2;
                break;
            default:
                // Any type other than 2 or 3 falls back to three items with two 20dp gaps.
                width = screenWidth - DensityUtil.dpToPx(ctx, 40.0F) - getSpacing() * 2;
                divisor = 3;
                break;
        }
        // Worked example for type 2, where spacing is 15dp: on a 1080px-wide screen at density 3,
        // the 40dp margin is 120px and three gaps are 135px, so the width is (1080 - 120 - 135) /
        // 3.2 = 257px. The divisor 3.2 leaves part of a fourth item showing at the edge.
        return (int) (width / divisor);
    }

    /**
     * ViewHolder for items
     */
    public static final class BasePrefsStub extends RecyclerView.ViewHolder {
        @NotNull
        public final ImageView icon;
        @NotNull
        public final TextView title;
        @NotNull
        public final ImageView select;

        /**
         * Constructor for ViewHolder
         * @param view : Item view
         */
        public BasePrefsStub(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View selectView = view.findViewById(R.id.ivSelect);
            Intrinsics.checkNotNullExpressionValue(selectView, "view.findViewById(R.id.ivSelect)");
            this.select = (ImageView) selectView;
            View iconView = view.findViewById(R.id.iv_icon);
            Intrinsics.checkNotNullExpressionValue(iconView, "view.findViewById(R.id.iv_icon)");
            this.icon = (ImageView) iconView;
            View titleView = view.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.tv_title)");
            this.title = (TextView) titleView;
        }

        /**
         * Get icon view
         * @return : Icon view
         */
        @NotNull
        public final ImageView getIcon() {
            return this.icon;
        }

        /**
         * Get title view
         * @return : Title view
         */
        @NotNull
        public final TextView getTitle() {
            return this.title;
        }

        /**
         * Get select view
         * @return : Select view
         */
        @NotNull
        public final ImageView getSelect() {
            return this.select;
        }

    }

}
