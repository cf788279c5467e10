/*
 * Shows a list that mixes native ad entries with favourite templates, and picks each item's view
 * type from its runtime class. getItemViewType maps an item to a type, createItemViewHolder
 * inflates the matching layout and sizes it from the configured item width, and bindItemViewHolder
 * hands the item to the holder of the matching kind. The column count, spacing and favourite-click
 * callback go only to template holders, while the delete listener goes only to ad holders.
 */
package app.banner.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import app.ui.immersive.BaseAdapter;
import app.camera.core.ui.ad.item.ListNativeAdItem;
import u91cu91cu923u941u932u94du91c.u921u94du94bu93e.u91cu923u91cu941u923u921u923u91c.u923u91cu93eu93e.u924u932u91c.u924u930u94d.AdContext;
import app.banner.ui.adapter.Template;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 收藏列表适配器，原生广告项与模板项使用不同布局
 */
public final class FavouriteListAdapter extends BaseAdapter<Object> {

    public final int itemSpacing;
    public final int itemWidth;
    public final int columnCount;
    /**
     * Passed to every ad holder, which registers it as the delete-click listener of its ad view.
     */
    public final AdContext deleteListener;
    /**
     * Handed unchanged, with column count and spacing, to every TemplateViewHolder created here.
     */
    public final Function1<Integer, Unit> onFavouriteClick;

    public FavouriteListAdapter(int numColumns, int itemMargin, int itemWidth, AdContext deleteListener,
                                Function1<? super Integer, Unit> onFavouriteClick) {
        // A null click callback fails here, but the other arguments are stored without checks.
        Intrinsics.checkNotNullParameter(onFavouriteClick, "mOnFavouriteClick");
        this.columnCount = numColumns;
        this.itemSpacing = itemMargin;
        this.itemWidth = itemWidth;
        this.deleteListener = deleteListener;
        this.onFavouriteClick = (Function1<Integer, Unit>) onFavouriteClick;
    }

    @Override
    public int getItemViewType(int position) {
        // Ad items get type 1, while templates and any other or null item fall through to type 0,
        // so they get template holders.
        Object item = getData(position);
        if (item instanceof ListNativeAdItem) {
            return 1;
        }
        if (item instanceof Template) {
            return 0;
        }
        return 0;
    }

    @Override
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewGroup.LayoutParams layoutParams;
        // Type 1 inflates the ad layout and forces only its width, so the height stays as the
        // layout defines it.
        if (viewType == 1) {
            View convertView = this.getLayoutInflater(parent.getContext())
                    .inflate(R.layout.w7, parent, false);
            ViewGroup.LayoutParams params = convertView.getLayoutParams();
            // The width is changed only when the inflated view already carries RecyclerView layout
            // params; otherwise the layout's own size is kept.
            if (params instanceof RecyclerView.LayoutParams) {
                layoutParams = (RecyclerView.LayoutParams) params;
            } else {
                layoutParams = null;
            }
            if (layoutParams != null) {
                layoutParams.width = itemWidth;
            }
            Intrinsics.checkNotNullExpressionValue(convertView, "view");
            return new NativeAdViewHolder(convertView, deleteListener);
        }
        View convertView = this.getLayoutInflater(parent.getContext())
                .inflate(R.layout.w6, parent, false);
        ViewGroup.LayoutParams params = convertView.getLayoutParams();
        if (params instanceof RecyclerView.LayoutParams) {
            layoutParams = (RecyclerView.LayoutParams) params;
        } else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            int width = itemWidth;
            layoutParams.width = width;
            // Keeps a fixed 285:380 aspect with integer division: itemWidth 300 gives 300*380/285
            // = 400, and 200 gives 266 after truncation.
            layoutParams.height = width * 380 / 285;
        }
        Intrinsics.checkNotNullExpressionValue(convertView, "view");

        return new TemplateViewHolder(convertView, columnCount, itemSpacing, onFavouriteClick);
    }

    @Override
    public void bindItemViewHolder(ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Object item = getData(position);
        // A null entry is skipped, so the recycled holder keeps showing what it last bound.
        if (item == null) {
            return;
        }
        // Each branch needs the holder and the item to be of the same kind. A mismatch, such as a
        // non-template item that got type 0, binds nothing.
        if (viewHolder instanceof NativeAdViewHolder && item instanceof ListNativeAdItem) {
            NativeAdViewHolder nativeHolder = (NativeAdViewHolder) viewHolder;
            ListNativeAdItem eventTracker = (ListNativeAdItem) item;
            nativeHolder.bind(eventTracker.getUnitId(), eventTracker.getAdData(), position);
        }
        if (viewHolder instanceof TemplateViewHolder && item instanceof Template) {
            TemplateViewHolder favouriteViewHolder = (TemplateViewHolder) viewHolder;
            Template favoriteMedia = (Template) item;
            favouriteViewHolder.bind(favoriteMedia, position);
        }
    }
}
