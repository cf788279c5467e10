package app.ui.editor.feature.panel.adjust.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.ui.base2.ScreenContract;
import app.media.DensityUtil;
import app.ui.adkit.format.interstitial.listener.PickerHolder;

/**
 * Adapter for a single-type list of ScreenContract items, tracking one selected item and position;
 * clicks are forwarded to the active PickerHolder and the DownloadTask.
 */
public class AdjustPanelAdapter extends RecyclerView.Adapter<AdjustPanelAdapter.InitializerFactory> {
    private int selectedPosition;
    private ScreenContract selectedItem;
    private PickerHolder activeHolder;
    private ArrayList<View> itemViews = new ArrayList<>();
    /**
     * -1 means no badge; any value of 0 or more is shown as a number on the focused item at the
     * selected position.
     */
    private int pressedPosition = -1;
    private List<ScreenContract> items = new ArrayList<>();
    private DownloadTask downloadTask;

    @Override
    public InitializerFactory onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v0, parent, false);
        return new InitializerFactory(view, this);
    }

    @Override
    public void onBindViewHolder(InitializerFactory holder, int position) {
        ScreenContract item = items.get(position);
        if (position == selectedPosition) {
            // The badge number is copied only into the holder bound at the selected position, and
            // other holders keep whatever value they last received.
            holder.setBadgeNumber(pressedPosition);
        }
        holder.bind(item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void addItem(ScreenContract item) {
        items.add(item);

    }

    public void clearItems() {
        items.clear();
        selectedItem = null;
    }

    /**
     * Resets the selection to position 0 without selecting an item there, and then redraws every
     * row.
     */
    public void clearSelection() {
        if (selectedItem != null) {
            selectedItem.setFocused(false);
            selectedItem = null;
        }
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * Returns null on an empty list and otherwise keeps an existing selection. If nothing is
     * selected it picks and marks the first item.
     */
    public ScreenContract ensureSelection() {
        if (items == null || items.size() == 0) {
            return null;
        }
        if (selectedItem != null){
            return selectedItem;
        }
        selectedPosition = 0;
        selectedItem = items.get(0);
        selectedItem.setFocused(true);
        return selectedItem;
    }

    public static class InitializerFactory extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int badgeNumber = -1;
        private TextView badge;
        private WeakReference<AdjustPanelAdapter> adapterRef;
        private ImageView icon;
        private TextView label;

        public InitializerFactory(View itemView, AdjustPanelAdapter adapter) {
            super(itemView);
            this.adapterRef = new WeakReference<>(adapter);
            icon = itemView.findViewById(R.id.zw);
            label = itemView.findViewById(R.id.b0c);
            badge = itemView.findViewById(R.id.b12);
            itemView.setOnClickListener(this);
            // Holders are recycled, so each icon view is recorded once and the list grows only
            // with the number of holders created.
            if (!adapter.itemViews.contains(this.icon)) {
                adapter.itemViews.add(this.icon);
            }
        }

        @Override
        public void onClick(View v) {
            AdjustPanelAdapter adapter = adapterRef.get();
            if (adapter == null) return;
            // The position comes from the tag set in bind, so a click on a view that was never
            // bound would fail this cast.
            int position = (int) v.getTag(R.id.b6r);
            ScreenContract item = (ScreenContract) v.getTag();

            if (adapter.selectedPosition != position) {
                // Moving to a different row clears the badge, which also triggers a full redraw.
                adapter.setPressedPosition(-1);
                adapter.selectedPosition = position;
            }

            if (adapter.selectedItem != null) {
                adapter.selectedItem.setFocused(false);
            }
            // The new item is selected only when a PickerHolder is attached. Without one, the
            // previous item is deselected and nothing takes its place.
            if (adapter.activeHolder != null) {
                adapter.selectedItem = item;
                adapter.selectedItem.setFocused(true);
                adapter.activeHolder.onInit(item);
            }
            if (adapter.downloadTask != null) {
                adapter.downloadTask.onItemClick(v);
            }

            // The redraw is posted because calling notifyDataSetChanged from inside a click
            // callback may run while RecyclerView is computing layout.
            v.post(adapter::notifyDataSetChanged);
        }

        public void bind(ScreenContract item, int position) {
            icon.setImageResource(item.getNode().iconRes);
            // The badge replaces the icon only when the item is focused and a badge number of 0 or
            // more is set.
            if (badgeNumber >= 0 && item.isFocused()) {
                icon.setVisibility(View.GONE);
                badge.setVisibility(View.VISIBLE);
                badge.setText(String.valueOf(this.badgeNumber));
            } else {
                icon.setVisibility(View.VISIBLE);
                badge.setVisibility(View.GONE);
            }
            if (item.isFocused()) {
                icon.setElevation(DensityUtil.dpToPx(icon.getContext(), 6));
                icon.setBackgroundResource(R.drawable.pe);
            } else {
                icon.setElevation(0);
                icon.setBackgroundResource(R.drawable.pd);
            }
            label.setText(item.getNode().title);
            label.setSelected(item.isFocused());
            itemView.setTag(item);
            itemView.setTag(R.id.b6r, position);
        }

        public void setBadgeNumber(int badgeNumber) {
            this.badgeNumber = badgeNumber;
        }
    }

    public void setActiveHolder(PickerHolder activeHolder) {
        this.activeHolder = activeHolder;
    }

    public void setPressedPosition(int pos) {
        this.pressedPosition = pos;
        notifyDataSetChanged();
    }

    public void setDownloadTask(DownloadTask taskFactory) {
        this.downloadTask = taskFactory;
    }

    public interface DownloadTask {
        void onItemClick(View v);
    }
}
