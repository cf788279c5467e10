package app.internal.camera.camera.camera.res;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.l.camera.lite.business.view.FilterListViewLayout;

import java.util.ArrayList;
import java.util.List;

import app.internal.camera.camera.camera.display.DisplayUtil;
import app.internal.camera.camera.camera.listener.FilterStripItemClickListener;
import app.internal.camera.camera.camera.listener.FilterListener;
import app.internal.camera.camera.camera.model.FilterItem;
import app.internal.camera.camera.camera.util.FilterStripItem;

/**
 * The cells of the filter strip: each filter's name on its group's colour, the chosen one outlined,
 * a filter being fetched showing its percentage. A tap goes to the click listener.
 */
public final class FilterStripAdapter extends RecyclerView.Adapter<FilterStripAdapter.Holder> {
    public final FilterStripItemClickListener<FilterStripItem> clickListener;
    public final FilterListener<FilterStripItem> filterListener;
    public List<FilterItem> items = new ArrayList<>();
    public FilterListViewLayout.EditMode mode = FilterListViewLayout.EditMode.EDIT;
    public int selectedId = -1;

    public FilterStripAdapter(FilterStripItemClickListener<FilterStripItem> clickListener, FilterListener<FilterStripItem> filterListener) {
        this.clickListener = clickListener;
        this.filterListener = filterListener;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView label;

        public Holder(TextView label) {
            super(label);
            this.label = label;
        }
    }

    public void setMode(FilterListViewLayout.EditMode mode) {
        this.mode = mode;
    }

    public void setItems(List<FilterItem> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    /** Marks {@code sticker} as the chosen filter. */
    public void updateItem(FilterStripItem sticker) {
        selectedId = sticker.id;
        notifyDataSetChanged();
    }

    /** The place of the filter with id {@code id} in the strip, or -1. */
    public int findPosition(int id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).sticker.id == id) {
                return i;
            }
        }
        return -1;
    }

    /** No filter chosen. */
    public void reset() {
        selectedId = -1;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        int size = (int) DisplayUtil.dpToPx(parent.getContext(), 60f);
        label.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        label.setTextSize(11f);
        return new Holder(label);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FilterItem item = items.get(position);
        FilterStripItem sticker = item.sticker;
        holder.label.setText(sticker.downloading ? sticker.progress + "%" : sticker.name);
        GradientDrawable background = new GradientDrawable();
        background.setColor(item.color);
        boolean selected = sticker.id == selectedId;
        background.setStroke(selected ? (int) DisplayUtil.dpToPx(holder.label.getContext(), 2f) : 0, Color.WHITE);
        holder.label.setBackground(background);
        holder.label.setSelected(selected);
        holder.label.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION && clickListener != null) {
                clickListener.onItemClick(at, items.get(at).sticker);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
