package app.ui.watermark.list.panel.widget.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.base2.ScreenContract;
import app.ui.base2.ScreenListener;
import app.ui.watermark.list.holder.WatermarkItemHolder;

/**
 * Horizontal list adapter whose rows all take a fixed width given at construction.
 */
public class WatermarkListAdapter extends RecyclerView.Adapter<WatermarkItemHolder> {

    public List<ScreenContract> screens = new ArrayList<>();
    public ScreenListener screenListener;
    public int itemWidth;

    public boolean selectMode;

    public WatermarkListAdapter(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setScreenListener(ScreenListener listener) {
        this.screenListener = listener;
    }

    @NonNull
    @Override
    public WatermarkItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ud, parent, false);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Overrides the inflated width so a fixed number of rows fit across the list regardless of
        // the layout file.
        params.width = itemWidth;
        view.setLayoutParams(params);
        // The listener is captured when the holder is created, so setting it afterwards does not
        // reach holders that already exist.
        return new WatermarkItemHolder(view, screenListener);
    }

    @Override
    public void onBindViewHolder(@NonNull WatermarkItemHolder holder, int position) {
        ScreenContract item = screens.get(position);
        // The current select mode is written into each item's info at bind time, so changing it
        // only shows after the rows are rebound.
        item.getInfo().selectMode = selectMode;
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return screens.size();
    }

    public void addScreens(List<ScreenContract> screens) {
        this.screens.addAll(screens);
        notifyDataSetChanged();
    }

    public void clearScreens() {
        this.screens.clear();
        notifyDataSetChanged();
    }
}
