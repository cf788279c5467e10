package app.ads.camera.module.home.feed.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.ads.camera.module.context.FeedTemplateCategory;
import app.ads.camera.module.listener.click.OnPositionClickListener;
import app.banner.ui.promo.MaterialViewHolder;
import app.banner.ui.promo.ResourceViewHolder;
import app.core.module.ui.LoadMoreAdapter;
import app.feed.model2.FeedBean;
import app.feed.ui.FeedMaterialCardView;
import app.material.model.MaterialBean;
import app.ui.immersive.BaseAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The camera home's feed list: material cards and category rows (feed types 1 and 3), a footer
 * showing the load state that asks for the next page when reached. A tapped row hands its
 * position to the listener, a category row's link to {@link #setOnItemClick}.
 */
public final class HomeFeedAdapter extends LoadMoreAdapter<FeedBean> {
    public static final int TYPE_CLASSIFY = 3;

    public final OnPositionClickListener positionClickListener;
    public Function1<? super String, Unit> onItemClick;
    /** The completely visible rows, -1 when the list moves. */
    public int firstVisible = -1;
    public int lastVisible = -1;

    public HomeFeedAdapter(OnPositionClickListener positionClickListener) {
        super();
        this.positionClickListener = positionClickListener;
    }

    /** Called when the footer's "try again" is tapped after a failed page. */
    public final void setOnLoadStart(Function0<Unit> action) {
        setOnRetry(action);
    }

    public final void setOnItemClick(Function1<? super String, Unit> action) {
        this.onItemClick = action;
    }

    /** Shows the feed so far; the footer asks for more only while more pages follow. */
    public final void setData(List<FeedBean> list, boolean hasMore) {
        setItems(list, false);
        setLoadMoreEnabled(hasMore);
    }

    public final void scrollTo(int first, int last) {
        firstVisible = first;
        lastVisible = last;
    }

    /** The page went away: no row counts as visible. */
    public final void onStop() {
        scrollTo(-1, -1);
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        if (type == Integer.MAX_VALUE) {
            return type;
        }
        FeedBean bean = getData(position);
        return bean == null ? 1 : bean.getType();
    }

    @Override
    public BaseAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CLASSIFY) {
            View view = getLayoutInflater(parent.getContext()).inflate(R.layout.start_feed_classify, parent, false);
            return new ResourceViewHolder(view, this::openLink, this::clickPosition);
        }
        FeedMaterialCardView cardView = new FeedMaterialCardView(parent.getContext());
        cardView.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cardView.setFromSource("template_feeds_page");
        cardView.setContainer("home_page");
        cardView.setPositionClickListener(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer position) {
                return clickPosition(position);
            }
        });
        return new MaterialViewHolder(cardView);
    }

    @Override
    public void bindItem(BaseAdapter.ViewHolder holder, int position) {
        FeedBean bean = getData(position);
        Object value = bean == null ? null : bean.getData();
        if (holder instanceof MaterialViewHolder && value instanceof MaterialBean) {
            ((MaterialViewHolder) holder).bind((MaterialBean) value, position);
        } else if (holder instanceof ResourceViewHolder && value instanceof FeedTemplateCategory) {
            ((ResourceViewHolder) holder).bindResource((FeedTemplateCategory) value);
        }
    }

    private Unit openLink(String link) {
        Function1<? super String, Unit> action = onItemClick;
        if (action != null) {
            action.invoke(link);
        }
        return Unit.INSTANCE;
    }

    private Unit clickPosition(Integer position) {
        if (positionClickListener != null && position != null) {
            positionClickListener.onPositionClick(position);
        }
        return Unit.INSTANCE;
    }
}
