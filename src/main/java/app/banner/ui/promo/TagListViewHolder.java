/*
 * Shows one row of tags as a nested RecyclerView driven by its own TagAdapter, and makes that row
 * span the full width when it sits in a staggered grid. setTags hands the tag list to the inner
 * adapter. Clicking a tag opens it with the "template_feeds_page" source and logs an
 * "operation_entrance" event for that tag on the home page. It then reports this row's own adapter
 * position to the listener given at construction.
 */
package app.banner.ui.promo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.ui.immersive.BaseAdapter;
import app.main.core.ui.stats.HomeRowEventLogger;
import app.model.core.core.core.bean.TagBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TagListViewHolder extends BaseAdapter.ViewHolder {
    public final Function1<Integer, Unit> listener;
    public final RecyclerView recyclerView;
    public TagAdapter adapter;

    public TagListViewHolder(View v, Function1<? super Integer, Unit> listener2) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        this.listener = (Function1<Integer, Unit>) listener2;
        this.recyclerView = (RecyclerView) this.itemView.findViewById(R.id.amf);

        // The row gets full span only when its params belong to a staggered grid, so it takes the
        // whole grid width. Under other layout managers the params are left as they are.
        ViewGroup.LayoutParams lp = this.itemView.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams lp2 = lp instanceof StaggeredGridLayoutManager.LayoutParams ? (StaggeredGridLayoutManager.LayoutParams) lp : null;
        if (lp2 != null) {
            lp2.setFullSpan(true);
        }
        TagAdapter adapter = new TagAdapter();
        // Click on a tag: open it, report the entrance, then pass this row's position on.
        final class OnTagClick extends Lambda implements Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
                invoke((View) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(View v, int position) {
                Intrinsics.checkNotNullParameter(v, "v");
                BaseAdapter baseAdapter = TagListViewHolder.getAdapter(TagListViewHolder.this);
                if (baseAdapter != null) {
                    // A missing tag skips opening and logging, but the row listener below still
                    // runs.
                    TagBean data = (TagBean) baseAdapter.getData(position);
                    if (data != null) {
                        Context context = v.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "v.context");
                        data.open(context, "template_feeds_page");
                        // 129966 is the default-argument mask for the unset parameters
                        HomeRowEventLogger.logEventDetailed("operation_entrance",
                                null, null, null, data.getTag(), null, "tag", null, null, null, "home_page",
                                null, null, null, null, null, null, 129966, null);
                    }
                }
                // The listener receives this row's position in the outer list, not the position of
                // the clicked tag.
                Function1 itemListener = TagListViewHolder.getListener(TagListViewHolder.this);
                if (itemListener != null) {
                    itemListener.invoke(TagListViewHolder.this.getAdapterPosition());
                }
            }

            public OnTagClick() {
                super(2);
            }
        }
        // The click handler is set before the adapter is attached and stored. At click time it
        // reaches both the adapter and the listener through the static accessors.
        adapter.setOnItemClickListener(new OnTagClick());
        this.recyclerView.setAdapter(adapter);
        Unit unit = Unit.INSTANCE;
        this.adapter = adapter;
    }

    public static final TagAdapter getAdapter(TagListViewHolder holder) {
        return holder.adapter;
    }

    public static final Function1 getListener(TagListViewHolder holder) {
        return holder.listener;
    }

    /**
     * Call this after construction to fill the nested list; each call hands the whole list to the
     * inner adapter's setData.
     */
    public final void setTags(List<TagBean> tags) {
        Intrinsics.checkNotNullParameter(tags, "tags");
        BaseAdapter baseAdapter = this.adapter;
        if (baseAdapter != null) {
            baseAdapter.setData(tags);
        }
    }
}
