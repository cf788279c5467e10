package app.ui.camera.sticker.material.tab.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.cutout.edit.ui.widget.ImageGrid;

import app.common.sticker.list.item.listener.OnStickerClickListener;
import app.ui.camera.sticker.material.data.remote.source.StickerItem;
import app.ui.camera.sticker.material.tab.pager.StickerListScreen;

/** One category page of the sticker store: a grid of its list's stickers; a tap picks one. */
public class StickerCategoryFragment extends Fragment {
    public int categoryId;
    public String title;
    public int group;
    public OnStickerClickListener callback;
    public StickerListScreen screen;
    public RecyclerView grid;

    public void setCallback(OnStickerClickListener callback) {
        this.callback = callback;
    }

    /** The page shows the list; on first, the list asks for its first page at once. */
    public void load(boolean first, StickerListScreen screen) {
        this.screen = screen;
        screen.onChanged = () -> {
            if (grid != null && grid.getAdapter() != null) {
                grid.getAdapter().notifyDataSetChanged();
            }
        };
        if (first) {
            screen.requestPage(0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        grid = ImageGrid.create(inflater.getContext(), 5, ViewGroup.LayoutParams.MATCH_PARENT, 160, new ImageGrid.Items() {
            @Override
            public int count() {
                return screen == null ? 0 : screen.stickers.size();
            }

            @Override
            public void onClick(int position) {
                StickerItem item = screen.stickers.get(position);
                if (callback != null) {
                    callback.onItemClick(item);
                }
                if (screen.listener != null) {
                    screen.listener.onSelect(screen.page, item.getId(), item);
                }
            }
        });
        return grid;
    }
}
