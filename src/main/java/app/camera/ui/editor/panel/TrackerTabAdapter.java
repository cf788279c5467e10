package app.camera.ui.editor.panel;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.List;

import app.ads.core.ui.view.menu.TabCollapseSwitch;
import app.camera.ui.editor.panel.menu.event.SettingPanelTabGroup;
import app.camera.ui.editor.panel.menu.event.TabItem;
import app.image.util.DisplayUtil;

/**
 * Adapter for the tab strip of one SettingPanelTabGroup; it shows no rows until setTracker supplies a
 * tracker and its item list.
 */
public class TrackerTabAdapter extends RecyclerView.Adapter {

    public List<TabItem> items;
    public SettingPanelTabGroup tracker;
    public Context context;
    public Boolean enabled;

    public TrackerTabAdapter(@NonNull Context context){
        this.context = context;
        // Read once at construction, so a later change to TabCollapseSwitch is not seen by this adapter.
        enabled = TabCollapseSwitch.isEnabled(context);
    }

    public void setFlag(boolean flag){
    }

    @Override
    public int getItemCount() {
        // Items stay null until setTracker runs, so this reports zero rows before then.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder built in onCreateViewHolder is an ItemHolder; the check only keeps other
        // holder types from binding.
        if(holder instanceof ItemHolder){
            ((ItemHolder) holder).bind(tracker, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.d3, parent, false));
    }

    /**
     * Caches the tracker's list and redraws every row, so the tracker must be non-null and should
     * be set again if its list object is replaced.
     */
    public void setTracker(SettingPanelTabGroup trackers) {
        tracker = trackers;
        items = trackers.getItems();
        notifyDataSetChanged();
    }

    /**
     * Row view that shows one tab title and forwards taps to the tracker as a selection by
     * position.
     */
    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView titleView;
        public View clickView;

        public int position;
        public SettingPanelTabGroup tracker;
        public View root;

        public ItemHolder(View itemView) {
            super(itemView);
            root = itemView;
            clickView = itemView.findViewById(R.id.a7t);
            titleView = (TextView) itemView.findViewById(R.id.b2k);
            // Only clickView takes taps, not the whole row.
            clickView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder that has never been bound has no tracker, so a tap on it does nothing.
            if(tracker != null) {
                tracker.select(position);
            }
        }

        /**
         * The bound position is stored for onClick, so the holder must be rebound whenever rows
         * move.
         */
        public void bind(SettingPanelTabGroup trackers, int position) {
            this.tracker = trackers;
            this.position = position;
            TabItem tab = trackers.getItems().get(position);
            titleView.setText(tab.getTitle());
            // Every branch sets both background and text colour, because a recycled view keeps
            // what the last bind gave it.
            if (trackers.getSelected() == position) {
                titleView.setBackgroundResource(R.drawable.ef);
                titleView.setTextColor(Color.WHITE);
            } else {
                titleView.setBackgroundColor(Color.TRANSPARENT);
                if (trackers.isDarkTheme()) {
                    titleView.setTextColor(titleView.getContext().getResources().getColor(R.color.h9));
                } else {
                    titleView.setTextColor(Color.WHITE);
                }
            }
            // Unboxed here; a null enabled flag would throw, but the constructor always sets it.
            if(enabled){
                applyLayout(position);
            }
        }

        // The item at position 1 is collapsed, all others get a fixed 40dp height
        public final void applyLayout(int position){
            ViewGroup.LayoutParams param = root.getLayoutParams();
            // Hiding and zeroing the size together keeps the row from taking any room in the list.
            if(position == 1){
                root.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            else {
                root.setVisibility(View.VISIBLE);
                param.height = DisplayUtil.dpToPx(CameraApp.getGlobalContext(), 40.0f);
                param.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            // Setting the params again is needed for the changed size to take effect.
            root.setLayoutParams(param);
        }

    }

}
