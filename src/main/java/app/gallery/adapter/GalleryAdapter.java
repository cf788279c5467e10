package app.gallery.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.feed.core.ui.presenter.TemplatePresenter;
import app.feed.model2.FeedBean;
import app.shared.core.support.data.template.entry.ui.TemplateItem;
import app.shared.core.support.model.item.ListItem;
import app.shared.core.ui.LoadStatus;
import app.ui.immersive.BaseAdapter;
import app.ui.immersive.DataAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The template list: its head row (type 4096, which shows how many feed items the last load
 * brought), then the templates, then the load-state footer. A template row reports when it is shown.
 */
public class GalleryAdapter extends DataAdapter<ListItem> {
    public static final int TYPE_HEAD = 4096;

    public final TemplatePresenter presenter;
    public final FragmentManager fragmentManager;
    public Function0<Unit> onDismiss;
    public Function1<? super Integer, Unit> onItemLoaded;
    public final List<FeedBean> feedItems = new ArrayList<>();
    public int feedCount;
    public LoadStatus status = LoadStatus.NONE;

    public GalleryAdapter(TemplatePresenter presenter, FragmentManager fragmentManager, Object extra) {
        this.presenter = presenter;
        this.fragmentManager = fragmentManager;
    }

    public void setOnDismiss(Function0<Unit> onDismiss) {
        this.onDismiss = onDismiss;
    }

    public void setOnItemLoaded(Function1<? super Integer, Unit> onItemLoaded) {
        this.onItemLoaded = onItemLoaded;
    }

    /** The template at a row, or null when the row holds none. */
    public TemplateItem getItem(int position) {
        ListItem item = getData(position);
        return item != null && item.getData() instanceof TemplateItem ? (TemplateItem) item.getData() : null;
    }

    public void insertItem(ListItem data, int position) {
        items.add(position, data);
        notifyItemInserted(position);
    }

    public void removeItem(ListItem data, int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /** The feed items of the last load, shown by the head row. */
    public void setState(List<FeedBean> list, int count) {
        feedItems.clear();
        if (list != null) feedItems.addAll(list);
        feedCount = count;
        if (!items.isEmpty()) notifyItemChanged(0);
    }

    public void setStatus(LoadStatus status) {
        this.status = status;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        ListItem item = getData(position);
        return type == Integer.MAX_VALUE || item == null ? type : item.getType();
    }

    @Override
    public BaseAdapter.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            TextView head = new TextView(parent.getContext());
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            head.setLayoutParams(params);
            return new BaseAdapter.ViewHolder(head);
        }
        ImageView cell = new ImageView(parent.getContext());
        cell.setAdjustViewBounds(true);
        return new BaseAdapter.ViewHolder(cell);
    }

    @Override
    public void onBindItemHolder(BaseAdapter.ViewHolder holder, int position) {
        if (holder.itemView instanceof TextView) {
            ((TextView) holder.itemView).setText(String.valueOf(feedCount));
            return;
        }
        ListItem item = getData(position);
        Object data = item == null ? null : item.getData();
        Object cover = data instanceof FeedBean ? ((FeedBean) data).getCover() : data instanceof TemplateItem ? ((TemplateItem) data).getName() : null;
        Glide.with(holder.itemView).load(cover).into((ImageView) holder.itemView);
        if (onItemLoaded != null) onItemLoaded.invoke(position);
    }
}
