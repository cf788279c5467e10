package app.ui.core.common.cutout.photo.pager.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.ui.core.common.cutout.photo.pager.MaterialPageListener;
import app.ui.core.common.material.resource.data.item.CutoutMaterial;

/**
 * A page of the cutout material pager: a grid of the materials of its type (backgrounds, stickers,
 * album pictures); a tap picks one, and its listener hears it.
 */
public abstract class PageFragment extends Fragment {
    public int type;
    public MaterialPageListener listener;
    public final List<CutoutMaterial> items = new ArrayList<>();
    public RecyclerView list;
    public int errorCode;

    public void setType(int type) {
        this.type = type;
    }

    public void setListener(MaterialPageListener listener) {
        this.listener = listener;
    }

    public void setItems(List<CutoutMaterial> materials) {
        items.clear();
        items.addAll(materials);
        errorCode = 0;
        refresh();
    }

    /** Redraws the page. */
    public void refresh() {
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }

    /** The page's load failed with {@code error}; the list asks its listener again on the next refresh. */
    public void onError(int error, String data) {
        errorCode = error;
        if (listener != null) {
            listener.onStickerRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView view = new ImageView(parent.getContext());
                int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
                view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                CutoutMaterial item = items.get(position);
                ImageView view = (ImageView) holder.itemView;
                if (item.thumb != null) {
                    Glide.with(view).load(item.thumb).into(view);
                } else {
                    Glide.with(view).clear(view);
                    view.setImageDrawable(null);
                }
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onStickerSelected(item);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        return list;
    }
}
