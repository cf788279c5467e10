package app.style.camera.camera.camera.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.style.camera.camera.camera.display.ScreenUtil;
import app.style.camera.camera.camera.listener.CutFilterClickListener;
import app.style.camera.camera.camera.listener.FilterClickListener;
import app.style.camera.camera.camera.model.FilterItem;

/**
 * The cells of the cut filter strip: each filter's name, the chosen one outlined, one being fetched
 * showing its percentage. A tap goes to the click listener.
 */
public final class CutFilterStripAdapter extends RecyclerView.Adapter<CutFilterStripAdapter.Holder> {
    public final List<FilterItem> items;
    public final FilterClickListener<FilterItem> filterListener;
    public final CutFilterClickListener<FilterItem> clickListener;

    public CutFilterStripAdapter(List<FilterItem> items, FilterClickListener<FilterItem> filterListener, CutFilterClickListener<FilterItem> clickListener) {
        this.items = items;
        this.filterListener = filterListener;
        this.clickListener = clickListener;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView label;

        public Holder(TextView label) {
            super(label);
            this.label = label;
        }
    }

    /** The place of the filter with id {@code id}, or -1. */
    public int positionOf(int id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void clearSelection() {
        for (FilterItem item : items) {
            item.selected = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        int size = (int) ScreenUtil.dpToPx(parent.getContext(), 60f);
        label.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        label.setTextSize(11f);
        return new Holder(label);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FilterItem item = items.get(position);
        holder.label.setText(item.downloading ? item.progress + "%" : item.name);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFF555566);
        background.setStroke(item.selected ? (int) ScreenUtil.dpToPx(holder.label.getContext(), 2f) : 0, Color.WHITE);
        holder.label.setBackground(background);
        holder.label.setSelected(item.selected);
        holder.label.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                items.get(at).selected = true;
                clickListener.onItemClick(at, items.get(at));
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
