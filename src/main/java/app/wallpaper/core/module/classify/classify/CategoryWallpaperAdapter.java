package app.wallpaper.core.module.classify.classify;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.immersive.LoadState;
import app.wallpaper.core.module.classify.data.bean.WallpaperItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The wallpapers of one category in a grid, with a footer that shows the load state: tapping it
 * loads more, or retries after a network error.
 */
public final class CategoryWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClick {
        void onItemClick(int position, String key);
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public final boolean video;
    public final List<WallpaperItem> list = new ArrayList<>();
    public Function0<Unit> onClick;
    public Function0<Unit> onRetry;
    public OnItemClick onItemClick;
    public String category;
    public LoadState state = LoadState.NONE;

    public CategoryWallpaperAdapter(boolean video) {
        this.video = video;
    }

    public final void setOnClick(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    public final void setOnRetry(Function0<Unit> onRetry) {
        this.onRetry = onRetry;
    }

    public final void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setState(LoadState state) {
        this.state = state;
        notifyItemChanged(list.size());
    }

    public final void setNewData(List<WallpaperItem> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    public final void addData(List<WallpaperItem> items) {
        int start = list.size();
        list.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public final List<WallpaperItem> getList() {
        return list;
    }

    public final boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        return position < list.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            View footer = inflater.inflate(R.layout.fun_wallpaper_footer, parent, false);
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            footer.setLayoutParams(params);
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return new ItemHolder(inflater.inflate(R.layout.fun_wallpaper_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            WallpaperItem item = list.get(position);
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.title.setText(item.getTitle());
            Glide.with(itemHolder.image).load(item.getThumbUrl()).placeholder(R.drawable.a4l).into(itemHolder.image);
            itemHolder.itemView.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (onItemClick != null && at != RecyclerView.NO_POSITION && at < list.size()) {
                    onItemClick.onItemClick(at, String.valueOf(list.get(at).getId()));
                }
            });
            return;
        }
        TextView footer = holder.itemView.findViewById(R.id.fun_wallpaper_footer_text);
        int text;
        switch (state) {
            case LOADING:
                text = R.string.fun_wallpaper_loading;
                break;
            case NO_DATA:
                text = R.string.fun_wallpaper_no_more;
                break;
            case NET_ERROR:
                text = R.string.fun_exception_retry;
                break;
            default:
                text = R.string.fun_wallpaper_more;
                break;
        }
        footer.setText(text);
        holder.itemView.setOnClickListener(v -> {
            if (state == LoadState.NET_ERROR) {
                if (onRetry != null) {
                    onRetry.invoke();
                }
            } else if (state != LoadState.NO_DATA && state != LoadState.LOADING && onClick != null) {
                state = LoadState.LOADING;
                notifyItemChanged(list.size());
                onClick.invoke();
            }
        });
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public ItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.fun_wallpaper_image);
            title = itemView.findViewById(R.id.fun_wallpaper_title);
        }
    }
}
