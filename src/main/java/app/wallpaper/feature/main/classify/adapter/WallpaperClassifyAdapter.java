package app.wallpaper.feature.main.classify.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.wallpaper.feature.main.classify.WallpaperClassifyLayouts;
import app.wallpaper.feature.main.classify.data.model.ClassifyItem;

public class WallpaperClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<ClassifyItem> items = new ArrayList<>();
    public boolean isCompact = false;
    public AppContext2 listener;

    public WallpaperClassifyAdapter(List<ClassifyItem> items, boolean isCompact) {
        this.items.addAll(items);
        this.isCompact = isCompact;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WallpaperClassifyViewHolder) {
            WallpaperClassifyViewHolder holder1 = (WallpaperClassifyViewHolder) holder;
            ClassifyItem item = items.get(position);
            if (isCompact) {
                holder1.setImageUrl(item.getImageUrl());
            } else {
                holder1.setLargeImageUrl(item.getImageUrl());
            }
            holder1.setTitle(item.getName());
            holder1.setOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, "");
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WallpaperClassifyViewHolder(LayoutInflater.from(parent.getContext()).inflate(WallpaperClassifyLayouts.item_wallpaper_classify_item, parent, false));
    }

    public void setListener(AppContext2 listener) {
        this.listener = listener;
    }

    public interface AppContext2 {
        void onItemClick(int pos, String url);
    }
}
