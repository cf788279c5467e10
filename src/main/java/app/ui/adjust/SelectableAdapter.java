package app.ui.adjust;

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
import app.ui.adkit.format.interstitial.listener.PickerHolder;
import app.ui.base2.ScreenContract;

/**
 * The strip of entries a panel lists (by their titles), one of which is selected; selecting an
 * entry tells the active holder and the click listener.
 */
public class SelectableAdapter extends RecyclerView.Adapter<SelectableAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    public final List<ScreenContract> items = new ArrayList<>();
    public int selectedIndex = -1;
    /** The slider value shown on the selected entry; -1 shows none. */
    public int value = -1;
    public PickerHolder activeHolder;
    public OnItemClickListener itemClickListener;

    public void setActiveHolder(PickerHolder holder) {
        activeHolder = holder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void clear() {
        items.clear();
        selectedIndex = -1;
    }

    public void add(ScreenContract contract) {
        items.add(contract);
    }

    public void clearItems() {
        clear();
    }

    public void addHolder(ScreenContract contract) {
        add(contract);
    }

    // The adjust panel's names (app/edit/core/ui/adjust/panel/EditAdjustPanelScreen).
    public void addItem(ScreenContract contract) {
        add(contract);
    }

    public ScreenContract getSelectedItem() {
        return getSelected();
    }

    public void setSelectedPosition(int position) {
        setSelectedIndex(position);
    }

    public ScreenContract getActiveHolder() {
        return getSelected();
    }

    public void setOnItemSelected(PickerHolder holder) {
        setActiveHolder(holder);
    }

    public void setOnItemCentered(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    /** Shows {@code value} on the selected entry (-1 shows none). */
    public void setValue(int value) {
        this.value = value;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        setSelectedIndex(-1);
    }

    public ScreenContract getSelected() {
        return selectedIndex >= 0 && selectedIndex < items.size() ? items.get(selectedIndex) : null;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Marks entry {@code index} selected (-1 none) without telling anyone. */
    public void setSelectedIndex(int index) {
        if (index == selectedIndex) {
            return;
        }
        selectedIndex = index < items.size() ? index : -1;
        notifyDataSetChanged();
    }

    /** Selects entry {@code index} as a tap would. */
    public void select(int index, View view) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        setSelectedIndex(index);
        if (activeHolder != null) {
            activeHolder.onInit(items.get(index));
        }
        if (itemClickListener != null && view != null) {
            itemClickListener.onItemClick(view);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int width = DensityUtil.dp2px(parent.getContext(), 70f);
        text.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        text.setGravity(Gravity.CENTER);
        text.setTextSize(12f);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ScreenContract contract = items.get(position);
        boolean selected = position == selectedIndex;
        String title = contract.getTitle();
        holder.text.setText(selected && value >= 0 ? title + " " + value : title);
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
