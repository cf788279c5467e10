package app.main.core.feature.cutout.edit.pager.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.widget.EditStoreView;
import app.base.common.lib.support.context.StorePageLoadContract;
import app.main.core.feature.analytics.Analytics;
import app.main.core.feature.cutout.edit.pager.StickerStorePageListener;
import app.main.core.feature.display.download.DownloadListener;
import app.main.core.feature.display.fragment.StorePageFragment;
import app.main.core.feature.display.listener.StickerActionListener;
import app.main.core.feature.display.resource.material.callback.ResultCallback;
import app.main.core.feature.display.resource.material.loader.Loader;
import app.main.core.feature.display.resource.material.sticker.StickerGroup;
import app.main.core.feature.display.resource.material.sticker.StickerLoader;
import app.main.core.feature.display.resource.material.sticker.StickerTopic;
import app.main.core.feature.display.resource.result.ResponseStatus;
import app.main.core.feature.display.resource.tab.StickerTab;
import app.net.task.TopicDownloadResult;

public class CutoutStickerStoreFragment extends StorePageFragment implements StoreTabListener, EditStoreView.TabChangedListener, StorePageLoadContract {


    public static final Integer PAGE_SIZE = 7;
    public static final Integer IMAGE_SIZE = 80;

    public EditStoreView container;
    public View rootView;
    public int mode;
    public String pageName;
    public boolean beautyGroup;
    public int tabType = 0;
    public String pageUrl;
    public StickerStorePageListener listener;
    public String pendingUrl = "";
    public int selectedTab = -1;
    public int lastTabIndex = -1;
    public int lastPosition = -1;
    public String lastTabUrl = null;
    public StickerTopic lastStickerTopic = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page name is sent with every analytics event and every download from this fragment.
        pageName = "cutout_edit_page";
        Bundle args = getArguments();

        if (args != null) {
            // The argument is false when absent. It is passed to the container for error handling
            // and for setting the stickers.
            beautyGroup = args.getBoolean("key_is_background", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
            Bundle savedInstanceState) {
        // The root view is built once and kept across view recreation, so a second call reuses the
        // same view tree and its loaded tabs.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.sh, viewGroup, false);
            container = rootView.findViewById(R.id.nl);
            container.handleError(beautyGroup);
            container.setReloadOnclickListener(v1 -> retryLoad());
            container.setTabChangedListener(this);
        } else {
            // A kept view may still be attached to the old container, and Android throws if a view
            // that already has a parent is added again, so it is detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The container is null if the view was never created. It is released here rather than in
        // onDestroyView because the root view is kept across views.
        if (container != null) {
            container.release();
        }
    }

    @Override
    public void onTabSelected(int pos, String pageUrl) {
        selectedTab = pos;
        this.pageUrl = pageUrl;

        if (container != null) {
            container.setPageUrl(pos, pageUrl);
        }
    }

    @Override
    public void applyPending() {
        // Before any tab data has arrived, this passes the initial values: -1 for the indexes and
        // null for the url and topic.
        if (container != null) {
            container.updateTab(lastTabIndex, lastPosition, lastTabUrl, lastStickerTopic);
        }
    }

    public class ToastUtil implements StickerActionListener {
        @Override
        public void onSuccess(int tabIndex, int pos) {
            if (tabType == 0) {
                loadPage(tabIndex, pos);
            } else if (tabType == 2) {
                requestCutout(800000, 8020, tabIndex, pos, true, true);
            } else if (tabType == 4) {
                loadPage(tabIndex, pos);
            }
        }

        @Override
        public void onLoadStart(int pos, String tabIndex, StickerTopic stickerTopic) {
            Loader.instance.load(requireContext(), stickerTopic,
                    pageName, new DownloadListener() {
                        @Override
                        public void onProgress(int progress) {
                            // Download callbacks can arrive after the fragment is removed. The
                            // check stops the container from being touched then.
                            if (isNotAttached()) {
                                return;
                            }

                            container.setDownloadProgress(pos, stickerTopic.getId(), progress);
                        }

                        @Override
                        public void onComplete(TopicDownloadResult task) {
                            String filePath = task.getTargetFilePath();

                            if (isNotAttached()) {
                                return;
                            }

                            // Only the topic the user last tapped to apply is applied when its
                            // download ends. Other downloads that finish just update their
                            // progress cell.
                            if (stickerTopic.getId().equals(pendingUrl)) {
                                // Clearing the pending id makes the apply happen once, so a
                                // repeated completion for the same topic does not apply it again.
                                pendingUrl = "";
                                stickerTopic.setDownloaded(true);
                                stickerTopic.setFilePath(filePath);
                                ToastUtil.this.onResult(pos, tabIndex, stickerTopic);
                            }

                            container.setDownloadDone(pos, stickerTopic.getId(), filePath);
                        }

                        @Override
                        public void onError(TopicDownloadResult task) {
                            if (isNotAttached()) {
                                return;
                            }

                            container.onDownloadError(pos, stickerTopic.getId(), task);
                        }

                        @Override
                        public void onCancel(TopicDownloadResult task) {
                            DownloadListener.super.onCancel(task);
                        }
                    });
        }

        @Override
        public void onResult(int tabIndex, String pageUrl, StickerTopic stickerTopic) {
            if (listener != null) {
                listener.onApply(stickerTopic, mode);
            }

            if (tabType == 0 || 7 == tabType || 8 == tabType) {
                // For the background types the applied topic id is also marked as the selected
                // page in the container.
                container.setPageUrl(tabIndex, stickerTopic.getId());
                Analytics.track("apply_btn", pageName, "background", pageUrl, stickerTopic.getId());
            } else if (2 == tabType) {
                Analytics.track("apply_btn", pageName, "foreground", pageUrl, stickerTopic.getId());
            }
        }

        @Override
        public void onApply(String topicId, String pageUrl) {
            pendingUrl = topicId;
            if (2 == tabType) {
                Analytics.track("store_asset_click", pageName, "foreground", pageUrl, topicId + "");
            } else if (tabType == 0 || 7 == tabType || 8 == tabType) {
                Analytics.track("store_asset_click", pageName, "background", pageUrl, topicId + "");
            }
        }
    }

    @Override
    public void retry() {
        if (!isReady()) {
            retryLoad();
            setLoadingState(true);
        }
    }

    @Override
    public void onTabData(int tabIndex, int pos, String pageUrl, StickerTopic stickerTopic) {
        lastTabIndex = tabIndex;
        lastPosition = pos;
        lastTabUrl = pageUrl;
        lastStickerTopic = stickerTopic;
        if (listener != null) {
            listener.onTabData(stickerTopic);
        }
    }

    /**
     * Ignored when the fragment is detached, because container calls would target a view that is
     * no longer shown.
     */
    public final void setStickerList(List<StickerTab> stickerTopics, Boolean beautyGroup) {
        if (isNotAttached()) {
            return;
        }
        // Each call passes a new ToastUtil, which reads tabType and pendingUrl from this fragment
        // when its callbacks run.
        container.setStickers(stickerTopics, beautyGroup, new ToastUtil(), this, pageName, tabType,
                getChildFragmentManager());
    }

    @Override
    public void onLoading() {
        if (listener != null) {
            listener.onLoading();
        }
    }

    @Override
    public void refreshContainer() {
        if (container != null) {
            container.refresh();
        }
    }

    @Override
    public void onClear() {
    }


    @Override
    public void onPageChanged(int position) {
    }

    public void setCutoutListener(StickerStorePageListener listener) {
        this.listener = listener;
    }

    public final void retryLoad() {
        // All three known tab types reload their tab list the same way. Types 7 and 8 do nothing
        // here.
        if (tabType == 0) {
            loadTabs();
        } else if (tabType == 2) {
            loadTabs();
        } else if (tabType == 4) {
            loadTabs();
        }
    }

    public final void loadTabs() {
        // requireContext throws when the fragment is not attached, so this must only run while it
        // is added.
        StickerLoader.loader.loadTabs(requireContext(), tabType,
                new ResultCallback<List<StickerTab>>() {
                    @Override
                    public void onSuccess(ResponseStatus tabs) {
                        if (isNotAttached()) {
                            return;
                        }

                        container.setCutoutSticker(tabs);
                    }

                    @Override
                    public void onFailure(List<StickerTab> items, boolean hasMore) {
                        if (isNotAttached()) {
                            return;
                        }

                        setStickerList(items, hasMore);
                    }
                });
    }

    public final void requestCutout(int bottomBarHeight, int formatFlags, int tabIndex,
            int position, boolean checkError, boolean checkNetwork) {
        StickerLoader.loader.loadStickers(requireContext(),
                bottomBarHeight,
                formatFlags,
                tabIndex,
                position,
                IMAGE_SIZE,
                checkError,
                checkNetwork,

                new ResultCallback<List<StickerTopic>>() {
                    @Override
                    public void onSuccess(ResponseStatus detail) {
                        if (isNotAttached()) {
                            return;
                        }

                        container.beautyGroup(detail, tabIndex);
                    }

                    @Override
                    public void onFailure(List<StickerTopic> items, boolean hasMore) {
                        container.setStickerTopics(tabIndex, items, hasMore);
                    }
                });
    }

    public final void loadPage(int tabIndex, int pos) {
        StickerLoader.loader.loadPage(requireContext(), tabType, tabIndex, PAGE_SIZE, pos,
                new ResultCallback<List<StickerGroup>>() {
                    @Override
                    public void onSuccess(ResponseStatus detail) {
                        if (isNotAttached()) {
                            return;
                        }
                        container.beautyGroup(detail, tabIndex);
                    }

                    @Override
                    public void onFailure(List<StickerGroup> items, boolean hasMore) {
                        if (isNotAttached()) {
                            return;
                        }
                        container.loadStickers();
                        container.setStickerGroups(tabIndex, items, hasMore);

                        // Re-select the tab that was chosen before its page finished loading.
                        if (selectedTab == tabIndex) {
                            // The selection is posted to run 100 ms later on the view's thread
                            // instead of running at once after the groups are set.
                            container.postDelayed(
                                    () -> container.setPageUrl(tabIndex, pageUrl), 100);
                            selectedTab = -1;
                        }
                    }
                });
    }

    // Maps the page mode to the tab type used by the loaders.
    public void setMode(int mode) {
        this.mode = mode;

        switch (mode) {
            case 10: {
                tabType = 0;
                break;
            }
            case 12: {
                tabType = 2;
                break;
            }
            case 13: {
                tabType = 4;
                break;
            }
        }
    }


    public final boolean isNotAttached() {
        return !isAdded();
    }
}
