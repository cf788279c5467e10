package app.cutout.edit.ui.store.page;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cutout.edit.ui.store.data.remote.sticker.StickerPanelEntry;
import app.cutout.edit.ui.store.data.remote.sticker.StickerItem;
import app.cutout.edit.ui.store.listener.StickerCallListener;

/**
 * One tab of the sticker panel: a grid of its stickers, page by page; a tap applies a downloaded
 * sticker or downloads it. Its state (loading, no network, error, empty, data) and progress are
 * set by the panel.
 */
public class TabFragment extends Fragment {
    public static final int STATE_LOADING = 0;
    public static final int STATE_DATA = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_NO_NETWORK = 4;

    public int tabId;
    public String title;
    public boolean lazy;
    public int itemWidth;
    public int itemHeight;
    public StickerCallListener listener;
    public String pageName;
    public boolean selectable;
    public boolean downloadable;
    public int state = STATE_LOADING;
    public int page;
    public boolean empty;
    public final List<StickerPanelEntry> items = new ArrayList<>();
    public final Map<String, Integer> progress = new HashMap<>();
    public RecyclerView grid;

    /** For the system, which makes the tab again after a configuration change: its tab comes from its arguments. */
    public TabFragment() {
    }

    public TabFragment(int tabId, String title, boolean lazy) {
        this.tabId = tabId;
        this.title = title;
        this.lazy = lazy;
        Bundle args = new Bundle();
        args.putInt("tabId", tabId);
        args.putString("title", title);
        args.putBoolean("lazy", lazy);
        setArguments(args);
    }

    public void setItemSize(int width, int height) {
        itemWidth = width;
        itemHeight = height;
    }

    public void setListener(StickerCallListener listener) {
        this.listener = listener;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public void setState(int state) {
        this.state = state;
        changed();
    }

    /** A page of the tab's stickers (the first replaces them). */
    public void setItems(List<StickerPanelEntry> page, boolean empty) {
        if (this.page == 0) {
            items.clear();
        }
        items.addAll(page);
        this.empty = empty;
        state = items.isEmpty() ? STATE_EMPTY : STATE_DATA;
        changed();
    }

    public void setProgress(String id, int value) {
        progress.put(id, value);
        changed();
    }

    /** A download ended: its sticker is downloaded (with the file) or not. */
    public void setDownloaded(String id, String path) {
        progress.remove(id);
        for (StickerPanelEntry item : items) {
            if (item instanceof StickerItem && id.equals(((StickerItem) item).getStickerId()) && path != null) {
                ((StickerItem) item).setDownloaded(true);
                ((StickerItem) item).setLocalPath(path);
            }
        }
        changed();
    }

    private void changed() {
        if (grid != null && grid.getAdapter() != null) {
            grid.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            tabId = args.getInt("tabId");
            title = args.getString("title");
            lazy = args.getBoolean("lazy");
        }
        if (listener != null) {
            listener.onLoadPage(tabId, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        grid = ImageGrid.create(inflater.getContext(), 5, Math.max(itemWidth, 1), Math.max(itemHeight, 1), new ImageGrid.Items() {
            @Override
            public int count() {
                return items.size();
            }

            @Override
            public void onClick(int position) {
                StickerPanelEntry item = items.get(position);
                if (listener == null || !(item instanceof StickerItem)) {
                    return;
                }
                StickerItem sticker = (StickerItem) item;
                if (sticker.downloaded || !downloadable) {
                    listener.onApply(tabId, title, sticker);
                } else {
                    listener.onDownload(tabId, title, sticker);
                }
            }
        });
        return grid;
    }
}
