/*
 * Feeds banner items to a carousel from the youth banner library, choosing between a native ad
 * holder and a regular banner holder for each item. getItemViewType picks view type 1 or 2 from
 * the item's type, and onCreateHolder inflates the holder for that view type. The layout also
 * depends on the constructor's type value, where 2 gives one pair of layouts and any other value
 * the other pair. onBindView then binds by the runtime class of the item's data. Clicks and
 * ad-close removals reach the caller only through the two optional listeners.
 */
package app.banner.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mmxjandroid.txcameracts.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import ad.interstitial.NativeAdBinder;
import app.banner.model.BannerInfoBean;
import app.core.base.data.model.banner.HomeBannerEntry;
import app.widget.HomeBannerItemView;
import app.widget.NativeBannerAdView;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BannerCarouselAdapter extends BannerAdapter<BannerInfoBean, BannerItemViewHolder> {
    /**
     * Called after a closed native ad's item has been taken out of mDatas, with that item and the
     * index it had before removal.
     */
    public Function2<? super BannerInfoBean, ? super Integer, Unit> removeListener;
    /**
     * Receives the tapped item and the position that onBindView was given for it.
     */
    public Function2<? super BannerInfoBean, ? super Integer, Unit> clickListener;
    public final int type;

    public BannerCarouselAdapter(int type) {
        // The carousel starts with an empty list, and items come later through the base class.
        super(CollectionsKt.emptyList());
        this.type = type;
    }

    /**
     * Invoked from the click lambda set in onBindView, and does nothing while no click listener is
     * set.
     */
    public static final void handleItemClick(BannerCarouselAdapter adapter, BannerInfoBean item, int position, View view) {
        Function2<BannerInfoBean, Integer, Unit> listener = adapter.getClickListener();
        if (listener != null) {
            listener.invoke(item, position);
        }
    }

    /**
     * Runs through View.post, so the close handler and the ad binding happen on a later pass of
     * the UI thread, not inside onBindView.
     */
    public static final void bindNativeAd(NativeBannerViewHolder holder, BannerInfoBean item,
            BannerCarouselAdapter adapter, int position) {
        // Closing the ad removes its banner item and reports the removal
        holder.getAdView().setOnCloseAd(() -> {
            List list = datasOf(adapter);
            // The index is read before removal because afterwards the item is no longer in the
            // list and indexOfItem would return -1.
            int index = adapter.indexOfItem(item);
            if (list != null) {
                list.remove(item);
            }
            adapter.notifyItemRemoved(index);
            Function2<BannerInfoBean, Integer, Unit> listener = adapter.getRemoveListener();
            Unit result;
            if (listener == null) {
                result = null;
            } else {
                listener.invoke(item, index);
                result = Unit.INSTANCE;
            }
            return result;
        });
        // onBindView posts this only when the item's data is a NativeAdBinder, so the cast matches
        // the data it checked.
        holder.getAdView().bindAd((NativeAdBinder) item.getData(), 0);
    }

    /**
     * Gives the static helpers access to the base class's protected item list.
     */
    public static final List datasOf(BannerCarouselAdapter adapter) {
        return adapter.mDatas;
    }

    // Items of type 16 use the native ad layout (1), all others the regular banner layout (2)
    @Override
    public int getItemViewType(int position) {
        List<BannerInfoBean> datas = this.mDatas;
        Integer itemType = null;
        if (datas != null) {
            // getRealPosition maps the adapter position to an index in mDatas, and getOrNull
            // returns null for an index out of range, which falls through to view type 2.
            BannerInfoBean item = CollectionsKt.getOrNull(datas, getRealPosition(position));
            if (item != null) {
                itemType = item.getType();
            }
        }
        // For example, an item of type 16 gives 1, while a null list, a missing item, a null type
        // or type 3 all give 2.
        return itemType == null || itemType.intValue() != 16 ? 2 : 1;
    }

    public final int getType() {
        return type;
    }

    public final void setClickListener(Function2<? super BannerInfoBean, ? super Integer, Unit> listener) {
        clickListener = listener;
    }

    @Override
    public BannerItemViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        BannerItemViewHolder holder;
        if (viewType == 1) {
            // View type 1 gets the native ad holder, and the constructor's type chooses which of
            // the two native layouts it uses.
            View view = BannerUtils.getView(parent, type == 2 ? R.layout.t_ : R.layout.t8);
            holder = new NativeBannerViewHolder(view);
        } else {
            // Every view type other than 1, including 2, gets the regular banner holder.
            View view = BannerUtils.getView(parent, type == 2 ? R.layout.ta : R.layout.t9);
            holder = new HomeBannerViewHolder(view);
        }
        return holder;
    }

    public final int indexOfItem(BannerInfoBean info) {
        List<BannerInfoBean> datas = this.mDatas;
        // Returns -1 for a null list or an absent item, and otherwise the first element equal to
        // the item under equals.
        return datas != null && datas.contains(info) ? this.mDatas.indexOf(info) : -1;
    }

    public final Function2<BannerInfoBean, Integer, Unit> getRemoveListener() {
        return (Function2<BannerInfoBean, Integer, Unit>) removeListener;
    }

    public final void setRemoveListener(Function2<? super BannerInfoBean, ? super Integer, Unit> listener) {
        removeListener = listener;
    }

    public final Function2<BannerInfoBean, Integer, Unit> getClickListener() {
        return (Function2<BannerInfoBean, Integer, Unit>) clickListener;
    }

    @Override
    public void onBindView(BannerItemViewHolder holder, BannerInfoBean data, int position, int size) {
        HomeBannerViewHolder homeHolder = null;
        NativeBannerViewHolder nativeHolder = null;
        Object content;
        // With null data neither branch matches, so the holder is left as it was.
        if (data == null) {
            content = null;
        } else {
            content = data.getData();
        }
        // Binding needs both the data class and the holder class to agree; when they disagree,
        // nothing is bound.
        if (content instanceof HomeBannerEntry) {
            if (holder instanceof HomeBannerViewHolder) {
                homeHolder = (HomeBannerViewHolder) holder;
            }
            if (homeHolder != null) {
                HomeBannerItemView itemView = homeHolder.getHomeBannerView();
                if (itemView != null) {
                    itemView.bindData((HomeBannerEntry) data.getData());
                    // The listener is replaced on every bind so that it carries the current item
                    // and position, not those of an earlier bind.
                    itemView.setOnClickListener(v -> handleItemClick(this, data, position, v));
                }
            }
        } else if (content instanceof NativeAdBinder) {
            if (holder instanceof NativeBannerViewHolder) {
                nativeHolder = (NativeBannerViewHolder) holder;
            }
            if (nativeHolder != null) {
                FrameLayout layout = nativeHolder.getAdView();
                if (layout != null) {
                    NativeBannerViewHolder boundHolder = nativeHolder;
                    // The holder is copied into a local that is not reassigned so that the posted
                    // lambda can capture it.
                    layout.post(() -> bindNativeAd(boundHolder, data, this, position));
                }
                View imageView = nativeHolder.getAdImage();
                if (imageView != null) {
                    // The native layout's image view is always hidden once an ad is bound into the
                    // container.
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }

    public BannerCarouselAdapter(int type, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask set means the caller left type out, so it defaults to 1, and otherwise the
        // given type is kept.
        this((mask & 1) != 0 ? 1 : type);
    }

    public BannerCarouselAdapter() {
        // With mask 1 this resolves to type 1, which uses the non-type-2 layouts.
        this(0, 1, null);
    }
}
