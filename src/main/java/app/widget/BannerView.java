/*
 * Shows a looping carousel of promotion entries and reports clicks, close taps and page exposures.
 * The constructor calls initView to inflate the layout, attach the page listener and set the loop
 * time. setData creates one PromotionBannerAdapter the first time it gets a non-empty list,
 * attaches it to the Banner once, and puts each new list into it. Click callbacks and tracking
 * through DeepLinkTracker, under the label "banner", happen only for items whose data is a
 * PromotionInfo.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.mmxjandroid.txcameracts.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;
import java.util.Objects;

import app.context.core.base.data.promotion.PromotionInfo;
import app.media.DensityUtil;
import app.banner.model.BannerInfoBean;
import app.ui.deeplink.tracking.DeepLinkTracker;
import app.ads.camera.module.AnimationDefaults;
import app.feature.common.banner.ad.widget.adapter.PromotionBannerAdapter;
import app.ui.common.widget.base.common.common.BaseFeedBannerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BannerView extends BaseFeedBannerView {
    /**
     * Set by initView from the inflated layout, and every use is null-checked, so without that
     * view the carousel stays inert.
     */
    public Banner<BannerInfoBean, PromotionBannerAdapter> banner;
    /**
     * Created on the first non-empty setData and reused afterwards, so its click and close
     * listeners are installed only once.
     */
    public PromotionBannerAdapter bannerAdapter;
    /**
     * Kept by reference, it lets a repeated call with the same list return early and decides
     * whether the first item's exposure is reported.
     */
    public List<BannerInfoBean> lastList;
    public int style = 1;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 4, null);
        initView();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<BannerInfoBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // The same instance as last time means nothing changed, so rebinding, the reset to
        // position 1 and the exposure are all skipped.
        if (lastList != null && lastList == list) return;
        PromotionBannerAdapter adapter = bannerAdapter;
        if (adapter == null) {
            adapter = new PromotionBannerAdapter(0, 1, null);
            adapter.setItemClickListener(new Function2<BannerInfoBean, Integer, Unit>() {
                @Override
                public Unit invoke(BannerInfoBean bannerInfoBean, Integer position) {
                    // Items whose data is not a PromotionInfo are ignored here, with no click
                    // callback and no tracking.
                    Object data = bannerInfoBean == null ? null : bannerInfoBean.getData();
                    PromotionInfo item = data instanceof PromotionInfo ? (PromotionInfo) data : null;
                    if (item != null) {
                        Function1<PromotionInfo, Unit> clickBannerView = getClickBannerView();
                        if (clickBannerView != null) {
                            clickBannerView.invoke(item);
                        }
                        // 埋点
                        DeepLinkTracker tcAdTracker = DeepLinkTracker.INSTANCE;
                        // The tracked position comes from the adapter's indexOf for the clicked
                        // item, not from the position argument, and is null when no adapter is
                        // set.
                        PromotionBannerAdapter bannerAdapter = BannerView.this.getBannerAdapter();
                        tcAdTracker.trackClick(item, bannerAdapter == null ? null : bannerAdapter.indexOf(bannerInfoBean),
                            "banner");
                    }
                    return Unit.INSTANCE;
                }
            });
            // Close taps are forwarded with the item and index unchanged, whatever the item's data
            // type.
            adapter.setAdCloseClickListener(new Function2<BannerInfoBean, Integer, Unit>() {
                @Override
                public Unit invoke(BannerInfoBean data, Integer index) {
                    Function2<BannerInfoBean, Integer, Unit> adCloseClick =
                            BannerView.this.getAdCloseClickListener();
                    if (adCloseClick != null) {
                        Unit unit = adCloseClick.invoke(data, index);
                    }
                    return Unit.INSTANCE;
                }
            });
            setBannerAdapter(adapter);
        }
        adapter.setDatas(list);
        adapter.notifyDataSetChanged();
        Banner<BannerInfoBean, PromotionBannerAdapter> banner = this.banner;
        if (banner != null) {
            // The adapter is handed to the Banner only once, and later calls rely on setDatas and
            // the full refresh above.
            if (banner.getAdapter() == null && banner != null) {
                banner.setAdapter(adapter);
            }
        }
        Banner<BannerInfoBean, PromotionBannerAdapter> banner1 = this.banner;
        if (banner1 != null) {
            // Each accepted list restarts the carousel at position 1.
            banner1.setCurrentItem(1);
        }

        // 初始曝光（不用逐个滑动也能产生曝光数据）
        if (!Objects.equals(lastList, list)) {
            Object data0 = list.get(0).getData();
            PromotionInfo appData0 = data0 instanceof PromotionInfo ? (PromotionInfo) data0 : null;
            if (appData0 != null) {
                DeepLinkTracker.INSTANCE.trackExposure(appData0, 0, "banner");
            }
        }
        lastList = list;
    }

    @Override
    public void startAutoPlay() {
        Banner<BannerInfoBean, PromotionBannerAdapter> banner = this.banner;
        if (banner != null) {
            banner.start();
        }
    }

    @Override
    public void stopAutoPlay() {
        Banner<BannerInfoBean, PromotionBannerAdapter> banner = this.banner;
        if (banner != null) {
            banner.stop();
        }
    }

    /**
     * Converts the loop period from seconds to milliseconds, so 3 seconds gives 3000.
     */
    private long getAutoPlayTimeInterval() {
        return 1000L * AnimationDefaults.getLoopSeconds();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.tc, this);
        banner = (Banner) findViewById(R.id.ds);
        OnPageChangeListener mBannerChangeListener = new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int index) {
                // 适配器为空或下标越界时直接返回
                PromotionBannerAdapter adapter = getBannerAdapter();
                // With no adapter the count is taken as 0, so every index returns here, and
                // otherwise only indices inside the adapter's data go on.
                if ((adapter == null ? 0 : adapter.getItemCount()) <= index) return;
                BannerInfoBean item = getBannerAdapter() == null ? null : getBannerAdapter().getData(index);
                Function3<Integer, PromotionInfo, Integer, Unit> onPageSelectedWithIndex = getOnPageSelectedWithIndex();
                // The callback always gets null for its PromotionInfo argument, and the item's
                // type is null when no item was found.
                if (onPageSelectedWithIndex != null)
                    onPageSelectedWithIndex.invoke(
                        index, null, item == null ? null : item.getType()
                    );
                // 产生曝光
                if (item != null) {
                    Object appData = item.getData();
                    PromotionInfo data = appData instanceof PromotionInfo ? (PromotionInfo) appData : null;
                    if (data != null) {
                        // Every selected page with PromotionInfo data reports an exposure, so
                        // coming back to a page reports it again.
                        DeepLinkTracker.INSTANCE.trackExposure(data, index, "banner");
                    }
                }
            }
        };
        if (banner != null) {
            banner.addOnPageChangeListener(mBannerChangeListener);
        }
        if (banner != null) {
            banner.setLoopTime(getAutoPlayTimeInterval());
        }
        // 设置横幅画廊效果
        if (style == 2) {
            if (banner != null) {
                banner.setBannerGalleryEffect(8, 8, 8, 1f);
            }
            if (banner != null) {
                banner.setBannerRound(DensityUtil.dpToPx(getContext(), 8.0F));
            }
        }
    }

    public final Banner<BannerInfoBean, PromotionBannerAdapter> getBanner() {
        return this.banner;
    }

    public final void setBanner(Banner<BannerInfoBean, PromotionBannerAdapter> adStyle) {
        this.banner = adStyle;
    }

    public final PromotionBannerAdapter getBannerAdapter() {
        return this.bannerAdapter;
    }

    public final void setBannerAdapter(PromotionBannerAdapter mainBannerAdapter) {
        this.bannerAdapter = mainBannerAdapter;
    }
}
