/*
 * Places native ad items into a RecyclerView feed and tracks which slots they took. There are two
 * ad sources: a placement ad (placeId/unitName) and an interval ad (adType/eventName). The
 * placement ad is requested through AdInstance in loadAd and handed to fillAd, which calls back
 * onAdShown or onAdInserted. The interval ad is taken from NativeAdCache by requestAd and placed
 * by insertAd. Slots come from the layout manager's visible range, the adapter count minus
 * positionOffset, and config intervals scaled by span count. adPosition and shownPositions carry
 * the last slot and every used slot between calls, and the FLOW-mode scroll listener drives later
 * insertions whenever scrolling stops.
 */
package ad.flow.nativead;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bolts.Task;

import java.util.ArrayList;
import java.util.List;

import app.ad.util.AdPlacementUtils;
import app.ad.util.PickAdConfig;
import ad.flow.nativead.sdk.core.crypto.AdCache;
import ad.flow.nativead.sdk.core.bean.AdItem;
import app.ads.camera.module.bridge.EventTrackerKt;

import ads.inland.mediation.request.AdContent;
import ads.inland.mediation.request.AdDismissListener;
import app.library.model.Book;
import app.ads.util.AdInfo;
import ad.interstitial.AdConfigWrapper;
import ad.interstitial.AdInstance;
import ad.interstitial.NativeAdBinder;
import ads.inland.mediation.media.AdMediaSpec;

/**
 * 原生广告控制器
 */
public class NativeAdController {

    /**
     * 显示模式
     */
    public enum DisplayMode {
        // 流
        FLOW,
        // 画廊展示
        GALLERY,
        ;
    }

    /**
     * Both callbacks are posted to the UI thread by notifyAdShown/notifyAdInserted. fillAd uses
     * onAdShown when a placeholder is enabled or a binder already exists, and onAdInserted
     * otherwise; interval ads placed by insertAd always arrive through onAdInserted.
     */
    public interface AdPositionListener {

        /**
         * 广告展示回调
         */
        void onAdShown(int position, AdItem adItem);

        /**
         * 需要在列表中插入广告条目时回调
         */
        void onAdInserted(int position, AdItem adItem,  boolean shown);
    }

    /**
     * destroy sets this to null, and isContextInvalid treats a null context as invalid, so most
     * methods become no-ops after destroy.
     */
    public Context context;

    /**
     * 信息流广告的类型ID
     */
    public int adType;

    /**
     * 广告位ID
     */
    public int placeId;

    /**
     * 上次展示的广告位的坐标
     */
    public int adPosition;

    /**
     * 上次空闲时检测广告的时间
     */
    public long lastRefreshTime;

    /**
     * RecyclerView中数据开始的位置
     */
    public int dataStartPosition = -1;

    /**
     * 容器实例
     */
    public ViewGroup container;

    /**
     * RecyclerView滚动空闲标志位
     */
    public boolean isIdle = true;

    /**
     * 最近一次填充的广告Binder
     */
    public NativeAdBinder nativeAdBinder;

    /**
     * 回调到调用方
     */
    public AdPositionListener listener;

    /**
     * 上次填充广告的时间
     */
    public long lastShowTime;

    /**
     * 已经展示过的广告位坐标
     */
    public List<Integer> shownPositions;

    /**
     * 从适配器条目总数中扣除的数量
     */
    public int positionOffset;

    /**
     * 是否还需要添加RecyclerView滚动监听,只在第一次加载广告时添加
     */
    public boolean needsScrollListener = true;

    /**
     * 数据开始位置未设置,等设置后再加载广告
     */
    public boolean pendingPosition = false;

    /**
     * 该广告位的广告已展示,不再自动刷新
     */
    public boolean adShown;

    /**
     * 为true时按单列计算跨距
     */
    public boolean paused = false;

    /**
     * 流模式,默认流模式
     */
    public DisplayMode displayMode = DisplayMode.FLOW;

    /**
     * eventName对应的key
     */
    public String eventKey;

    /**
     * 广告事件
     */
    public String eventName;

    /**
     * 广告名
     */
    public String unitName;

    /**
     * unitName对应的key
     */
    public String unitKey;

    /**
     * 在能够展示广告时刷新
     */
    public boolean needRefresh = false;

    /**
     * 滑动监听,滚动停止时检测是否需要插入广告
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // SCROLL_STATE_IDLE：RecyclerView没有滚动
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // isIdle gates insertAd: while dragging or settling, a fetched binder goes back to
                // the cache instead of being inserted.
                isIdle = true;
                // 自动检测广告位
                checkAutoRefresh();
            } else {
                //其他的:SCROLL_STATE_DRAGGING(手指拖动),SCROLL_STATE_SETTLING(RecyclerView惯性滚动)
                isIdle = false;
            }
        }
    };

    /**
     * All ids and names are assigned before init() runs, because init's availability checks read
     * placeId, unitName, adType and eventName. The two keys are resolved once here through AdCache
     * and reused by every later request and report.
     */
    public NativeAdController(Context context, int placeId, String unitName, int adType, String eventName, String unitKey, AdPositionListener listener, ViewGroup container) {
        super();
        this.context = context;
        this.placeId = placeId;
        this.unitName = unitName;
        this.eventName = eventName;
        this.adType = adType;
        this.listener = listener;
        this.container = container;
        shownPositions = new ArrayList<>();
        this.unitKey = AdCache.getInstance().getUnitId(unitName);
        this.eventKey = AdCache.getInstance().getUnitId(eventName);
        init();
    }

    /**
     * Static, so callers can warm the cache for a unit before any controller exists.
     */
    public static void preloadAd(String unitName) {
        NativeAdCache.load(unitName);
    }

    /**
     * 这里是放在空闲的时候做广告的检测工作
     */
    public final void checkAutoRefresh() {
        // Debounces idle events to one check per 100 ms; Math.abs also lets a check through if the
        // wall clock moved backwards. Example: idle at 1000 and again at 1050 means the second
        // call returns here.
        long nowTime = System.currentTimeMillis();
        if (Math.abs(nowTime - lastRefreshTime) < 100) {
            return;
        }
        lastRefreshTime = nowTime;
        // The placement checks run before requestAd because requestAd always reports an ad_request
        // and takes a binder out of the cache.
        if (!shouldInsertAd()) {
            return;
        }
        if (!isAdTypeEnabled()) {
            return;
        }
        NativeAdBinder binder = requestAd();
        if (binder != null) {
            insertAd(binder, true);
        }
    }

    /**
     * Inserts only once the data start is known, at least one interval of rows remains after the
     * last ad, and the user has scrolled past that ad. Example: 50 available items, interval 5 and
     * span 2 give maxPosition 40; with adPosition 38 and last visible 45 this returns true.
     */
    public final boolean shouldInsertAd() {
        if (dataStartPosition == -1) {
            return false;
        }
        int interval = PickAdConfig.getInstance().getNativeIntervalParam(adType);
        int maxPosition = getAvailableCount() - interval * getSpanCount();
        if (adPosition >= maxPosition) {
            return false;
        }
        int lastPosition = findLastVisiblePosition();
        return adPosition < lastPosition;
    }

    /**
     * @param newContent 原始数据
     * @param position   起始位置
     * @return 在newContent的position加上间隔的位置插入一个广告条目后的新列表
     */
    public List<Object> insertAdIntoList(List<Object> newContent, int position) {
        // A null list or a negative start is returned as is, without a copy.
        if (newContent == null || position < 0) {
            return newContent;
        }
        if (!isAdTypeEnabled()) {
            return newContent;
        }
        // Works on a copy, so the caller's list is left unchanged.
        List<Object> data = new ArrayList<>(newContent);
        // Example: position 3 and interval 5 give index 8; with 6 items the index is clamped to 6,
        // so the ad is appended at the end.
        int index = position + PickAdConfig.getInstance().getNativeIntervalParam(adType);
        if (index > data.size()) {
            index = data.size();
        }
        // The item carries an empty binder created without an ad, so the row exists before any ad
        // content is bound.
        NativeAdBinder binder = new NativeAdBinder(this.context, null);
        data.add(index, new AdItem(adType, binder));
        return data;
    }

    /**
     * Acts only after requestRefresh has set needRefresh, and only when the adapter holds more
     * items than the first ad slot.
     */
    public void tryRefresh() {
        if (isContextInvalid()) {
            return;
        }
        if (!needRefresh) {
            return;
        }
        if (getAvailableCount() <= getMaxAdPosition()) {
            return;
        }
        refreshIfNeeded();
        // needRefresh is cleared only after refreshIfNeeded, because refreshIfNeeded itself
        // requires the flag to be true.
        needRefresh = false;
    }

    /**
     * @param position 需要从适配器条目总数中扣除的数量
     */
    public void setPositionOffset(int position) {
        this.positionOffset = position;
    }

    /**
     * @param paused 为true时按单列计算跨距
     */
    public void setPaused(boolean paused) {
        // While paused, getSpanCount returns 1, so every interval is counted in single rows.
        this.paused = paused;
    }

    /**
     * 重刷数据前,对广告和位置做重置
     */
    /** The feed page the ads are placed in. */
    public int page;

    /**
     * Only stored; nothing in this class reads page.
     */
    public void setPage(int page) {
        this.page = page;
    }

    /** The home template feed's calls: its ads start again with a new list, shown in a mode (a DisplayMode's ordinal). */
    public final void release() {
        reset();
    }

    public final void setMode(int mode) {
        // mode is an ordinal: 0 is FLOW and 1 is GALLERY, and any other value throws
        // ArrayIndexOutOfBoundsException. The mode only matters to markRefreshNeeded, which
        // attaches the scroll listener in FLOW.
        displayMode = DisplayMode.values()[mode];
    }

    /**
     * An adPosition of -1 means no ad has been placed, which sends computeAdPosition and tryLoad
     * to the first-slot logic. A dataStartPosition of -1 makes tryLoad defer and shouldInsertAd
     * refuse until setDataStartPosition runs. needsScrollListener, lastShowTime and nativeAdBinder
     * are left untouched.
     */
    public final void reset() {
        this.isIdle = true;
        this.adPosition = -1;
        this.dataStartPosition = -1;
        if (shownPositions != null) {
            shownPositions.clear();
        }
    }

    /**
     * @return 第一个可见条目的位置
     */
    public final int findFirstVisiblePosition() {
        // GridLayoutManager extends LinearLayoutManager, so grids take the first branch. For
        // staggered grids the first span's value is used, and any other or missing layout manager
        // yields 0.
        if (isContextInvalid()) {
            return 0;
        }
        if (!(container instanceof RecyclerView)) {
            return 0;
        }
        RecyclerView recyclerView = (RecyclerView) container;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int result = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            result = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] firstPositions = ((StaggeredGridLayoutManager) layoutManager)
                    .findFirstVisibleItemPositions(null);
            if (firstPositions.length > 0) {
                result = firstPositions[0];
            }
        }
        return result;
    }

    /**
     * @return 下一个广告的位置,新的位置不能落在可见区域之内
     */
    public final int computeAdPosition() {
        // Example: adPosition 10, interval 4 and span 2 give 10 + 1 + 8 = 19. If the last visible
        // item is 25, the ad moves to 26.
        int firstPosition = findFirstVisiblePosition();
        int lastPosition = findLastVisiblePosition();
        int newPosition;
        int spanCount = getSpanCount();
        if (adPosition == -1) {
            // The first ad goes to the configured first slot, even if that slot is visible.
            newPosition = getMaxAdPosition();
        } else {
            int interval = PickAdConfig.getInstance().getNativeIntervalParam(adType);
            interval = interval * spanCount;
            newPosition = adPosition + 1 + interval;
        }
        //新的位置在可见区域内时,放到最后一个可见条目之后
        if (newPosition <= lastPosition && adPosition != -1) {
            newPosition = lastPosition + 1;
        }
        // A lastPosition below 0 means the layout manager reported no visible item. Returning the
        // current adPosition signals that no new slot is available.
        if (newPosition > getAvailableCount() || lastPosition < 0) {
            return adPosition;
        }
        return newPosition;
    }

    /**
     * @return 最后一个可见条目的位置
     */
    public final int findLastVisiblePosition() {
        if (isContextInvalid()) {
            return 0;
        }
        if (!(container instanceof RecyclerView)) {
            return 0;
        }
        RecyclerView recyclerView = (RecyclerView) container;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int result = 0;
        if (layoutManager instanceof GridLayoutManager) {
            result = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            result = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] firstPositions = ((StaggeredGridLayoutManager) layoutManager)
                    .findLastVisibleItemPositions(null);
            if (firstPositions.length > 0) {
                // For staggered grids the last span's value is used, so the result covers the
                // furthest visible column.
                result = firstPositions[firstPositions.length - 1];
            }
        }
        return result;
    }

    /**
     * @return RecyclerView每行的跨距
     */
    public final int getSpanCount() {
        // An invalid context gives 0, so any interval multiplied by it collapses to 0. Linear
        // layouts keep the default of 1.
        if (isContextInvalid()) {
            return 0;
        }
        int spanCount = 1;
        if (container instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) container;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                if (layoutManager instanceof GridLayoutManager) {
                    spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
                }
            }
        }
        return paused ? 1 : spanCount;
    }

    /**
     * @param position 要检查的位置
     * @return 该位置尚未记录为已展示广告时返回true,列表为空引用时返回false
     */
    public final boolean isPositionShown(int position) {
        if (shownPositions == null) {
            return false;
        }
        for (int i = 0; i < shownPositions.size(); i++) {
            if (position == shownPositions.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return 首个广告的插入位置
     */
    public int getMaxAdPosition() {
        // With the placement ad available, the first slot is one less than the start parameter;
        // otherwise it is one interval. Both are scaled by span and offset by the data start.
        // Example: start 3, span 2 and dataStart 1 give (3 - 1) * 2 + 1 = 5.
        int interval = 0;
        if (isAdAvailable()) {
            interval = PickAdConfig.getInstance().getNativeStartParam(placeId) - 1;
        } else {
            interval = PickAdConfig.getInstance().getNativeIntervalParam(adType);
        }
        int span = getSpanCount();
        return interval * span + dataStartPosition;
    }

    /**
     * @return 适配器条目数减去偏移量
     */
    public final int getAvailableCount() {
        // Returns 0 with no adapter or an empty one; otherwise the adapter count minus
        // positionOffset.
        if (container instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) container;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) {
                return adapter.getItemCount() - positionOffset;
            }
        }
        return 0;
    }

    /**
     * @return 距上次填充广告是否已超过刷新间隔
     */
    public final boolean isRefreshDue() {
        // A lastShowTime of 0 means nothing was ever filled, so a refresh is due. An interval of 0
        // disables refresh. fillAd stamps lastShowTime with uptimeMillis, so the same clock must
        // be used here. Example: shown at 10000 with interval 30000 becomes due at 40000.
        if (lastShowTime == 0L) {
            return true;
        }
        long refreshInterval = PickAdConfig.getInstance().getNativeBannerRefreshInterval(placeId);
        if (refreshInterval == 0L) {
            return false;
        }
        if (SystemClock.uptimeMillis() >= lastShowTime + refreshInterval) {
            return true;
        }
        return false;
    }

    /**
     * Null context or container counts as invalid. An Activity context decides through
     * isFinishing(); otherwise the container's context is checked the same way, and any
     * non-Activity context counts as valid.
     */
    public final boolean isContextInvalid() {
        if (context != null && container != null) {
            if (context instanceof Activity) {
                return ((Activity) context).isFinishing();
            }
            if (container.getContext() instanceof Activity) {
                return ((Activity) container.getContext()).isFinishing();
            }
            return false;
        }
        return true;
    }

    /**
     * 请求原生广告
     *
     * @param placeId  广告位ID
     * @param unitName 广告名
     * @param unitKey  广告名对应的key
     */
    public final void loadAd(int placeId, String unitName, String unitKey) {
        // Each call builds a fresh single-ad AdInstance on the application context. The listener
        // is attached before load() so that no result arrives without a handler. onLoaded passes
        // the binder to fillAd with the captured placeId and reports fill code 200.
        if (isContextInvalid()) {
            return;
        }
        String cacheKey = AdCache.getInstance().getCacheKey(unitName);
        AdConfigWrapper.Builder builder = new AdConfigWrapper.Builder(AdMediaSpec.NATIVE);
        builder.setAdCount(1);
        // One native ad per request, with a timeout of 40 seconds.
        builder.setTimeout(40);
        AdConfigWrapper config = builder.build();
        AdInstance adInstance = new AdInstance(context.getApplicationContext(), unitKey, cacheKey, config);
        adInstance.setListener(new AdContent() {

            @Override
            public void onLoaded(@NonNull NativeAdBinder binder, boolean flag) {
                // 加载成功后填充广告
                fillAd(binder, placeId);
                reportEvent(unitName, unitKey, "ad_fill_code", binder, "200");
            }

            @Override
            public void onCompleted(@Nullable Book book) {

            }

            @Override
            public void onFailed(@NonNull AdInfo error, @Nullable Book book) {
                // A null error is reported as fill code "-1".
                String errCode = error == null ? "-1" : error.id;
                reportEvent(unitName, unitKey, "ad_fill_code", null, errCode);
            }
        });
        adInstance.load();
        // 广告请求
        reportEvent(unitName, unitKey, "ad_request", null, null);
    }

    /**
     * 预加载eventName对应的广告
     */
    public final void preloadEvent() {
        preloadAd(eventName);
    }

    /**
     * 移除RecyclerView滚动监听
     */
    public final void removeScrollListener() {
        // This needs a live context and container, which is why destroy calls it before clearing
        // them.
        if (isContextInvalid()) {
            return;
        }
        if (container instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) container;
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    /**
     * 流模式下添加RecyclerView滚动监听
     */
    public final void markRefreshNeeded() {
        // GALLERY mode gets no listener, so it sees no idle-driven insertions. Each call adds
        // another registration, and loadNativeAd guards against that with needsScrollListener.
        if (isContextInvalid()) {
            return;
        }
        if (container instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) container;
            if (displayMode == DisplayMode.FLOW) {
                recyclerView.addOnScrollListener(scrollListener);
            }
        }
    }

    /**
     * @return unitName对应的广告是否可用
     */
    public final boolean isAdAvailable() {
        // Ads switched off (VIP, ad switch, policy) make every placement unavailable.
        if (NetworkException.getInstance().isBlocked()) {
            return false;
        }
        // A zero placeId or an empty unitName disables the placement ad.
        if (placeId == 0 || TextUtils.isEmpty(unitName)) {
            return false;
        }
        if (!PickAdConfig.getInstance().isEnabledForType(placeId)) {
            return false;
        }
        return true;
    }

    /**
     * @return eventName对应的广告是否可用
     */
    public final boolean isAdTypeEnabled() {
        if (NetworkException.getInstance().isBlocked()) {
            return false;
        }
        // The interval ad is gated by adType and eventName, independently of the placement checks
        // above.
        if (adType == 0 || TextUtils.isEmpty(eventName)) {
            return false;
        }
        if (!PickAdConfig.getInstance().isEnabledForType(adType)) {
            return false;
        }
        return true;
    }

    /**
     * 预加载可用的广告
     */
    public final void init() {
        // Each source that is enabled is warmed separately, so a page can use either source alone.
        if (isAdAvailable()) {
            preloadAd(unitName);
        }
        if (isAdTypeEnabled()) {
            preloadEvent();
        }
    }

    /**
     * 加载原生广告
     */
    public void loadNativeAd() {
        // Proceeds if either source is enabled. reset() runs first so slot tracking starts over
        // for the new list.
        if (!isAdTypeEnabled() && !isAdAvailable()) {
            return;
        }
        reset();
        tryLoad("loadNativeAd()");
        //只在第一次加载时添加RecyclerView滚动监听
        if (needsScrollListener) {
            needsScrollListener = false;
            markRefreshNeeded();
        }
    }

    /**
     * 标记需要刷新广告
     */
    public void requestRefresh() {
        needRefresh = true;
    }

    /**
     * @param dataStartPosition 设置 数据位置开始的值
     */
    public void setDataStartPosition(int dataStartPosition) {
        // A load that tryLoad deferred while the start was unknown is retried once here.
        this.dataStartPosition = dataStartPosition;
        if (pendingPosition) {
            pendingPosition = false;
            tryLoad("setRecyclerViewDataStartPosition");
        }
    }

    /**
     * @return 广告可用且广告位开启了原生占位
     */
    public boolean isReadyToShow() {
        return isAdAvailable() && isPlaceHolderEnabled();
    }

    /**
     * 填充加载到的广告
     *
     * @param Position 广告位ID
     */
    public final void fillAd(NativeAdBinder binder, int Position) {
        // Position is the placeId captured by loadAd and is used to look up the unit name. Both
        // branches store the binder and build the same AdItem at the first slot; they differ only
        // in the callback. Once nativeAdBinder is set, later fills go to onAdShown until
        // clearNativeAd runs.
        if (binder == null) {
            return;
        }
        if (isContextInvalid()) {
            return;
        }
        String unitName = AdPlacementUtils.getPlacementName(Position);
        String unitKey = AdCache.getInstance().getUnitId(unitName);
        bindClickListeners(binder, unitName, unitKey);
        // This stamp is what isRefreshDue measures against.
        lastShowTime = SystemClock.uptimeMillis();
        AdItem adItem;
        if (isReadyToShow() || nativeAdBinder != null) {
            // 已有广告或开启了占位时只展示,否则回调插入
            nativeAdBinder = binder;
            adItem = new AdItem(Position, binder);
            notifyAdShown(getMaxAdPosition(), adItem);
        } else {
            nativeAdBinder = binder;
            adItem = new AdItem(Position, binder);
            notifyAdInserted(getMaxAdPosition(), adItem, true);
        }
    }

    /**
     * 尝试加载并插入广告
     *
     * @param methodName 调用来源
     */
    public final void tryLoad(String methodName) {
        // With no data start yet, the load is only marked pending; setDataStartPosition calls this
        // again later.
        if (dataStartPosition == -1) {
            pendingPosition = true;
            return;
        }

        // The adapter must hold more items than the first ad slot, otherwise nothing is requested.
        if (getAvailableCount() <= getMaxAdPosition()) {
            return;
        }

        //请求unitName对应的广告
        if (isAdAvailable() && adPosition == -1) {
            loadCurrent();
        }
        //记录首个广告的位置
        if (adPosition == -1 && isAdAvailable()) {
            // The first slot is reserved in shownPositions as soon as the placement request
            // starts, before its async result arrives, so insertAd will not put an interval ad on
            // the same slot.
            adPosition = getMaxAdPosition();
            if (shownPositions != null) {
                shownPositions.add(adPosition);
            }
        }
        // The interval ad is tried in the same pass, and insertAd places it at least one interval
        // after adPosition.
        if (isAdTypeEnabled()) {
            NativeAdBinder item = requestAd();
            if (item != null) {
                insertAd(item, true);
            }
        }
    }

    /**
     * 从缓存中取eventName对应的广告,取不到时预加载
     */
    public final NativeAdBinder requestAd() {
        // Every call reports a request. A cache miss starts a preload for next time and reports
        // fill code -1; a hit gets its click and impression reporting bound and reports 200.
        reportEvent(eventName, eventKey, "ad_request", null, null);
        NativeAdBinder binder = NativeAdCache.get(eventKey);
        if (binder == null) {
            preloadEvent();
            // 广告为空的情况
            reportEvent(eventName, eventKey, "ad_fill_code", null, "-1");
            return null;
        }
        bindClickListeners(binder, eventName, eventKey);
        // 广告成功
        reportEvent(eventName, eventKey, "ad_fill_code", binder, "200");
        return binder;
    }

    /**
     * 满足刷新条件时重新请求广告
     */
    public final void refreshIfNeeded() {
        // Re-requests the placement ad only if it is enabled, the data start is known, a refresh
        // was requested, markAdShown has not fired, and the refresh interval has passed.
        if (isAdAvailable() && dataStartPosition != -1
                && needRefresh && !adShown && isRefreshDue()) {
            loadCurrent();
        }
    }

    /**
     * @return 画廊模式使用的广告条目
     */
    public AdItem loadGalleryAd() {
        // A cache miss falls back to an empty binder, so the gallery always gets an item, tagged
        // GALLERY for the binder side.
        NativeAdBinder binder = requestAd();
        if (binder == null) {
            binder = new NativeAdBinder(this.context, null);
        }
        AdItem adItem = new AdItem(adType, binder);
        adItem.setDisplayMode(DisplayMode.GALLERY);
        return adItem;
    }

    /**
    * 请求unitName对应的广告
    */
    public final void loadCurrent() {
        loadAd(placeId, unitName, unitKey);
    }

    /**
    * @return 广告位是否开启了原生占位
    */
    public final boolean isPlaceHolderEnabled() {
        return PickAdConfig.getInstance().isNativePlaceHolderEnabled(placeId);
    }

    /**
     * 清除上次的广告
     */
    public void clearNativeAd() {
        // After this, fillAd chooses its branch by isReadyToShow alone again.
        nativeAdBinder = null;
    }

    /**
     * 移除滚动监听并释放引用
     */
    public void destroy() {
        // reset and removeScrollListener run while context and container are still set; after they
        // are nulled, removeScrollListener would return early.
        reset();
        removeScrollListener();
        container = null;
        if (shownPositions != null) {
            shownPositions.clear();
            shownPositions = null;
        }
        nativeAdBinder = null;
        listener = null;
        eventKey = null;
        eventName = null;
        context = null;
    }

    /**
    * 在列表中插入广告,不满足条件时放回缓存
    */
    public final synchronized void insertAd(NativeAdBinder binder, boolean gotItem) {
        // Synchronized because it reads and writes adPosition and shownPositions.
        if (binder == null) {
            return;
        }
        // The assignment inside the condition runs only when isIdle is true because of
        // short-circuiting; it then sets pendingPosition to whether the data start is unknown.
        // Binders that are not yet expired go back to the cache for the next idle check, and
        // expired ones are dropped.
        if (!isIdle || (pendingPosition = (dataStartPosition == -1))) {
            if (!binder.isExpired()) {
                NativeAdCache.put(eventKey, binder);
            }
            return;
        } else {
            if (isContextInvalid()) {
                return;
            }
            if (listener == null) {
                return;
            }
        }
        // The result may be the current adPosition, a slot after it, or the slot after the last
        // visible item.
        int newPosition = computeAdPosition();
        // isPositionShown returns true for a position that is NOT yet recorded, so this branch is
        // taken for a position already in shownPositions. A negative newPosition is also put back
        // to the cache.
        if (newPosition < 0 || !isPositionShown(newPosition)) {
            // 该位置已展示过广告,放回缓存
            if (!binder.isExpired()) {
                // Binders that are not yet expired are returned to the cache under eventKey, where
                // requestAd looks them up.
                NativeAdCache.put(eventKey, binder);
            }
            return;
        }

        AdItem adItem = new AdItem(adType, binder);
        // The callback is posted to the UI thread, so adPosition and shownPositions change here
        // before the listener runs.
        notifyAdInserted(newPosition, adItem, gotItem);
        adPosition = newPosition;
        if (shownPositions != null) {
            shownPositions.add(adPosition);
        }
    }

    /**
     * @return 新建的空NativeAdBinder,context为空时返回当前的Binder
     */
    public NativeAdBinder getOrCreateBinder() {
        // Replaces the stored binder with an empty one whenever context is set. Because
        // nativeAdBinder is then non-null, later fillAd calls go to onAdShown.
        if (context != null) {
            nativeAdBinder = new NativeAdBinder(context, null);
        }
        return nativeAdBinder;
    }

    /**
     * 在主线程通知展示广告,并上报展示事件
     */
    public final void notifyAdShown(int newPosition, AdItem item) {
        // The placement name is resolved from the item's index, which is the placeId for items
        // built by fillAd.
        if (listener != null) {
            Task.call(() -> {
                listener.onAdShown(newPosition, item);
                String unitName = AdPlacementUtils.getPlacementName(item.getIndex());
                String unitKey =  AdCache.getInstance().getUnitId(unitName);
                reportEvent(unitName, unitKey,
                        "ad_show", item.getNativeAd(), null);
                return null;
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
    * 在主线程通知插入广告,并上报展示事件
    */
    public final void notifyAdInserted(int newPosition, AdItem item, boolean gotItem) {
        // For items built by insertAd, the index is adType, so the reported unit name is resolved
        // from adType.
        if (listener != null) {
            Task.call(() -> {
                listener.onAdInserted(newPosition, item, gotItem);
                String unitName = AdPlacementUtils.getPlacementName(item.getIndex());
                String unitKey =  AdCache.getInstance().getUnitId(unitName);
                reportEvent(unitName, unitKey,
                        "ad_show", item.getNativeAd(), null);
                return null;
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
    * 为广告添加点击和曝光事件上报
    */
    public final void bindClickListeners(NativeAdBinder binder, String unitName, String unitKey) {
        // Clicks report ad_click and impressions report ad_impression under the given unit;
        // dismissals report nothing.
        if (binder == null) {
            return;
        }
        binder.setInteractionListener(new AdDismissListener() {
            @Override
            public void onAdClicked() {
                reportEvent(unitName, unitKey, "ad_click", binder, null);
            }

            @Override
            public void onAdShown() {
                reportEvent(unitName, unitKey, "ad_impression", binder, null);
            }

            @Override
            public void onAdDismissed() {

            }
        });
    }

    /**
     * Only the matching placement counts. Nothing in this class clears adShown, so refreshIfNeeded
     * stays off from then on.
     */
    public void markAdShown(int placeId) {
        if (placeId == this.placeId) {
            adShown = true;
        }
    }

    /**
     * 上报原生广告事件
     */
    public final void reportEvent(String unitName, String unitKey, String action, NativeAdBinder item, String errorCode) {
        // Every report goes under the event "operation_native_ad" with type "native"; the binder's
        // info is attached only when a binder is given.
        EventTrackerKt.logEvent("operation_native_ad", null, action, unitName,
                unitKey, null, "native", null, errorCode, item == null ? null : item.getInfo());
    }

    /**
     * 上次广告位置前移一位,并记录为已展示
     */
    public void decrementPosition() {
        // Example: 12 becomes 11, and 11 is recorded as used. From 0 it becomes -1, which is not
        // recorded, and computeAdPosition then treats -1 as no ad placed.
        adPosition -= 1;
        if (shownPositions != null && adPosition >= 0) {
            shownPositions.add(adPosition);
        }
    }
}
