package app.core.common.lib.feature.ui.page;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.home.common.ui.presenter.HomeCardPresenter;
import app.ui.immersive.BaseAdapter;
import app.ui.loading.overlay.Attachment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A card's list: at most {@code maxCount} items in rows of {@code spanCount}; tells
 * {@code countListener} how many items it was given each time its data is set.
 */
public final class CardListAdapter extends BaseAdapter<Attachment> {
    public final HomeCardPresenter presenter;
    public final boolean showTitle;
    public final boolean clickable;
    public final FragmentManager fragmentManager;
    public final int maxCount;
    public final int spanCount;
    private final Function1<? super Integer, Unit> countListener;

    public CardListAdapter(HomeCardPresenter presenter, boolean showTitle, boolean clickable, FragmentManager fragmentManager,
                           int maxCount, int spanCount, Function1<? super Integer, Unit> countListener) {
        this.presenter = presenter;
        this.showTitle = showTitle;
        this.clickable = clickable;
        this.fragmentManager = fragmentManager;
        this.maxCount = maxCount;
        this.spanCount = spanCount;
        this.countListener = countListener;
    }

    @Override
    public void setData(List<? extends Attachment> data) {
        super.setData(data);
        countListener.invoke(data == null ? 0 : data.size());
    }

    @Override
    public void bindItem(BaseAdapter.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(getData(position)));
    }

    @Override
    public BaseAdapter.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new BaseAdapter.ViewHolder(new TextView(viewGroup.getContext()));
    }
}
