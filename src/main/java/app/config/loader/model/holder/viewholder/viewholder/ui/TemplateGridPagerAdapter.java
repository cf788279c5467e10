package app.config.loader.model.holder.viewholder.viewholder.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.mmxjandroid.txcameracts.R;

import java.util.List;

import ads.feed.adapter.AdList;
import app.config.loader.model.holder.viewholder.viewholder.HomeGridColumns;
import app.config.loader.model.adapter.ads.grid.app.HomeGridAppAdapter;
import app.data.source.remote.model.bean.GridAppEntry;
import app.ads.camera.module.StringDecryptor;
import app.ui.immersive.BaseAdapter;
import app.ui.immersive.base.GridPagerDimens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class TemplateGridPagerAdapter extends PagerAdapter {
    public final boolean loop;
    public final List<AdList> items;
    public final int spanCount;
    public Function0<Unit> callback;




    /** The constructor with its defaults: a set bit 4 of {@code mask} leaves the callback out (the template home's tag pager). */
    public TemplateGridPagerAdapter(boolean loop, List<AdList> items, Function0<Unit> callback, int mask, Object marker) {
        this(loop, items, (mask & 4) != 0 ? null : callback);
    }

    public TemplateGridPagerAdapter(boolean loop, List<AdList> items, Function0<Unit> callback) {
        this.loop = loop;
        this.items = items;
        this.callback = callback;
        this.spanCount = HomeGridColumns.getColumns();
    }


    public final Function0<Unit> getCallback() {
        return callback;
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        Intrinsics.checkNotNullParameter(view, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(object, StringDecryptor.decrypt(""));
        return Intrinsics.areEqual(view, object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, StringDecryptor.decrypt(""));
        final AdList currentItem = items == null
                ? null
                : (AdList) CollectionsKt.getOrNull(items, position);
        if (currentItem == null) {
            Object obj = super.instantiateItem(container, position);
            Intrinsics.checkNotNullExpressionValue(obj, StringDecryptor.decrypt(""));
            return obj;
        }
        final View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.a1k, container, false);
        final RecyclerView recycler = itemView
                .findViewById(R.id.aca);
        final BaseAdapter<GridAppEntry> adapter = new HomeGridAppAdapter(
                loop,
                spanCount,
                getCallback()
        );
        List<GridAppEntry> listValue = currentItem.getData();
        adapter.setData(listValue != null ? listValue: CollectionsKt.emptyList());
        final Unit settings = Unit.INSTANCE;
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new GridLayoutManager(recycler.getContext(),spanCount, RecyclerView.VERTICAL,false));
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(outRect, StringDecryptor.decrypt(""));
                Intrinsics.checkNotNullParameter(view, StringDecryptor.decrypt(""));
                Intrinsics.checkNotNullParameter(parent, StringDecryptor.decrypt(""));
                Intrinsics.checkNotNullParameter(state, StringDecryptor.decrypt(""));
                setItemOffset(TemplateGridPagerAdapter.this, recycler.getContext(), outRect, parent.getChildAdapterPosition(view));
            }

        });
        container.addView(itemView);
        Intrinsics.checkNotNullExpressionValue(itemView, StringDecryptor.decrypt(""));
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Intrinsics.checkNotNullParameter(container, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(object, StringDecryptor.decrypt(""));
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    public static final void setItemOffset(TemplateGridPagerAdapter this$0, Context context, Rect outRect, int position){
        this$0.applyItemOffset(context, outRect, position);
    }

    public final void applyItemOffset(Context context, Rect outRect, int position) {
        // every row after the first gets a top gap
        if (position >= spanCount) {
            outRect.top = (int) GridPagerDimens.dpToPx(context, 14f);
        }
    }

}
