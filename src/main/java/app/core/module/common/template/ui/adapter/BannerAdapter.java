package app.core.module.common.template.ui.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.context.FeedTemplateCategory;
import app.banner.ui.promo.MaterialViewHolder;
import app.banner.ui.promo.ResourceViewHolder;
import app.core.module.common.listener.page.PageChangeListener;
import app.core.module.ui.LoadMoreAdapter;
import app.feed.model2.FeedBean;
import app.feed.ui.FeedMaterialCardView;
import app.material.model.MaterialBean;
import app.router.UriRouter;
import app.ui.immersive.BaseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter of the home template feed. A row's view type is its FeedBean's type: 1 a material card
 * (one column of the two-column grid), 3 a template category across the grid. A tap hands the
 * link of the row's page to the tag action and the row's position to the page action. The page
 * callback hears a paged head row's page changes.
 */
public final class BannerAdapter extends LoadMoreAdapter<FeedBean> {
    public static final int TYPE_MATERIAL = 1;
    public static final int TYPE_CLASSIFY = 3;

    public final PageChangeListener pageCallback;
    public Function1<? super String, Unit> tagAction;
    public Function1<? super Integer, Unit> pageAction;

    public BannerAdapter(PageChangeListener pageCallback) {
        super();
        this.pageCallback = pageCallback;
    }

    public final void setTagAction(Function1<? super String, Unit> action) {
        this.tagAction = action;
    }

    public final void setPageAction(Function1<? super Integer, Unit> action) {
        this.pageAction = action;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        if (type == Integer.MAX_VALUE) {
            return type;
        }
        FeedBean bean = getData(position);
        return bean == null ? TYPE_MATERIAL : bean.getType();
    }

    @Override
    public BaseAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == TYPE_CLASSIFY) {
            View view = getLayoutInflater(parent.getContext()).inflate(R.layout.start_feed_classify, parent, false);
            return new ResourceViewHolder(view, this::openLink, this::reportPosition);
        }
        FeedMaterialCardView cardView = new FeedMaterialCardView(parent.getContext());
        cardView.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cardView.setFromSource("template_feeds_page");
        cardView.setContainer("home_page");
        cardView.setPositionClickListener(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer position) {
                onMaterialClick(position);
                return Unit.INSTANCE;
            }
        });
        return new MaterialViewHolder(cardView);
    }

    @Override
    public void bindItem(BaseAdapter.ViewHolder holder, int position) {
        FeedBean bean = getData(position);
        if (bean == null) {
            return;
        }
        Object value = bean.getData();
        if (holder instanceof MaterialViewHolder && value instanceof MaterialBean) {
            ((MaterialViewHolder) holder).bind((MaterialBean) value, position);
        } else if (holder instanceof ResourceViewHolder && value instanceof FeedTemplateCategory) {
            ((ResourceViewHolder) holder).bindResource((FeedTemplateCategory) value);
        }
    }

    /** A material opens its template page (route template_detail). */
    public final void onMaterialClick(int position) {
        FeedBean bean = getData(position);
        Object value = bean == null ? null : bean.getData();
        if (value instanceof MaterialBean) {
            MaterialBean material = (MaterialBean) value;
            Uri uri = UriRouter.INSTANCE.createUri("template_detail").buildUpon()
                    .appendQueryParameter("key_select_position", String.valueOf(material.getId()))
                    .appendQueryParameter("key_title", material.getTitle())
                    .appendQueryParameter("key_cover", material.getPreviewUrl())
                    .build();
            openLink(uri.toString());
        }
        reportPosition(position);
    }

    private Unit openLink(String link) {
        Function1<? super String, Unit> action = tagAction;
        if (action != null) {
            action.invoke(link);
        }
        return Unit.INSTANCE;
    }

    private Unit reportPosition(Integer position) {
        Function1<? super Integer, Unit> action = pageAction;
        if (action != null) {
            action.invoke(position);
        }
        return Unit.INSTANCE;
    }
}
