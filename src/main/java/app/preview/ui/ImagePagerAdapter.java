/*
 * A ViewPager adapter that shows one page per item from a FilterPagerSource. Each page gets an
 * inflated view wrapped in a MediaItemViewHolder, bound to its FilterItem, its position and two
 * optional position callbacks. Holders are kept in a map keyed by position: instantiateItem adds
 * an entry and destroyItem removes it. As a result, updateFilter can only reach pages the pager
 * currently holds.
 */
package app.preview.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.mmxjandroid.txcameracts.R;

import java.util.HashMap;

import app.filter.cache.FilterItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePagerAdapter extends PagerAdapter {
    public final FilterPagerSource decoder;
    /**
     * Holds live holders by page position; a position has an entry only between its
     * instantiateItem and destroyItem calls.
     */
    public final HashMap<Integer, MediaItemViewHolder> holders;
    /**
     * Read when a page is bound, so setting a new callback later leaves pages that are already
     * bound with the old reference.
     */
    public Function1<? super Integer, Unit> firstCallback;
    public Function1<? super Integer, Unit> secondCallback;
    
    public ImagePagerAdapter(FilterPagerSource decoder) {
        super();
        this.decoder = decoder;
        holders = new HashMap<>();
    }
    
    public final Function1<Integer, Unit> getFirstCallback() {
        return (Function1<Integer, Unit>) firstCallback;
    }
    
    public final void setFirstCallback(Function1<? super Integer, Unit> p0) {
        firstCallback = p0;
    }
    
    public final Function1<Integer, Unit> getSecondCallback() {
        return (Function1<Integer, Unit>) secondCallback;
    }
    
    public final void setSecondCallback(Function1<? super Integer, Unit> p0) {
        secondCallback = p0;
    }
    
    public final void updateFilter(int position, FilterItem filter, boolean onlyPreview) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        // A position with no live page is ignored. For example, updating position 5 while only
        // pages 3 and 4 exist does nothing.
        if (!holders.containsKey(position)) {
            return;
        }
        MediaItemViewHolder holder = holders.get(position);
        if (holder != null) {
            holder.updateFilter(filter, onlyPreview);
        }
    }
    
    @Override
    public int getCount() {
        // A null source makes the pager empty.
        return decoder == null ? 0 : decoder.getItemCount();
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // The page key is the inflated view itself, so the view returned by instantiateItem
        // matches its own object.
        return Intrinsics.areEqual(view, object);
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        FilterItem filter;
        if (decoder == null) {
            filter = null;
        } else {
            filter = decoder.getItem(position);
        }
        // Without an item for this position the container is handed back as the page object
        if (filter == null) {
            return container;
        }
        // Inflated without attaching, because the view is added to the container explicitly below.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.rs, container, false);
        MediaItemViewHolder holder = new MediaItemViewHolder(view);
        holder.bind(filter, position, getFirstCallback(), getSecondCallback());
        holders.put(position, holder);
        container.addView(view);
        return view;
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // Dropping the holder stops updateFilter from reaching a page the pager has discarded.
        holders.remove(position);
        View view;
        if (object instanceof View) {
            view = (View) object;
        } else {
            view = null;
        }
        if (view != null) {
            container.removeView(view);
        }
    }
}
