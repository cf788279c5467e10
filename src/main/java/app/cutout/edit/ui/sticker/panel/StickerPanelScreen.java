/*
 * Builds a tabbed sticker panel whose items are loaded page by page and can be downloaded and
 * applied. On view init the screen marks itself attached, looks up its views, shows a loading
 * state and requests the tab list from StickerRepository. A successful tab load creates one
 * TabFragment per tab, puts them in a ViewPager adapter, and builds a StickerTabDispatcher keyed
 * by tab id. Later page results, errors and download progress go to the right tab through that
 * dispatcher. Callbacks check the attached flag and the dispatcher, so results arriving after
 * onDestroyView are dropped.
 */
package app.cutout.edit.ui.sticker.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cutout.edit.ui.widget.ExceptionLayout;

import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;
import app.core.view.LayoutUtils;
import app.media.DensityUtil;
import app.cutout.edit.ui.analytics.StickerPanelTracker;
import app.cutout.edit.ui.host.callback.StickerPanelHost;
import app.cutout.edit.ui.store.StickerTabDispatcher;
import app.cutout.edit.ui.store.data.remote.callback.RequestCallback;
import app.cutout.edit.ui.store.data.remote.download.StickerDownloader;
import app.cutout.edit.ui.store.data.remote.sticker.StickerPanelEntry;
import app.cutout.edit.ui.store.data.remote.sticker.StickerItem;
import app.cutout.edit.ui.store.data.remote.sticker.StickerRepository;
import app.ui.camera.sticker.material.data.error.ErrorCode;
import app.cutout.edit.ui.store.data.tab.TabItem;
import app.cutout.edit.ui.store.download.StickerPanelDownloadCallback;
import app.cutout.edit.ui.store.download.DownloadCallbacks;
import app.cutout.edit.ui.store.listener.StickerCallListener;
import app.cutout.edit.ui.store.page.TabFragment;
import app.download.engine.DownloadTask;

public class StickerPanelScreen extends BaseScreen<StickerPanelHost> implements View.OnClickListener, ExceptionLayout.ReloadListener {

    /**
     * Analytics page name, set to a fixed value in setScreenNode and passed to downloads, tracker
     * events and every TabFragment.
     */
    public String pageName;
    /**
     * Number of items requested for each page in loadPages.
     */
    public static final Integer pageSize = 7;
    /**
     * Created only in updateTabs once tabs have loaded and cleared in onDestroyView; every method
     * that routes to a tab returns early while it is null.
     */
    public StickerTabDispatcher preconditions;
    /**
     * Context of the root view, set in initView; updateTabs casts it to FragmentActivity, so the
     * root view must be hosted by one.
     */
    public Context beautyGroup;
    public ExceptionLayout exceptionLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * True from initView until onDestroyView; asynchronous callbacks test it before touching
     * views.
     */
    public boolean attached = false;
    /**
     * Sticker id of the latest download request, or empty when none is pending; only a completion
     * for this id applies the sticker.
     */
    public String pendingTarget = "";

    @Override
    public void onResume() {
        super.onResume();
    }

    // Forwards paging, click, apply and download requests from the sticker pages.
    public class StickerListener implements StickerCallListener {
        @Override
        public void onApply(int type, String sticker, StickerItem sticker2) {
            applyEdit(type, sticker, sticker2);
        }

        @Override
        public void onDownload(final int type, final String sticker, final StickerItem sticker2) {
            // Overwritten on every request. For example, if downloads of A and then B start and A
            // finishes first, A's id no longer matches, so A only updates its tab and B alone is
            // applied when it completes.
            pendingTarget = sticker2.getStickerId();
            StickerDownloader.INSTANCE.download(beautyGroup, sticker2, pageName, new StickerPanelDownloadCallback() {
                @Override
                public void onProgress(int progress) {
                    if (!isAttached()) {
                        return;
                    }
                    if (preconditions != null) {
                        preconditions.updateProgress(type, sticker2.getStickerId(), progress);
                    }
                }
                @Override
                public void onComplete(DownloadTask task) {
                    String filePath = task.getTargetFilePath();
                    if (!isAttached()) {
                        return;
                    }
                    if (preconditions != null) {
                        // The dispatcher is still told about the completion below even when the
                        // ids differ, so the tab shows the item as downloaded either way.
                        if (sticker2.getStickerId().equals(pendingTarget)) {
                            pendingTarget = "";
                            // The item is marked downloaded and given its local path before
                            // applyEdit, so the host receives a usable file path.
                            sticker2.setDownloaded(true);
                            sticker2.setLocalPath(filePath);
                            applyEdit(type, sticker, sticker2);
                        }
                        preconditions.onDownloadComplete(type, sticker2.getStickerId(), filePath);
                    }
                }
                @Override
                public void onFailed(DownloadTask task) {
                    if (!isAttached()) {
                        return;
                    }
                    if (preconditions != null) {
                        preconditions.onDownloadFailed(type, sticker2.getStickerId(), task);
                    }
                }
                @Override
                public void onStart(DownloadTask task) {
                    // Unlike the other download callbacks, this delegates to the shared handler
                    // without checking attachment.
                    DownloadCallbacks.onStart(this, task);
                }
            });
        }

        @Override
        public void onAssetClick(String sticker, String sticker2) {
            // The second argument is logged as the asset id and the first is concatenated into a
            // string.
            StickerPanelTracker.logEvent("store_asset_click", pageName, "sticker"
                    , sticker2, "" + sticker);
        }

        @Override
        public void onLoadPage(int type, int page) {
            loadPages(type, page);
        }
    }

    /**
     * Requires both attachment and a dispatcher, even though it only calls the host and the
     * tracker, so an apply request before the tabs have loaded does nothing.
     */
    public final void applyEdit(int type, String sticker, StickerItem sticker2) {
        if (!isAttached()) {
            return;
        }
        if (preconditions == null) {
            return;
        }
        if (callback != null) {
            callback.applySticker(sticker2);
        }
        // screen type 23105 is the sticker screen, 23106 the status text screen
        String stickerType = screenNode.type == 23105 ? "sticker" : screenNode.type == 23106 ? "status_text" : "";
        StickerPanelTracker.logEvent("apply_btn", pageName, stickerType, sticker, "" + sticker2.getStickerId());
    }

    /**
     * Requests one page of seven items for the tab whose id is type. The literal 4 is the same
     * category value passed to loadTabs and setCategory. The result reaches refreshItems, or
     * handleError on failure, under the same type.
     */
    public final void loadPages(final int type, int index) {
        StickerRepository.INSTANCE.loadPage(beautyGroup
                , 4
                , type
                , pageSize
                , index
                , new RequestCallback<List<StickerPanelEntry>>() {
                    @Override
                    public void onError(ErrorCode errorType) {
                        handleError(errorType, type);
                    }

                    @Override
                    public void onSuccess(List<StickerPanelEntry> stickers, boolean isEmpty) {
                        refreshItems(stickers, isEmpty, type);
                    }
                });
    }

    public final boolean isAttached() {
        return attached;
    }

    public final void loadData() {
        // Sets the loading state before fetchPages, which sets it again, so the spinner shows even
        // if the request fails synchronously.
        exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING);
        fetchPages();
    }

    /**
     * Maps a page-load error to a per-tab state: no network shows the no-network view, null data
     * shows the empty view, and every other code, including unlisted ones, shows the error view.
     */
    public final void handleError(ErrorCode errorType, int type) {
        if (!isAttached()) {
            return;
        }
        if (preconditions == null) {
            return;
        }
        switch (errorType) {
            case CODE_NO_NETWORK:
                preconditions.showNoNetwork(type);
                break;
            case CODE_REQUEST_ERROR:
            case CODE_UN_KNOW:
            case CODE_RESPONSE_NOT_OK:
            case CODE_PAGE_SIZE_ERROR:
            case CODE_RESPONSE_SERVICE_ERROR:
                preconditions.showError(type);
                break;
            case CODE_DATA_NULL:
                preconditions.showEmpty(type);
                break;
            default:
                preconditions.showError(type);
                break;
        }
    }

    /**
     * Builds pages in list order, so tab position i corresponds to result.get(i); the title loop
     * at the end relies on this.
     */
    public final void updateTabs(List<TabItem> result, Boolean duplicate) {
        if (!isAttached()) {
            return;
        }
        exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.DATA);
        ArrayList<StickerPanelPage> integers = new ArrayList<>();
        HashMap<Integer, TabFragment> fragmentMap = new HashMap<>();
        for (final TabItem sticker : result) {
            TabFragment fragment = new TabFragment(sticker.getId(), sticker.getTitle(), true);
            // Each grid item is 64 dp square, converted to pixels for the current screen density.
            fragment.setItemSize(DensityUtil.dp2px(beautyGroup, 64.0F), DensityUtil.dp2px(beautyGroup, 64.0F));
            fragment.setListener(new StickerListener());
            fragment.setPageName(pageName);
            fragment.setSelectable(false);
            fragment.setDownloadable(true);
            StickerPanelPage proxy = StickerPanelPage.newInstance();
            proxy.setFragment(fragment);
            fragmentMap.put(sticker.getId(), fragment);
            integers.add(proxy);
            tabLayout.addTab(tabLayout.newTab());
        }
        tabLayout.setupWithViewPager(viewPager, false);
        PageAdapter pageAdapter = new PageAdapter(((FragmentActivity) beautyGroup).getSupportFragmentManager(), integers);
        viewPager.setAdapter(pageAdapter);
        // Passes the pager's parent to LayoutUtils.setupParent only when that parent is a
        // ViewGroup.
        if (viewPager.getParent() != null && viewPager.getParent() instanceof ViewGroup) {
            LayoutUtils.setupParent((ViewGroup) viewPager.getParent());
        }
        // Page loads that finish before this line are dropped by refreshItems and handleError,
        // because the dispatcher is still null.
        preconditions = new StickerTabDispatcher(fragmentMap);
        // With one tab the strip is hidden, keeping its space because it is INVISIBLE, and no
        // title views are inflated. With three tabs the loop below inflates three views.
        if (result.size() == 1) {
            tabLayout.setVisibility(View.INVISIBLE);
            return;
        }
        for (int i = 0; i < result.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(beautyGroup).inflate(R.layout.a55, tabLayout, false).findViewById(R.id.b2u);
            textView.setText(result.get(i).getTitle());
            // Assumes the tab layout holds at least as many tabs as the result list.
            tabLayout.getTabAt(i).setCustomView(textView);
        }
    }

    /**
     * Loads the tab list. Unlike handleError, its errors set the whole panel's exception layout
     * rather than one tab's state.
     */
    public final void fetchPages() {
        exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING);
        StickerRepository.INSTANCE.loadTabs(beautyGroup, 4,
                new RequestCallback<List<TabItem>>() {
                    @Override
                    public void onError(ErrorCode errorType) {
                        if (!isAttached()) {
                            return;
                        }
                        switch (errorType) {
                            case CODE_NO_NETWORK:
                                exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.NO_NET);
                                break;
                            case CODE_REQUEST_ERROR:
                            case CODE_UN_KNOW:
                            case CODE_RESPONSE_NOT_OK:
                            case CODE_PAGE_SIZE_ERROR:
                            case CODE_RESPONSE_SERVICE_ERROR:
                                exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.ERROR);
                                break;
                            case CODE_DATA_NULL:
                                exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.EMPTY);
                                break;
                            default:
                                exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.ERROR);
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(List<TabItem> result, boolean duplicate) {
                        if (!isAttached()) {
                            return;
                        }
                        // updateTabs repeats the attachment check itself, so this early return
                        // only saves the call.
                        updateTabs(result, duplicate);
                    }
                });
    }

    public final void refreshItems(List<StickerPanelEntry> items, boolean duplicate, int type) {
        if (!isAttached()) {
            return;
        }
        if (preconditions == null) {
            return;
        }
        // Replaces or appends the tab's items through the dispatcher; the last argument is always
        // false here.
        preconditions.setPageData(type, items, duplicate, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.v5;
    }

    @Override
    public void setScreenNode(ScreenNode sticker) {
        // applyEdit reads the stored node's type to choose the analytics sticker type.
        screenNode = sticker;
        pageName = "cutout_edit_page";
    }

    @Override
    public void initView() {
        // Set first so that callbacks from loadData below are not discarded. The views must be
        // found before loadData, because it writes to exceptionLayout at once.
        attached = true;
        beautyGroup = rootView.getContext();
        tabLayout = (TabLayout) rootView.findViewById(R.id.atb);
        exceptionLayout = (ExceptionLayout) rootView.findViewById(R.id.o_);
        viewPager = (ViewPager) rootView.findViewById(R.id.b79);
        exceptionLayout.setReloadOnclickListener(this);
        loadData();
        if (callback != null) {
            // Tells the host which category this panel shows, matching the 4 used in the
            // repository requests.
            callback.setCategory(4);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Confirm and close are forwarded to the host when one is set; other view ids are ignored.
        switch (v.getId()) {
            case R.id.amp:
                if (callback != null) {
                    callback.confirm();
                }
                break;
            case R.id.j8:
                if (callback != null) {
                    callback.close();
                }
                break;
        }
    }

    @Override
    public void onRetry() {
        exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING);
        fetchPages();
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view references so that any callback arriving afterwards returns
        // early instead of reaching a null view or dispatcher.
        attached = false;
        rootView = null;
        tabLayout = null;
        exceptionLayout = null;
        viewPager = null;
        beautyGroup = null;
        preconditions = null;
    }
}
