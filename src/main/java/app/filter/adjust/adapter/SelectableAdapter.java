package app.filter.adjust.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.media.DensityUtil;
import app.ui.base2.AdjustPanelEntry;

/**
 * The adjust panel's entry list (the generation of app.ui.adjust.SelectableAdapter whose click hands
 * the entry): one entry selected, showing the slider's progress beside its title.
 */
public class SelectableAdapter extends RecyclerView.Adapter<SelectableAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(AdjustPanelEntry item);
    }

    public interface OnSelectListener {
        void onSelect(View view);
    }

    public final List<AdjustPanelEntry> items = new ArrayList<>();
    public int selectedIndex = 0;
    public int progress = -1;
    public OnItemClickListener itemClickListener;
    public OnSelectListener selectListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    /** The progress shown on the selected entry. */
    public void setProgressText(int progress) {
        this.progress = progress;
        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            notifyItemChanged(selectedIndex);
        }
    }

    public void clear() {
        items.clear();
    }

    public void add(AdjustPanelEntry item) {
        items.add(item);
    }

    /** The selected entry, the first until one is tapped; null for an empty list. */
    public AdjustPanelEntry getSelected() {
        return selectedIndex >= 0 && selectedIndex < items.size() ? items.get(selectedIndex) : null;
    }

    public void select(int index, View view) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        selectedIndex = index;
        notifyDataSetChanged();
        if (selectListener != null) {
            selectListener.onSelect(view);
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(items.get(index));
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(DensityUtil.dp(parent.getContext(), 70f), ViewGroup.LayoutParams.MATCH_PARENT));
        text.setGravity(Gravity.CENTER);
        text.setTextSize(12f);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AdjustPanelEntry item = items.get(position);
        boolean selected = position == selectedIndex;
        holder.text.setText(selected && progress >= 0 ? item.getTitle() + " " + progress : item.getTitle());
        holder.text.setSelected(selected);
        holder.text.setTextColor(selected ? 0xFFFFD54F : Color.WHITE);
        holder.text.setOnClickListener(v -> select(holder.getAdapterPosition(), v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
