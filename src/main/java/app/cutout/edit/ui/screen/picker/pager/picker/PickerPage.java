package app.cutout.edit.ui.screen.picker.pager.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.cutout.edit.ui.widget.ImageGrid;

import java.util.ArrayList;
import java.util.List;

import app.cutout.edit.ui.display.listener.gallery.model.PickerPicture;
import app.cutout.edit.ui.screen.picker.pager.PickerPageListener;

/** A page of the picture picker: a grid of its pictures; a tap picks one. Its pictures are loaded by the page. */
public abstract class PickerPage extends Fragment {
    public int pageType;
    public PickerPageListener pageListener;
    public final List<PickerPicture> items = new ArrayList<>();
    public RecyclerView grid;

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setPageListener(PickerPageListener listener) {
        this.pageListener = listener;
    }

    /** The page's pictures, read anew. */
    public abstract List<PickerPicture> load();

    public void refresh() {
        if (getContext() == null) {
            return;
        }
        items.clear();
        items.addAll(load());
        if (grid != null && grid.getAdapter() != null) {
            grid.getAdapter().notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        grid = ImageGrid.create(inflater.getContext(), 4, ViewGroup.LayoutParams.MATCH_PARENT, 200, new ImageGrid.Items() {
            @Override
            public int count() {
                return items.size();
            }

            @Override
            public void onClick(int position) {
                if (pageListener != null) {
                    pageListener.onStickerSelected(items.get(position));
                }
            }
        });
        refresh();
        return grid;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pageListener != null) {
            pageListener.onRelease();
        }
    }
}
