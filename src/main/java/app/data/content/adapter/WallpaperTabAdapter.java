package app.data.content.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.wallpaper.core.module.classify.data.bean.EventTracker;

/** The category tabs of the wallpaper page; the selected one is bold and coloured. */
public final class WallpaperTabAdapter extends RecyclerView.Adapter<WallpaperTabAdapter.TabHolder> {
    public interface OnTabClickListener {
        void onTabClick(int position, String name);
    }

    public final List<EventTracker> items;
    public final boolean video;
    public OnTabClickListener listener;

    public WallpaperTabAdapter(List<EventTracker> items, boolean video) {
        this.items = items;
        this.video = video;
    }

    public final void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fun_wallpaper_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(TabHolder holder, int position) {
        EventTracker item = items.get(position);
        holder.name.setText(item.getName());
        holder.name.setSelected(item.isSelected());
        holder.name.setTypeface(null, item.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onTabClick(at, items.get(at).getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class TabHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public TabHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.fun_wallpaper_tab_name);
        }
    }
}
