/*
 * Feeds a RecyclerView grid with the stickers of one category (type plus classifyName), pulling
 * pages through a StickerDownloadCallback and reporting load state to a DownloadTask listener.
 * loadPage asks the callback for the current page; the host answers with setWordData or
 * setTopicData, which drop duplicate ids, advance page and rebind, or with onLoadFinished,
 * onLoadError or onFinishedLoad. A click either forwards a downloaded sticker to the callback or
 * records a download in stickerMap, whose progress, success and error events redraw the row stored
 * with it. Selection lives in selectedId plus pendingPosition, and applyPendingSelection redraws
 * the pending row later.
 */
package app.core.face.resource.material.topic.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.media.DensityUtil;
import app.ads.camera.module.ImageLoader;
import app.core.face.resource.material.FaceStoreLayouts;
import app.core.face.resource.material.Drawables;
import app.core.face.resource.material.StickerDownloadProgress;
import app.core.face.resource.material.FaceStoreViewIds;
import app.core.face.resource.material.sticker.download.bean.StickerInfo;
import app.core.face.resource.material.sticker.download.bean.StickerTopic;
import app.sticker.listener.StickerDownloadCallback;
import app.ads.camera.api.VipManager;
import app.net.error.ErrorInfo;
import app.sdk.cutout.engine.core.provider.CutoutProvider;
import app.sdk.cutout.engine.core.track.StickerTracker;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Every row is a StickerViewHolder, and only StickerInfo items in data are drawn; anything else in
 * data binds to nothing.
 */
public final class AdStyle extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int type;
    public final String classifyName;
    public final boolean isLocal;
    public final ArrayList<Object> data;
    public ArrayList<StickerTopic> topicList;
    public DownloadTask pageListener;
    public StickerDownloadCallback downloadCallback;
    /**
     * Nothing here sets this; it reaches bind as hasSurroundImage, which switches between
     * fitCenter on a dark tiled background and centerCrop.
     */
    public boolean isLoadingMore = false;
    /**
     * One-shot request: the next bind of position 1 posts a click on that row and then clears the
     * flag.
     */
    public boolean pendingScroll = false;
    public CutoutProvider cutoutProvider;
    /**
     * Compared with each sticker id in bind; "-1" is the value before anything is selected.
     */
    public String selectedId;
    /**
     * Row waiting for a highlight, or -1 when none; set by handleClick and selectResource, cleared
     * by applyPendingSelection.
     */
    public int pendingPosition;
    /**
     * Guards loadPage against overlapping requests; cleared by every delivery or load outcome
     * except a local first-page delivery.
     */
    public boolean loading = false;
    /**
     * Read only in onCreateViewHolder, so a new color reaches only holders created afterwards.
     */
    public int bgColor;
    /**
     * 0 means no remote page has arrived yet; each remote delivery adds one and the value is sent
     * to onLoad as the page to fetch.
     */
    public int page = 0;
    /**
     * Keys already placed in data: sticker ids for word data, String.valueOf(topic.getLocal()) for
     * topic data.
     */
    public final HashSet<String> idSet;
    /**
     * Downloads in flight keyed by sticker id; having a key is what marks a row as downloading.
     */
    public HashMap<String, StickerDownloadProgress> stickerMap;

    public AdStyle(int type, String classifyName, boolean isLocal) {
        super();
        Intrinsics.checkNotNullParameter(classifyName, "classifyName");
        this.type = type;
        this.classifyName = classifyName;
        this.isLocal = isLocal;
        this.data = new ArrayList<>();
        this.stickerMap = new HashMap<>();
        this.idSet = new HashSet<>();
        this.selectedId = "-1";
        this.pendingPosition = -1;
        this.topicList = new ArrayList<>();
    }

    public final String getClassifyName() {
        return this.classifyName;
    }

    public final void setPageListener(DownloadTask pageListener) {
        this.pageListener = pageListener;
    }

    public final int getType() {
        return this.type;
    }

    public final void setDownloadCallback(StickerDownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    public final void setCutoutProvider(CutoutProvider cutoutProvider) {
        this.cutoutProvider = cutoutProvider;
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof StickerViewHolder) {
            Object itemData = getItem(position);
            if (itemData instanceof StickerInfo) {
                ((StickerViewHolder) holder).itemView.setOnClickListener(view -> onBindViewHolder$lambda$0(this, itemData, position, view));
                int progress = 0;
                boolean isDownloading = this.stickerMap.containsKey(((StickerInfo) itemData).getId());
                if (isDownloading) {
                    StickerDownloadProgress eventTracker = this.stickerMap.get(((StickerInfo) itemData).getId());
                    // Throws if the id is mapped to null, since containsKey alone would not catch
                    // that.
                    Intrinsics.checkNotNull(eventTracker);
                    progress = eventTracker.getProgress();
                }
                ((StickerViewHolder) holder).bind(this.cutoutProvider != null, (StickerInfo) itemData, isDownloading, progress, this.selectedId, this.isLocal, this.isLoadingMore);
                // Posting delays the click until the row is attached and laid out; clearing the
                // flag stops later rebinds of row 1 from clicking again.
                if (this.pendingScroll && position == 1) {
                    ((StickerViewHolder) holder).itemView.post(() -> onBindViewHolder$lambda$3$lambda$2(holder));
                    this.pendingScroll = false;
                }
            }
        }
    }

    /**
     * Always reports the selection first. Paid stickers (count above 0) that StickerTracker marks
     * as vip go to the cutout provider when one is set; every other click goes to handleClick.
     */
    public static final void onBindViewHolder$lambda$0(AdStyle adapter, Object itemData, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(itemData, "$itemData");
        StickerDownloadCallback callback = adapter.downloadCallback;
        if (callback != null) {
            callback.onItemSelected(((StickerInfo) itemData).getId(), adapter.getClassifyName());
        }
        StickerInfo it = (StickerInfo) itemData;
        if (it.getCount() > 0 && StickerTracker.INSTANCE.isVip(it.getId())) {
            CutoutProvider provider = adapter.cutoutProvider;
            Unit result = null;
            if (provider != null) {
                provider.onClick(position, adapter.getType(), adapter.getClassifyName(), it);
                result = Unit.INSTANCE;
            }
            // Without a cutout provider the click is handled by the adapter itself
            if (result == null) {
                adapter.handleClick(Integer.valueOf(position), Integer.valueOf(adapter.getType()), adapter.getClassifyName(), it);
                return;
            }
            return;
        }
        adapter.handleClick(Integer.valueOf(position), Integer.valueOf(adapter.getType()), adapter.getClassifyName(), it);
    }

    /**
     * The posted click runs the same listener that bind put on the row, so it takes the path a
     * user tap would.
     */
    public static final void onBindViewHolder$lambda$3$lambda$2(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        holder.itemView.performClick();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(FaceStoreLayouts.view_resource_item_icon_layout_v2, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inflate(\n                R.layout.view_resource_item_icon_layout_v2,\n                parent,\n                false\n            )");
        return new StickerViewHolder(itemView, this.bgColor);
    }

    /**
     * Example: page 0 and not loading, so onStart fires, loading becomes true and onLoad(type, 0)
     * runs; calling again before any result arrives does nothing.
     */
    public final void loadPage() {
        if (!this.loading) {
            boolean firstPage = this.page == 0;
            if (firstPage) {
                DownloadTask listener = this.pageListener;
                if (listener != null) {
                    listener.onStart();
                }
            }
            this.loading = true;
            StickerDownloadCallback callback = this.downloadCallback;
            if (callback != null) {
                callback.onLoad(this.type, this.page);
            }
        }
    }

    /**
     * Local data on the first page leaves page at 0, so the next delivery still counts as a first
     * page. Example: 3 local stickers, then 5 remote ones, clears data, fires onLoaded, sets page
     * to 1 and shows only the 5.
     */
    public final void setWordData(List<? extends StickerInfo> wordData, boolean isLocal) {
        Intrinsics.checkNotNullParameter(wordData, "wordData");
        if (this.page == 0) {
            this.data.clear();
            this.idSet.clear();
            if (!isLocal) {
                DownloadTask listener = this.pageListener;
                if (listener != null) {
                    listener.onLoaded();
                }
                this.page++;
                this.loading = false;
            }
        } else {
            this.page++;
            this.loading = false;
        }
        // Skips ids already shown, including repeats inside the same list: [a, b, a] adds a and b.
        for (StickerInfo sticker : wordData) {
            if (!this.idSet.contains(sticker.getId())) {
                this.idSet.add(sticker.getId());
                this.data.add(sticker);
            }
        }
        // A full rebind, because items can be cleared and appended in one call.
        notifyDataSetChanged();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot read, which falls back
     * to a fixed light grey.
     */
    public final void setBgColor(String color) {
        Intrinsics.checkNotNullParameter(color, "color");
        try {
            this.bgColor = Color.parseColor(color);
        } catch (Exception e) {
            this.bgColor = Color.parseColor("#FFECECEC");
        }
    }

    /**
     * Follows setWordData, but topicList is appended to on first pages and never cleared, and
     * duplicates are found per topic rather than per sticker.
     */
    public final void setTopicData(List<StickerTopic> topicData, boolean isLocal) {
        Intrinsics.checkNotNullParameter(topicData, "topicData");
        if (this.page == 0) {
            this.data.clear();
            this.idSet.clear();
            if (!isLocal) {
                DownloadTask listener = this.pageListener;
                if (listener != null) {
                    listener.onLoaded();
                }
                this.page++;
                this.loading = false;
            }
            this.topicList.addAll(topicData);
        } else {
            this.page++;
            this.loading = false;
        }
        for (StickerTopic topic : topicData) {
            // A topic whose getLocal value has been seen adds none of its stickers; a new one adds
            // all of them, even ids already present from another topic.
            if (!this.idSet.contains(String.valueOf(topic.getLocal()))) {
                this.idSet.add(String.valueOf(topic.getLocal()));
                ArrayList<Object> arrayList = this.data;
                List<StickerInfo> stickers = topic.getStickers();
                // Throws if a new topic carries no sticker list.
                Intrinsics.checkNotNull(stickers);
                arrayList.addAll(stickers);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Example: a first remote delivery sets page to 1, so a later call with items reports
     * onLoadMore; onRefresh only fires while page is still 0.
     */
    public final void onLoadFinished() {
        this.loading = false;
        if (getItemCount() > 0) {
            if (this.page == 0) {
                DownloadTask listener = this.pageListener;
                if (listener != null) {
                    listener.onRefresh();
                }
            } else {
                DownloadTask listener = this.pageListener;
                if (listener != null) {
                    listener.onLoadMore();
                }
            }
        } else {
            DownloadTask listener = this.pageListener;
            if (listener != null) {
                listener.onEmpty();
            }
        }
    }

    /**
     * When rows are already showing, the failure is reported as onRefresh so they stay in view;
     * onError fires only for an empty list.
     */
    public final void onLoadError() {
        this.loading = false;
        if (getItemCount() > 0) {
            DownloadTask listener = this.pageListener;
            if (listener != null) {
                listener.onRefresh();
                return;
            }
            return;
        }
        DownloadTask listener = this.pageListener;
        if (listener != null) {
            listener.onError();
        }
    }

    /**
     * Reports the end of the data: onEmptyAll when rows exist, onEmptyMore when the list is empty.
     */
    public final void onFinishedLoad() {
        this.loading = false;
        if (getItemCount() > 0) {
            DownloadTask listener = this.pageListener;
            if (listener != null) {
                listener.onEmptyAll();
                return;
            }
            return;
        }
        DownloadTask listener = this.pageListener;
        if (listener != null) {
            listener.onEmptyMore();
        }
    }

    public final boolean isOutOfRange(int position) {
        return position < 0 || position >= this.data.size();
    }

    /**
     * Out-of-range positions return a String placeholder, which onBindViewHolder's StickerInfo
     * check skips rather than throwing.
     */
    public final Object getItem(int position) {
        if (isOutOfRange(position)) {
            return "";
        }
        Object obj = this.data.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "data[position]");
        return obj;
    }

    /**
     * Ids not in stickerMap are ignored. The row to redraw is the position stored by addSticker
     * and is not looked up again.
     */
    public final void onDownloadProgress(String stickerId, int progress) {
        Intrinsics.checkNotNullParameter(stickerId, "stickerId");
        if (this.stickerMap.containsKey(stickerId)) {
            StickerDownloadProgress it = this.stickerMap.get(stickerId);
            if (it != null) {
                it.setProgress(progress);
                notifyItemChanged(it.getPosition());
            }
        }
    }

    /**
     * Marks the stored StickerInfo as done with its path and drops the entry before the redraw, so
     * the row binds as idle or selected instead of in progress.
     */
    public final void onDownloadSuccess(String stickerId, String path) {
        Intrinsics.checkNotNullParameter(stickerId, "stickerId");
        Intrinsics.checkNotNullParameter(path, "path");
        if (this.stickerMap.containsKey(stickerId)) {
            StickerDownloadProgress it = this.stickerMap.get(stickerId);
            if (it != null) {
                it.getInfo().setPath(path);
                it.getInfo().setDone(true);
                this.stickerMap.remove(stickerId);
                notifyItemChanged(it.getPosition());
            }
        }
    }

    /**
     * The redraw runs in a later layout pass, after the entry is gone; the sticker is still not
     * done, so the row returns to the normal state with its download flag.
     */
    public final void onDownloadError(String stickerId, ErrorInfo errorInfo) {
        Intrinsics.checkNotNullParameter(stickerId, "stickerId");
        Intrinsics.checkNotNullParameter(errorInfo, "errorInfo");
        if (this.stickerMap.containsKey(stickerId)) {
            StickerDownloadProgress it = this.stickerMap.get(stickerId);
            if (it != null) {
                notifyItemChanged(it.getPosition());
                this.stickerMap.remove(stickerId);
            }
        }
    }

    /**
     * Does nothing unless a row is pending; otherwise only that row is redrawn and the pending
     * mark is cleared.
     */
    public final void applyPendingSelection(String resourceId) {
        Intrinsics.checkNotNullParameter(resourceId, "resourceId");
        int position = this.pendingPosition;
        if (position != -1) {
            this.selectedId = resourceId;
            notifyItemChanged(position);
            this.pendingPosition = -1;
        }
    }

    /**
     * Always sets selectedId and redraws every row. Only when SelectionCache holds a sticker with
     * the same id does it also search data: for [x, y, x] and id x, both x items match and
     * pendingPosition ends at 2.
     */
    public final void selectResource(String resourceId) {
        Intrinsics.checkNotNullParameter(resourceId, "resourceId");
        this.selectedId = resourceId;
        StickerInfo sticker = SelectionCache.INSTANCE.getSelected();
        if (sticker != null && Intrinsics.areEqual(resourceId, sticker.getId())) {
            // Collect the matching items; the last match's position becomes the pending one
            Iterable<Object> items = this.data;
            ArrayList<Object> matched = new ArrayList<>();
            int index = 0;
            for (Object item : items) {
                int nextIndex = index + 1;
                // The index turns negative only after more than Integer.MAX_VALUE items, and then
                // the walk throws instead of storing a bad position.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                boolean matches = true;
                if (!(item instanceof StickerInfo) || !Intrinsics.areEqual(((StickerInfo) item).getId(), resourceId)) {
                    matches = false;
                } else {
                    this.pendingPosition = index;
                }
                if (matches) {
                    matched.add(item);
                }
                index = nextIndex;
            }
            if (!matched.isEmpty()) {
                if (CollectionsKt.last(matched) instanceof StickerInfo) {
                    // Carry the cached download state over to the matching item
                    StickerInfo stickerInfo = (StickerInfo) CollectionsKt.last(matched);
                    stickerInfo.setPath(sticker.getPath());
                    stickerInfo.setDone(sticker.isDone());
                    // Clearing the cache lets the cached state be carried over only once.
                    SelectionCache.INSTANCE.setSelected((StickerInfo) null);
                }
            }
        }
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * A second call for an id already downloading changes nothing. Otherwise the entry starts at 0
     * percent, onAdd lets the host start the download and the row redraws with the bar at 0.
     */
    public final void addSticker(int position, StickerInfo info) {
        if (!this.stickerMap.containsKey(info.getId())) {
            this.stickerMap.put(info.getId(), new StickerDownloadProgress(position, info, 0));
            StickerDownloadCallback callback = this.downloadCallback;
            if (callback != null) {
                callback.onAdd(this.type, this.classifyName, info);
            }
            notifyItemChanged(position);
        }
    }

    public final void reportSource(String fromSource) {
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
    }

    /**
     * Ignores a null or negative position and a null sticker. The position is kept as pending in
     * both branches, so applyPendingSelection can highlight the row once the sticker is ready.
     */
    public final void handleClick(Integer position, Integer type, String classifyName, StickerInfo stickerInfo) {
        if ((position == null ? -1 : position.intValue()) >= 0 && stickerInfo != null) {
            Intrinsics.checkNotNull(position);
            this.pendingPosition = position;
            // A downloaded sticker goes to onVipClick and type and classifyName must then be
            // non-null; any other sticker starts a download.
            if (stickerInfo.isDone()) {
                StickerDownloadCallback stickerDownloadCallback = this.downloadCallback;
                if (stickerDownloadCallback != null) {
                    Intrinsics.checkNotNull(type);
                    int intValue = type.intValue();
                    Intrinsics.checkNotNull(classifyName);
                    stickerDownloadCallback.onVipClick(intValue, classifyName, stickerInfo);
                }
            } else {
                addSticker(position.intValue(), stickerInfo);
            }
        }
    }

    /**
     * Draws one sticker cell: an icon with a paid badge, and one of four overlay states picked by
     * bind.
     */
    public static final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView downloadFlag;
        public final ImageView icon;
        public final View llUnlock;
        public final ImageView needBuyTip;
        public final View obscuration;
        public final SeekBar progressBar;
        public final ImageView selectImage;

        /**
         * Every view lookup must succeed, or construction throws. The container is made square at
         * getItemSize, and the background color is set once here.
         */
        public StickerViewHolder(View itemView, int bgColor) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View iconView = itemView.findViewById(FaceStoreViewIds.img_item_icon);
            Intrinsics.checkNotNullExpressionValue(iconView, "itemView.findViewById(R.id.img_item_icon)");
            this.icon = (ImageView) iconView;
            View flagView = itemView.findViewById(FaceStoreViewIds.img_download_flag);
            Intrinsics.checkNotNullExpressionValue(flagView, "itemView.findViewById(R.id.img_download_flag)");
            this.downloadFlag = (ImageView) flagView;
            View progressView = itemView.findViewById(FaceStoreViewIds.support_skbar_progress);
            Intrinsics.checkNotNullExpressionValue(progressView, "itemView.findViewById(R.id.support_skbar_progress)");
            this.progressBar = (SeekBar) progressView;
            View selectView = itemView.findViewById(FaceStoreViewIds.img_select);
            Intrinsics.checkNotNullExpressionValue(selectView, "itemView.findViewById(R.id.img_select)");
            this.selectImage = (ImageView) selectView;
            View obscurationView = itemView.findViewById(FaceStoreViewIds.obscuration_view);
            Intrinsics.checkNotNullExpressionValue(obscurationView, "itemView.findViewById(R.id.obscuration_view)");
            this.obscuration = obscurationView;
            View tipView = itemView.findViewById(FaceStoreViewIds.iv_need_buy_tip);
            Intrinsics.checkNotNullExpressionValue(tipView, "itemView.findViewById(R.id.iv_need_buy_tip)");
            this.needBuyTip = (ImageView) tipView;
            View unlockView = itemView.findViewById(FaceStoreViewIds.ll_unlock);
            Intrinsics.checkNotNullExpressionValue(unlockView, "itemView.findViewById(R.id.ll_unlock)");
            this.llUnlock = unlockView;
            RelativeLayout layoutContainer = (RelativeLayout) itemView.findViewById(FaceStoreViewIds.rl_container);
            layoutContainer.getLayoutParams().width = getItemSize();
            layoutContainer.getLayoutParams().height = getItemSize();
            this.icon.setBackgroundColor(bgColor);
        }

        /**
         * The state is picked in order: done with load true and an id equal to userResourceId is
         * selected; any other done sticker is idle; not done and downloading shows progress;
         * otherwise normal.
         */
        public final void bind(boolean showProgress, StickerInfo stickerInfo, boolean isDownloading, int progress, String userResourceId, boolean load, boolean hasSurroundImage) {
            Intrinsics.checkNotNullParameter(stickerInfo, "stickerInfo");
            Intrinsics.checkNotNullParameter(userResourceId, "userResourceId");
            if (stickerInfo.isDone()) {
                if (load && Intrinsics.areEqual(userResourceId, stickerInfo.getId())) {
                    showSelected();
                } else {
                    showIdle();
                }
            } else if (isDownloading) {
                showProgress(progress);
            } else {
                showNormal();
            }
            if (hasSurroundImage) {
                this.icon.setBackgroundResource(Drawables.common_dark_repeat);
                Glide.with(this.icon.getContext()).load(ImageLoader.load(stickerInfo.getUrl())).fitCenter().into(this.icon);
            } else {
                Glide.with(this.icon.getContext()).load(ImageLoader.load(stickerInfo.getUrl())).centerCrop().into(this.icon);
            }
            // Visibility 0 is View.VISIBLE and 8 is View.GONE; the badge shows the vip icon or the
            // trial icon according to VipManager.
            if (stickerInfo.getCount() > 0) {
                this.needBuyTip.setVisibility(0);
                this.needBuyTip.setImageResource(VipManager.INSTANCE.isVip() ? Drawables.icon_vip : Drawables.icon_try);
            } else {
                this.needBuyTip.setVisibility(8);
            }
            if (!showProgress || stickerInfo.getCount() <= 0 || !StickerTracker.INSTANCE.isVip(stickerInfo.getId())) {
                this.llUnlock.setVisibility(8);
            } else {
                this.llUnlock.setVisibility(8);
            }
        }

        /**
         * Four cells per row across the screen minus a 20 dp margin, truncated: a 1080 px screen
         * where 20 dp is 60 px gives 1020 / 4 = 255 px.
         */
        public final int getItemSize() {
            return (int) ((((float) DensityUtil.getScreenWidth(this.itemView.getContext())) - DensityUtil.dip2px(this.itemView.getContext(), 20.0f)) / 4.0f);
        }

        /**
         * Not downloaded and idle: only the download flag shows, with no overlay.
         */
        public final void showNormal() {
            this.downloadFlag.setVisibility(0);
            this.progressBar.setVisibility(8);
            this.selectImage.setSelected(false);
            this.obscuration.setVisibility(8);
        }

        /**
         * Overlay plus the bar set to progress; the download flag is hidden while the bar is
         * shown.
         */
        public final void showProgress(int progress) {
            this.downloadFlag.setVisibility(8);
            this.progressBar.setVisibility(0);
            this.progressBar.setProgress(progress);
            this.selectImage.setSelected(false);
            this.obscuration.setVisibility(0);
        }

        /**
         * Downloaded and chosen: every extra view is hidden and only the select image is marked
         * selected.
         */
        public final void showSelected() {
            this.downloadFlag.setVisibility(8);
            this.progressBar.setVisibility(8);
            this.selectImage.setSelected(true);
            this.obscuration.setVisibility(8);
        }

        /**
         * Downloaded but not chosen: nothing is drawn over the icon.
         */
        public final void showIdle() {
            this.downloadFlag.setVisibility(8);
            this.progressBar.setVisibility(8);
            this.selectImage.setSelected(false);
            this.obscuration.setVisibility(8);
        }
    }

    /**
     * Load events this adapter raises: onStart only from loadPage on page 0, onLoaded from a
     * remote first-page delivery, and the rest from onLoadFinished, onLoadError and
     * onFinishedLoad.
     */
    public interface DownloadTask {
        void onEmpty();

        void onEmptyAll();

        void onEmptyMore();

        void onError();

        void onLoadMore();

        void onLoaded();

        void onRefresh();

        void onStart();
    }
}
