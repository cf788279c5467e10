/*
 * Shows a draggable panel with one tab per sticker category for a beauty group. It loads the
 * category list first, then each category's items page by page. onCreated builds the views and
 * calls showLoading, which fetches categories through reloadCurrent. showData then creates a
 * fragment and list screen per category, gives each a NetworkException listener, and stores the
 * screens in a StickerListDispatcher held in presenter. Page results, downloads and errors go back
 * through presenter keyed by category id, and each callback checks attached so nothing touches
 * views after onDestroy. Close, apply, item clicks and drag events go to actionHelper when it is
 * set.
 */
package app.ui.camera.sticker.store.cutout.edit;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import widget.ExceptionLayout;
import app.widget.DragLayout;
import app.widget.DragViewLayout;
import app.widget.NoScrollViewPager;

import app.ui.data.ScreenNode;
import app.ui.base2.BaseScreen;
import app.base.util.CommonUtil;
import app.common.sticker.list.item.listener.OnStickerClickListener;
import app.download.engine.DownloadTask;
import app.ui.camera.sticker.material.data.error.ErrorCode;
import app.ui.camera.sticker.material.data.model.StickerCategory;
import app.ui.camera.sticker.material.data.remote.callback.LoadCallback;
import task.DownloadUtils;
import app.ui.camera.sticker.material.data.remote.source.AssetItem;
import app.ui.camera.sticker.material.data.remote.source.StickerItem;
import app.ui.camera.sticker.material.data.remote.source.StickerRepository;
import task.DownloadCallback;
import app.sticker.topic.StickerFragmentDispatcher;
import app.ui.camera.sticker.material.listener.StickerPageListener;
import app.ui.camera.sticker.material.tab.StickerListDispatcher;
import app.ui.camera.sticker.material.tab.fragment.StickerCategoryFragment;
import app.ui.camera.sticker.material.tab.fragment.StickerFragmentFactory;
import app.ui.camera.sticker.material.tab.pager.StickerListScreen;
import app.ui.camera.sticker.material.tab.pager.StickerCategoryPagerAdapter;
import app.ui.camera.sticker.stats.StickerStoreTracker;
import app.ui.camera.sticker.store.callback.StickerStorePanelHost;

public class CutoutEditPage extends BaseScreen<StickerStorePanelHost>
        implements View.OnClickListener, ExceptionLayout.ReloadListener, OnStickerClickListener {

    public TabLayout tabLayout;
    /**
     * Set true in onCreated and false in onDestroy; asynchronous callbacks read it through
     * isAttached and return early once it is false.
     */
    public boolean attached = false; //当前fragment是否处于绑定状态
    public ExceptionLayout exceptionLayout;
    public TextView titleView;
    public NoScrollViewPager viewPager;
    public StickerCategoryPagerAdapter pagerAdapter;
    /**
     * Holds the id of the sticker picked last; a finished download is applied only while its id
     * still equals this value, and it is reset to "" once applied.
     */
    public String selectedId = "";
    public DragViewLayout dragView;
    /**
     * Read only in onCreated and only when currentData.type is 23106, so setCloseVisible must run
     * before onCreated to have any effect.
     */
    public boolean closeVisible = false;
    /**
     * Passed to StickerRepository.loadAssets next to the pageSize the list asks for, while
     * THUMB_SIZE is passed to loadStickers.
     */
    public static final Integer PAGE_SIZE = 7;
    public static final Integer THUMB_SIZE = 80;
    /**
     * Stays null until showData builds it, and every method that delivers per-category results
     * returns early while it is null.
     */
    public StickerListDispatcher presenter;
    /**
     * Chooses the category set fetched in reloadCurrent and is passed to each category fragment;
     * group 4 makes lists page through assets instead of stickers.
     */
    public int beautyGroup;
    public Context context;
    public String pageId;

    /**
     * Only stores the group; views do not exist until onCreated runs.
     */
    public  CutoutEditPage(int  pos){
        beautyGroup = pos;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.j8) {
            if (actionHelper != null) {
                actionHelper.close();
            }
        } else if (id == R.id.amp) {
            if (actionHelper != null) {
                actionHelper.apply();
            }
        }
    }

    @Override
    public void onCreated() {
        attached = true;
        context = rootView.getContext();
        dragView = rootView.findViewById(R.id.b72);
        // Inflated without a parent and handed to dragView.setContent, so the drag layout owns
        // this content tree.
        View container = LayoutInflater.from(context).inflate(R.layout.vd, null);


        tabLayout = container.findViewById(R.id.arh);
        exceptionLayout = container.findViewById(R.id.o_);
        viewPager = container.findViewById(R.id.b6h);

        // A generated id keeps this pager apart from other inflations of the same layout, since a
        // pager adapter built on a FragmentManager finds its container by the pager's id.
        viewPager.setId(View.generateViewId());
        viewPager.setNoScroll(false);
        viewPager.setBackgroundColor(ContextCompat.getColor(context, org.lorvaria.mediation.ssp.R.color.white));


        dragView.setContent(container);
        dragView.setDragEnable(true);
        exceptionLayout.setReloadOnclickListener(this);
        // Every drag state change is forwarded to actionHelper first, then the pager may be
        // refreshed.
        dragView.setOnStateChangeListener(new DragLayout.OnStateChangeListener() {
            @Override
            public void onStateChanged(int state) {
                if (actionHelper != null) {
                    actionHelper.onStateChanged(state);
                }
                // For any state other than 0, a StickerCategoryPagerAdapter on the pager is
                // refreshed; state 0 skips the refresh.
                if (state != 0) {
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter instanceof StickerCategoryPagerAdapter) {
                        ((StickerCategoryPagerAdapter) adapter).refresh();
                    }
                }
            }

            @Override
            public void onPageScrolled(int state, float positionOffset, int positionOffsetPixels) {
                if (actionHelper != null) {
                    actionHelper.onPageScrolled(state, positionOffset, positionOffsetPixels);
                }
            }
        });

        // Removes itself on the first layout pass, so it runs once and does no other work.
        dragView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (dragView == null) {
                    return;
                }
                dragView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        View close = rootView.findViewById(R.id.j8);
        View apply = rootView.findViewById(R.id.amp);
        titleView = rootView.findViewById(R.id.b0c);
        apply.setOnClickListener(this);
        close.setOnClickListener(this);
        // With no currentData yet, the title and close button keep their inflated state. Example:
        // type 23106 with closeVisible false hides close, and any other type shows it.
        if (currentData != null) {
            titleView.setText(currentData.title);
            // type 23106 shows the close button only when requested
            if (currentData.type == 23106) {
                if (closeVisible) {
                    close.setVisibility(View.VISIBLE);
                } else {
                    close.setVisibility(View.GONE);
                }
            } else {
                close.setVisibility(View.VISIBLE);
            }
        }
        // Starts the first category fetch; reloadCurrent sets LOADING again, so the panel stays in
        // the loading state until the fetch answers.
        showLoading();
        if (actionHelper != null) {
            actionHelper.setBeautyGroup(beautyGroup);
        }
    }

    /**
     * Needs exceptionLayout, which is only non-null between onCreated and onDestroy.
     */
    public final void showLoading() {
        exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING);
        reloadCurrent();
    }

    public void setCloseVisible(boolean visible) {
        closeVisible = visible;
    }

    @Override
    public void onEmpty() {
    }


    @Override
    public void onDataChanged(ScreenNode data) {
        currentData = data;
        if (data != null && titleView != null) {
            titleView.setText(data.title);
        }
        // pageId is null until this runs, and it is passed to list screens in showData and to
        // downloads and tracking.
        pageId = "cutout_edit_page";
    }

    /**
     * Errors from loading a single page are sent to that page's list through presenter, keyed by
     * the value in "from". The codes map to states the same way as in reloadCurrent.
     */
    public final void onError(ErrorCode errorCode, int from) {
        // Drops errors after destroy, or before showData has created presenter. Example:
        // CODE_DATA_NULL for category 12 calls presenter.showEmpty(12).
        if (!isAttached() || presenter == null) {
            return;
        }
        switch (errorCode) {
            case CODE_NO_NETWORK:
                presenter.showNoNetwork(from);
                break;
            case CODE_REQUEST_ERROR:
            case CODE_UN_KNOW:
            case CODE_RESPONSE_NOT_OK:
            case CODE_PAGE_SIZE_ERROR:
            case CODE_RESPONSE_SERVICE_ERROR:
                presenter.showError(from);
                break;
            case CODE_DATA_NULL:
                presenter.showEmpty(from);
                break;
            default:
                presenter.showError(from);
                break;
        }
    }

    /**
     * Replaces a category's list with StickerItems, while appendList adds AssetItems and passes
     * true as an extra fourth argument.
     */
    public final void showList(List<StickerItem> stickers, boolean hasMore, int from) {
        if (isAttached()&& presenter != null) {
            presenter.showList(from, stickers, hasMore);
        }
    }

    public final void appendList(List<AssetItem> stickers, boolean hasMore, int from) {
        if (isAttached()&& presenter != null) {
            presenter.appendList(from, stickers, hasMore, true);
        }
    }

    public final void showData(List<StickerCategory> nodes, Boolean isTemplate) {
        if (!isAttached()) {
            return;
        }
        // The data state is shown before the pager is filled, which replaces the loading or error
        // view set by reloadCurrent.
        exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.DATA);

        List<StickerCategoryFragment> datas = new ArrayList<>();
        SparseArray<StickerListScreen> screens = new SparseArray<>();
        // Each category gets its own list screen and NetworkException carrying its id, so page
        // requests and downloads from that list report back with the id as "from".
        for (StickerCategory node : nodes) {
            StickerListScreen listScreen = new StickerListScreen(node.getId(), node.getTitle(), false);
            NetworkException listener = new NetworkException();
            listener.categoryId = node.getId();
            listScreen.setListener(listener);
            listScreen.setPageId(pageId);
            StickerCategoryFragment toast = StickerFragmentFactory.onCreate(node.getId(), node.getTitle(), beautyGroup);
            toast.setCallback(this);
            // Loading starts for every category at once, before the adapter or presenter exists.
            toast.load(true, listScreen);
            // Keyed by category id; a repeated id replaces the earlier screen in the SparseArray.
            screens.put(node.getId(), listScreen);
            datas.add(toast);
            tabLayout.addTab(tabLayout.newTab());
        }
        tabLayout.setupWithViewPager(viewPager, false);
        pagerAdapter = new StickerCategoryPagerAdapter(datas, ((FragmentActivity) context).getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        if (viewPager.getParent() != null && (viewPager.getParent() instanceof ViewGroup)) {
            CommonUtil.remove((ViewGroup) viewPager.getParent());
        }
        // Built only after screens holds every category, so results can be routed by id.
        presenter = new StickerListDispatcher(screens);
        // A single category hides the tab bar and skips the custom tab views; an empty list leaves
        // it visible with no titles set.
        if (nodes.size() == 1) {
            tabLayout.setVisibility(View.GONE);
            return;
        }
        // getTabAt(i) assumes the tab count matches nodes.size(); the TextView found in each
        // inflated view, not the inflated root, becomes the tab's custom view.
        for (int i = 0; i < nodes.size(); i++) {
            View divider = LayoutInflater.from(context).inflate(R.layout.a57, tabLayout, false);
            TextView view1 = divider.findViewById(R.id.b2u);
            view1.setText(nodes.get(i).getTitle());
            tabLayout.getTabAt(i).setCustomView(view1);
        }
    }

    public final boolean isAttached() {
        return attached;
    }

    /**
     * Created once per category list in showData; categoryId is fixed there and used as "from" for
     * every load and download that list starts.
     */
    public class NetworkException implements StickerPageListener {

        private int categoryId;

        @Override
        public void onRangeChanged(int page, int pageSize) {
            // group 4 pages through assets, the others through stickers
            if (beautyGroup == 4) {
                loadAssets(page, pageSize, categoryId);
            } else {
                loadStickers(page, pageSize, categoryId);
            }
        }

        @Override
        public void onAssetClick(String id, String name) {
            // Maps type 23105 to "sticker" and 23106 to "status_text", any other type to "", the
            // same mapping as trackApply.
            String type;
            type = currentData.type == 23105? "sticker": currentData.type == 23106?
                    "status_text": "";
            StickerStoreTracker.track("store_asset_click", pageId,type, name, id + "");
        }

        @Override
        public void onDownload(int from, String id, StickerItem node) {
            // Goes straight to trackApply without starting a download.
            CutoutEditPage.this.trackApply(from, id, node);
        }

        @Override
        public void onSelect(int from, String id, StickerItem node) {
            // Set before the download starts, so a later selection replaces it while this download
            // is still running.
            selectedId = node.getId();
            DownloadUtils.INSTANCE.download(context, node, pageId,
                    new DownloadCallback() {
                        @Override
                        public void onSuccess(DownloadTask task) {
                            String path = task.getTargetFilePath();
                            // The list is told about every finished download. Example: pick A,
                            // then B; when A finishes the list marks it, but selectedId is B, so
                            // nothing is applied. When B finishes it is marked downloaded, its
                            // path is stored, it is applied, and selectedId is cleared.
                            if (isAttached() && presenter != null) {
                                presenter.onSuccess(from, node.getId(), path);

                                if (node.getId().equals(selectedId)) {
                                    selectedId = "";
                                    node.setDownloaded(true);
                                    node.setFilePath(path);
                                    trackApply(from, id, node);
                                }
                            }
                        }

                        @Override
                        public void onProgress(int progress) {
                            if (isAttached() && presenter != null) {
                                presenter.onProgress(from, node.getId(), progress);
                            }
                        }

                        @Override
                        public void onFailure(DownloadTask task) {
                            if (isAttached() && presenter != null) {
                                presenter.onFailure(from, node.getId(), task);
                            }
                        }

                        @Override
                        public void onCancel(DownloadTask task) {
                            // Passes this callback and the task to
                            // StickerFragmentDispatcher.onCancel, with no attached check.
                            StickerFragmentDispatcher.onCancel(this, task);
                        }
                    });
        }
    }

    /**
     * The repository is queried by beautyGroup, not by "from"; "from" only routes the result back
     * to the right list through appendList or onError.
     */
    public final void loadAssets(int page, int pageSize, int from) {

        StickerRepository.INSTANCE.loadAssets(context,
                beautyGroup, page,
                PAGE_SIZE, pageSize, new LoadCallback<List<AssetItem>>() {
                    @Override
                    public void onSuccess(List<AssetItem> nodes, boolean isTemplate) {
                        // The hasMore argument is filled from the callback's isTemplate flag, and
                        // the list's category id serves as "from".
                        appendList(nodes, isTemplate, from);

                    }

                    @Override
                    public void onError(ErrorCode code) {
                        CutoutEditPage.this.onError(code, from);
                    }
                });
    }

    /**
     * Here "from" is also passed to the repository as the category to load, as well as routing the
     * result through showList or onError.
     */
    public final void loadStickers(int page, int pageSize, int from) {
        StickerRepository.INSTANCE.loadStickers(context, from, page,
                pageSize,
                THUMB_SIZE, 5, new LoadCallback<List<StickerItem>>() {
                    @Override
                    public void onSuccess(List<StickerItem> nodes, boolean isTemplate) {
                        showList(nodes, isTemplate, from);

                    }

                    @Override
                    public void onError(ErrorCode code) {
                        CutoutEditPage.this.onError(code, from);
                    }
                });
    }


    /**
     * Loads the category list for the whole panel; errors change the panel's state instead of a
     * single list's, using the same code grouping as onError.
     */
    public final void reloadCurrent() {
        exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING);
        StickerRepository.INSTANCE.fetchStickers(rootView.getContext(),
                beautyGroup,
                new LoadCallback<List<StickerCategory>>() {
                    @Override
                    public void onSuccess(List<StickerCategory> nodes, boolean isTemplate) {
                        // Returning when detached avoids touching exceptionLayout and tabLayout
                        // after onDestroy has set them to null.
                        if (!isAttached()) {
                            return;
                        }
                        showData(nodes, isTemplate);
                    }

                    @Override
                    public void onError(ErrorCode code) {
                        if (!isAttached()) {
                            return;
                        }
                        // Example: CODE_PAGE_SIZE_ERROR shows ERROR, CODE_NO_NETWORK shows NO_NET,
                        // and CODE_DATA_NULL shows EMPTY.
                        switch (code) {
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
                });
    }

    /**
     * Called by exceptionLayout's reload control, registered in onCreated; runs the same fetch as
     * the first load.
     */
    @Override
    public void onReload() {
        exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING);
        reloadCurrent();
    }

    public final void trackApply(int from, String id, StickerItem node) {
        // Neither actionHelper.onApply nor tracking happens before showData has created presenter,
        // or after destroy.
        if (!isAttached() || presenter == null) {
            return;
        }
        if (actionHelper != null) {
            actionHelper.onApply(node);
        }

        String type = "";
        if (currentData.type == 23105) {
            type = "sticker";
        } else if (currentData.type == 23106) {
            type = "status_text";
        }
        // Sends "apply_btn" with the list's id and the sticker's id as the last two values.
        StickerStoreTracker.track("apply_btn", pageId, type, id, "" + node.getId());
    }


    /**
     * Ignores clicks after destroy, without an actionHelper, or with a null item; the page passes
     * itself so actionHelper can call back.
     */
    @Override
    public void onItemClick(StickerItem node) {
        if (!attached || actionHelper == null || node == null) {
            return;
        }
        actionHelper.onItemClick(node, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.p0;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * attached is cleared first so in-flight load and download callbacks return early;
     * presenter.destroy runs before the reference is dropped.
     */
    @Override
    public void onDestroy() {
        attached = false;
        rootView = null;
        tabLayout = null;
        exceptionLayout = null;
        viewPager = null;
        context = null;
        if (null != presenter) {
            presenter.destroy();
        }
        presenter = null;
    }

    /**
     * Does nothing until showData has created pagerAdapter; it then passes the pager's current
     * position to the adapter.
     */
    public void refreshCurrent() {
        if (pagerAdapter != null) {
            pagerAdapter.onPageSelected(viewPager.getCurrentItem());
        }
    }
}
