package app.config.loader.model.internal.DownloadTask.DownloadTask.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mmxjandroid.txcameracts.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import app.config.loader.model.internal.DownloadTask.DownloadTask.AbstractBannerView;
import app.context.core.base.data.promotion.PromotionInfo;
import app.feature.common.banner.ad.widget.adapter.PromotionBannerAdapter;
import app.ads.camera.module.StringDecoder;
import app.config4.FlagConfig;
import app.ui.deeplink.tracking.DeepLinkTracker;
import app.banner.model.BannerInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BannerCarouselView extends AbstractBannerView {

    public final int type;

    public Banner<BannerInfoBean, PromotionBannerAdapter> banner;
    public PromotionBannerAdapter bannerAdapter;
    public int position;
    public List<BannerInfoBean> datas;

    public BannerCarouselView(Context context, int i) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("AgVXIQgZHg=="));
        this.type = i;
        // -1 means no ad has been closed since the last data update.
        this.position = -1;
        // The type must be assigned before initView, which reads it to choose the gallery layout.
        initView();
    }

    // Default-argument constructor: when bit 2 of the mask is set the type defaults to 1.
    public BannerCarouselView(Context context, int i, int i2, DefaultConstructorMarker constructorMarker) {
        this(context, (i2 & 2) != 0 ? 1 : i);
    }


    private final long getAutoPlayTimeInterval() {
        return FlagConfig.getRetryCount() * ((long) 1000);
    }

    public final Banner<BannerInfoBean, PromotionBannerAdapter> getBanner() {
        return this.banner;
    }

    public final PromotionBannerAdapter getBannerAdapter() {
        return this.bannerAdapter;
    }

    public final int getType() {
        return this.type;
    }

    public static final void setPosition(BannerCarouselView downloadTask, int i) {
        downloadTask.position = i;
    }

    public final void setBanner(Banner<BannerInfoBean, PromotionBannerAdapter> banner) {
        this.banner = banner;
    }

    public final void setBannerAdapter(PromotionBannerAdapter adStyle) {
        this.bannerAdapter = adStyle;
    }


    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.tc, this);
        this.banner = (Banner) findViewById(R.id.ds);
        OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                BannerInfoBean bannerInfoBean;
                PromotionBannerAdapter bannerAdapter = getBannerAdapter();
                // A selected page at or past the adapter's item count (or any page when there is
                // no adapter) is ignored, so getData is never called out of range.
                if (((bannerAdapter == null ? 0 : bannerAdapter.getItemCount()) <= position)) {
                    return;
                }
                PromotionBannerAdapter bannerAdapter2 = getBannerAdapter();
                PromotionInfo appContext = null;
                if (bannerAdapter2 == null) {
                    bannerInfoBean = null;
                } else {
                    bannerInfoBean = (BannerInfoBean) bannerAdapter2.getData(position);
                }
                Function3<Integer, PromotionInfo, Integer, Unit> onPageSelectedWithIndex = getOnPageSelectedWithIndex();
                if (onPageSelectedWithIndex != null) {
                    // The callback receives the position with a null second argument and 0,
                    // whether or not the item carries an PromotionInfo.
                    onPageSelectedWithIndex.invoke(position, null, 0);
                }
                if (bannerInfoBean != null) {
                    Object appContext2 = bannerInfoBean.getAppContext();
                    // Only items whose PromotionInfo object is really an PromotionInfo are tracked;
                    // other payloads are skipped silently.
                    if (appContext2 instanceof PromotionInfo) {
                        appContext = (PromotionInfo) appContext2;
                    }
                    if (appContext != null) {
                        DeepLinkTracker.Companion.trackPageSelected(appContext, position, StringDecoder.decode("AwtXOwgT"));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        };
        Banner<BannerInfoBean, PromotionBannerAdapter> banner = this.banner;
        if (banner != null) {
            banner.addOnPageChangeListener(onPageChangeListener);
            // Loop time is the retry count in seconds converted to milliseconds, e.g. 5 gives 5000
            // ms.
            banner.setLoopTime(getAutoPlayTimeInterval());
            // Type 2 gets the gallery layout with neighbouring pages visible, and its size ratio
            // is only set when the banner sits in a ConstraintLayout.
            if (getType() == 2) {
                banner.setBannerGalleryEffect(8, 8, 8, 1.0f);
                ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
                ConstraintLayout.LayoutParams layoutParams2 = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
                if (layoutParams2 != null) {
                    layoutParams2.dimensionRatio = StringDecoder.decode("UlgBb1xVUg==");
                }
            }
        }
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void setData(List<BannerInfoBean> list) {
        // Null or empty input leaves the current data and adapter untouched.
        if ((list == null || list.isEmpty())) {
            return;
        }
        // The reference check below uses this snapshot of the previously shown list, taken before
        // datas is overwritten at the end.
        final List<BannerInfoBean> list2 = this.datas;
        // Same list already shown and no ad was closed since: nothing to refresh.
        if (list2 != null && list2 == list && this.position == -1) {
            return;
        }
        // Clearing the closed-ad marker here means the next call with the same list is skipped
        // again until another ad is closed.
        this.position = -1;
        PromotionBannerAdapter adStyle = this.bannerAdapter;
        // Adapter and its two listeners are built only on the first non-empty list; later calls
        // reuse them and only swap the data.
        if (adStyle == null) {
            adStyle = new PromotionBannerAdapter(this.type);
            final class BindListener extends Lambda implements Function2 {
                @Override
                public Object invoke(Object bannerInfoBean, Object num) {
                    bind((BannerInfoBean) bannerInfoBean, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }

                public final void bind(BannerInfoBean bannerInfoBean, int i) {
                    PromotionInfo appContext = null;
                    Object appContext2 = bannerInfoBean == null ? null : bannerInfoBean.getAppContext();
                    if (appContext2 instanceof PromotionInfo) {
                        appContext = (PromotionInfo) appContext2;
                    }
                    if (appContext != null) {
                        Function1<PromotionInfo, Unit> clickBannerView = BannerCarouselView.this.getClickBannerView();
                        if (clickBannerView != null) {
                            clickBannerView.invoke(appContext);
                        }
                        DeepLinkTracker companion = DeepLinkTracker.Companion;
                        PromotionBannerAdapter bannerAdapter = BannerCarouselView.this.getBannerAdapter();
                        // The reported index is looked up from the adapter at click time rather
                        // than taken from the bound index i; it is null when no adapter exists.
                        companion.trackItemClick(appContext, bannerAdapter == null ? null : Integer.valueOf(bannerAdapter.getItemPosition(bannerInfoBean)), StringDecoder.decode("AwtXOwgT"));
                    }
                }

                public BindListener() {
                    super(2);
                }
            }
            // The click listener is built with arity 2, matching the (item, index) pair the
            // adapter passes.
            adStyle.setBindListener(new BindListener());
            final class AdCloseListener extends Lambda implements Function2 {
                @Override
                public Object invoke(Object bannerInfoBean, Object num) {
                    handle((BannerInfoBean) bannerInfoBean, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }

                public final void handle(BannerInfoBean bannerInfoBean, int i) {
                    // Recording the closed index makes position differ from -1, so the next
                    // setData with the same list refreshes instead of returning early.
                    setPosition(BannerCarouselView.this, i);
                    Function2<BannerInfoBean, Integer, Unit> adCloseClickListener = BannerCarouselView.this.getAdCloseClickListener();
                    if (adCloseClickListener != null) {
                        Unit invoke = adCloseClickListener.invoke(bannerInfoBean, Integer.valueOf(i));
                    }
                }

                public AdCloseListener() {
                    super(2);
                }
            }
            adStyle.setAdCloseListener(new AdCloseListener());
            setBannerAdapter(adStyle);
        }
        adStyle.setDatas(list);
        adStyle.notifyDataSetChanged();
        Banner<BannerInfoBean, PromotionBannerAdapter> banner = this.banner;
        // The adapter is attached to the banner only once; later calls rely on
        // notifyDataSetChanged above to refresh it.
        if ((banner == null ? null : banner.getAdapter()) == null) {
            Banner<BannerInfoBean, PromotionBannerAdapter> banner2 = this.banner;
            if (banner2 != null) {
                banner2.setAdapter(adStyle);
            }
        }
        advanceCurrentItem(list);
        // Tracks the first item as selected only when the new list is not equal to the previous
        // one, so re-delivering equal data does not log a selection again.
        if (!Intrinsics.areEqual(this.datas, list)) {
            // Safe to index 0 because empty and null lists returned at the top.
            Object appContext = list.get(0).getAppContext();
            PromotionInfo appContext2 = appContext instanceof PromotionInfo ? (PromotionInfo) appContext : null;
            if (appContext2 != null) {
                DeepLinkTracker.Companion.trackPageSelected(appContext2, 0, StringDecoder.decode("AwtXOwgT"));
            }
        }
        // Stored last so the comparisons above still see the previous list.
        this.datas = list;
    }

    @Override
    public void startBanner() {
        Banner<BannerInfoBean, PromotionBannerAdapter> banner = this.banner;
        if (banner != null) {
            banner.start();
        }
    }

    @Override
    public void stopBanner() {
        Banner<BannerInfoBean, PromotionBannerAdapter> banner = this.banner;
        if (banner != null) {
            banner.stop();
        }
    }

    public final void advanceCurrentItem(List<BannerInfoBean> list) {
        int i;
        Banner<BannerInfoBean, PromotionBannerAdapter> banner = this.banner;
        int currentItem = banner == null ? 0 : banner.getCurrentItem();
        // When there is no banner, currentItem is 0, so a non-empty list moves to item 1. Because
        // the bound is size rather than size - 1, the last index can still advance to size; the
        // wrap to 0 happens only from size upward.
        if (currentItem < (list == null ? -1 : list.size())) {
            i = currentItem + 1;
        } else {
            i = 0;
        }
        Banner<BannerInfoBean, PromotionBannerAdapter> banner2 = this.banner;
        if (banner2 != null) {
            banner2.setCurrentItem(i);
        }
    }
}
