/*
 * Shows a draggable sticker panel whose tabs and contents are loaded asynchronously from
 * TabDataSource. onInit binds the views, shows a loading state and requests the categories;
 * setTabData then builds one page fragment per category, wires the ViewPager and custom tab views,
 * and creates the dispatcher that receives later page, store, error and download updates. Each
 * tab's StickerPanelTab gets a Layer2Listener, which loads page data in mode 4 or store data
 * otherwise, and starts downloads whose success applies the item through the host presenter. The
 * viewCreated flag and the tabPresenter null checks make results that arrive after onDestroyView,
 * or before the tabs exist, do nothing.
 */
package app.feature.cutout.ui.tabs.sticker.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import widget.ExceptionLayout;
import app.widget.DragViewLayout;
import app.widget.DragLayout;
import app.widget.DragTabLayout;

import app.ui.util.AnimationHelper;
import app.ui.data.ScreenNode;
import app.ui.base2.BaseScreen;
import app.download.engine.DownloadTask;
import app.feature.cutout.ui.material.CutoutStickerTabDispatcher;
import task.DownloadCallback;
import app.feature.cutout.ui.material.callback.DownloadCallbackDefaults;
import app.feature.cutout.ui.material.common.StickerPanelPagerAdapter;
import app.feature.cutout.ui.material.common.StickerPanelTab;
import app.sdk.core.feature.content.loader.error.ErrorCode;
import app.feature.cutout.ui.material.data.model.TabItem;
import app.feature.cutout.ui.material.data.repo.cutout.DataCallback;
import app.feature.cutout.ui.material.data.repo.model.DataItem;
import app.feature.cutout.ui.material.data.repo.model.StickerItem;
import app.feature.cutout.ui.material.data.repo.model.TabDataSource;
import app.feature.cutout.ui.material.data.repo.repo.StickerDownloader;
import app.feature.cutout.ui.material.feature.StickerTabPageFragment;
import app.feature.cutout.ui.material.feature.TabFragmentFactory;
import app.feature.cutout.ui.material.tabs.TabStateListener;
import app.feature.cutout.ui.stats.CutoutStickerPanelTracker;
import app.feature.cutout.ui.tabs.presenter.StickerTabHost;

public class CutoutTabFragment extends BaseScreen<StickerTabHost> implements View.OnClickListener, ExceptionLayout.ReloadListener {
  /**
   * Chooses the loading path: 4 means per-tab pages via loadTabs and restoring selectedTab; any
   * other value means store data via loadStoreData. The constructor overwrites this default.
   */
  public int mode = 4;

  // id of the item whose download is applied once it finishes
  public String downloadingId = "";
  /**
   * Holds a tab id, not a position; setTabData matches it against each TabItem id and honours it
   * only in mode 4, so it must be set before the categories arrive.
   */
  public int selectedTab = 0;

  /**
   * Set true at the start of onInit and false in onDestroyView; the async callbacks read it to
   * drop results for a destroyed view.
   */
  public boolean viewCreated = false;

  public DragViewLayout dragView;
  public DragTabLayout tabLayout;
  public ExceptionLayout exceptionLayout;
  public ViewPager beautyGroup;

  public View closeView, confirmView;

  public TextView titleView;

  public CutoutTabFragment(int mode) {
    super();
    this.mode = mode;
  }

  public Context context;
  /**
   * Passed as the page size to loadPage for mode 4 tabs; PAGE_SIZE below plays the same role for
   * loadStore.
   */
  public static final Integer PAGE_LIMIT = 7;

  public static final Integer PAGE_SIZE = 80;

  /**
   * Stays null until setTabData runs, so per-tab updates or errors that arrive before the
   * categories load are ignored.
   */
  public CutoutStickerTabDispatcher tabPresenter;

  public String pageId;
  public View contentView;

  @Override
  public void onDestroyView() {
    viewCreated = false;
    rootView = null;
    dragView = null;
    tabLayout = null;
    exceptionLayout = null;
    beautyGroup = null;
    tabPresenter = null;
    context = null;
  }

  /**
   * Maps a loader error onto the tab's dispatcher state, using the same grouping loadData uses for
   * layout states; codes not listed are treated as a generic error.
   */
  public final void handleError(ErrorCode code, int tabId) {
    if (!isViewCreated() || tabPresenter == null) return;
    switch (code) {
      case CODE_NO_NETWORK:
        tabPresenter.onNoNetwork(tabId);
        break;
      case CODE_REQUEST_ERROR:
      case CODE_UN_KNOW:
      case CODE_RESPONSE_NOT_OK:
      case CODE_PAGE_SIZE_ERROR:
      case CODE_RESPONSE_SERVICE_ERROR:
        tabPresenter.onError(tabId);
        break;
      case CODE_DATA_NULL:
        tabPresenter.onEmpty(tabId);
        break;
      default:
        tabPresenter.onError(tabId);
        break;
    }
  }

  public final boolean isViewCreated() {
    return viewCreated;
  }

  /**
   * The trailing true is passed through to the dispatcher with every page result.
   */
  public final void updatePageList(List<DataItem> list, boolean hasMore, int tabId) {
    if (!isViewCreated() || tabPresenter == null) return;
    tabPresenter.updateList(tabId, list, hasMore, true);
  }

  public final void updateStoreList(List<StickerItem> list, boolean hasMore, int tabId) {
    if (!isViewCreated() || tabPresenter == null) return;
    tabPresenter.updateStore(tabId, list, hasMore);
  }


  /**
   * Hands the item to the host presenter, then records an apply event. The event type comes from
   * currentNode.type: 23105 gives "sticker", 23106 gives "status_text", and anything else an empty
   * string. currentNode must be non-null here.
   */
  public final void onApply(int position, String categoryName, StickerItem renderItem) {
    if (!isViewCreated() || tabPresenter == null) return;

    if (presenter != null) {
      presenter.onApply(renderItem);
    }
    String type = "";
    if (currentNode.type == 23105) {
      type = "sticker";
    } else if (currentNode.type == 23106) {
      type = "status_text";
    }
    CutoutStickerPanelTracker.track("apply_btn", pageId, type,
        categoryName, renderItem.getId() + "");
  }

  /**
   * Builds the pager from the category list. Example: with selectedTab 12 and tab ids [10, 12, 15]
   * in mode 4, result becomes 1 and the pager opens on the second tab. If ids repeat, the later
   * model replaces the earlier one in the map and result takes the last matching index.
   */
  public final void setTabData(List<TabItem> data, Boolean success) {
    if (!isViewCreated()) return;

    // Dragging stays disabled from onInit until categories arrive.
    dragView.setDragEnable(true);
    exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.DATA);

    ArrayList<StickerTabPageFragment> list = new ArrayList<>();
    HashMap<Integer, StickerPanelTab> mTabModel = new HashMap<>();
    int result = 0;
    for (int i = 0, size = data.size(); i < size; i++) {
      StickerPanelTab model = new StickerPanelTab(data.get(i).getId(), data.get(i).getTitle(), false);
      model.setCallback(new Layer2Listener());
      model.setPage(pageId);
      StickerTabPageFragment item = TabFragmentFactory.create(data.get(i).getId(), data.get(i).getTitle(), mode);
      item.setData(model);
      mTabModel.put(data.get(i).getId(), model);
      list.add(item);
      tabLayout.addTab(tabLayout.newTab());

      if (mode == 4) {
        if (selectedTab == data.get(i).getId()) {
          result = i;
        }
      }
    }
    tabLayout.setupWithViewPager(beautyGroup, false);
    final StickerPanelPagerAdapter adapter = new StickerPanelPagerAdapter(list,
        ((FragmentActivity) context).getSupportFragmentManager());
    beautyGroup.setAdapter(adapter);

    if (beautyGroup.getParent() != null && beautyGroup.getParent() instanceof ViewGroup) {
      AnimationHelper.reset(((ViewGroup) beautyGroup.getParent()));
    }

    // The dispatcher is keyed by tab id, so later updates find their tab's model by the id passed
    // to loadTabs or loadStoreData.
    tabPresenter = new CutoutStickerTabDispatcher(mTabModel);
    // With a single category the tab strip is hidden and the method returns early, so no custom
    // tab views are made and the pager stays on page 0.
    if (data.size() == 1) {
      tabLayout.setVisibility(View.GONE);
      return;
    }
    //自定义TabView
    for (int i = 0; i < data.size(); i++) {
      TextView tabView = LayoutInflater.from(context).inflate(com.mmxjandroid.txcameracts.R.layout.a56, tabLayout, false)
          .findViewById(com.mmxjandroid.txcameracts.R.id.b2u);
      tabView.setText(data.get(i).getTitle());
      // Assumes the tab layout holds exactly one tab per category, as added in the loop above.
      tabLayout.getTabAt(i).setCustomView(tabView);
    }

    // Jumps straight to the restored tab without a scroll animation.
    beautyGroup.setCurrentItem(result, false);
  }

  @Override
  public int getLayoutId() {
    return com.mmxjandroid.txcameracts.R.layout.ve;
  }

  /**
   * Shows the spinner and starts the category request; the view must already be bound.
   */
  public final void showLoading() {
    exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING);
    loadData();
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // The close button asks the host to close; the confirm button calls onResume2 on it.
    if (id == com.mmxjandroid.txcameracts.R.id.j8) {
      if (presenter != null) {
        presenter.close();
      }
    } else if (id == com.mmxjandroid.txcameracts.R.id.amp) {
      if (presenter != null) {
        presenter.onResume2();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onInit() {
    // Set before any request starts so the first callbacks are not discarded.
    viewCreated = true;
    context = rootView.getContext();
    dragView = rootView.findViewById(com.mmxjandroid.txcameracts.R.id.n5);

    // The panel body is inflated without a parent and then added to the drag container, which is
    // why the tab layout, exception layout and pager are looked up on it.
    View layout = LayoutInflater.from(rootView.getContext()).inflate(com.mmxjandroid.txcameracts.R.layout.a54, null, false);
    dragView.addView(layout);
    tabLayout = layout.findViewById(com.mmxjandroid.txcameracts.R.id.arh);
    exceptionLayout = layout.findViewById(com.mmxjandroid.txcameracts.R.id.o_);
    beautyGroup = layout.findViewById(com.mmxjandroid.txcameracts.R.id.b71);
    contentView = rootView.findViewById(com.mmxjandroid.txcameracts.R.id.eu);


    dragView.setDragEnable(false);
    dragView.setOnStateChangeListener(new DragLayout.OnStateChangeListener() {
      @Override
      public void onStateChanged(int state) {
        if (!isViewCreated()) return;
        if (presenter != null) {
          presenter.onStateChanged(state);
        }
        // Any drag state other than 0 makes the pager adapter reload its pages.
        if (state != 0) {
          PagerAdapter pagerAdapter = beautyGroup.getAdapter();
          if (pagerAdapter instanceof StickerPanelPagerAdapter) {
            ((StickerPanelPagerAdapter) pagerAdapter).onReload();
          }
        }
      }

      @Override
      public void onScrolled(int state, float value, int scale) {
        if (!isViewCreated()) return;
        if (presenter != null) {
          presenter.onScrolled(state, value, scale);
        }
      }
    });


    exceptionLayout.setReloadOnclickListener(this);

    closeView = rootView.findViewById(com.mmxjandroid.txcameracts.R.id.j8);
    confirmView = rootView.findViewById(com.mmxjandroid.txcameracts.R.id.amp);

    titleView = rootView.findViewById(com.mmxjandroid.txcameracts.R.id.b0c);


    confirmView.setOnClickListener(this);
    closeView.setOnClickListener(this);

    contentView.setVisibility(View.VISIBLE);

    // The cast assumes dragView sits in a FrameLayout; its bottom margin is reset to 0.
    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) dragView.getLayoutParams();
    lp.bottomMargin = 0;
    dragView.setLayoutParams(lp);

    // onNodeChanged may run before the views exist, so the title is applied again here.
    if (currentNode != null) {
      titleView.setText(currentNode.title);
    }
    // Must come after the bindings above, because loadData uses exceptionLayout and dragView.
    showLoading();

    if (presenter != null) {
      presenter.setMode(mode);
    }
  }

  @Override
  public void onNodeChanged(ScreenNode node) {
    this.currentNode = node;
    if (node != null && titleView != null) {
      titleView.setText(node.title);
    }
    pageId = "cutout_edit_page";
  }

  public void setSelectedTab(int selectedTab) {
    this.selectedTab = selectedTab;
  }

  /**
   * One instance is attached to each tab model and routes that tab's selection, store clicks and
   * downloads back into this fragment.
   */
  public class Layer2Listener implements TabStateListener {

    @Override
    public void onTabSelected(int tabId, final int page) {
      // The page argument goes to loadTabs in mode 4, and in other modes to loadStoreData as its
      // type argument.
      if (mode == 4) {
        loadTabs(tabId, page);
      } else {
        loadStoreData(tabId, page);
      }
    }

    @Override
    public void onStoreClick(String itemId, String categoryName) {
      String type = "";
      if (currentNode.type == 23105) {
        type = "sticker";
      } else if (currentNode.type == 23106) {
        type = "status_text";
      }
      CutoutStickerPanelTracker.track("store_asset_click", pageId, type,
          categoryName, itemId + "");
    }

    @Override
    public void onError(int position, String categoryName, StickerItem node) {
      // A failure reported by the tab still applies the item as it is.
      onApply(position, categoryName, node);
    }

    @Override
    public void onDownload(final int position, final String categoryName, final StickerItem node) {
      // Only the most recently started download is remembered; an earlier one that finishes later
      // is still reported to the dispatcher but not applied.
      downloadingId = node.getId();
      StickerDownloader.INSTANCE.download(context, node, pageId,
          new DownloadCallback() {
            @Override
            public void onProgress(int progress) {
              if (isViewCreated() && tabPresenter != null) {
                tabPresenter.onProgress(position, node.getId(), progress);
              }
            }

            @Override
            public void onSuccess(DownloadTask task) {
              String path = task.getTargetFilePath();
              if (isViewCreated() && tabPresenter != null) {
                // The id check keeps a finished download from applying an item when a newer
                // download has started since.
                if (node.getId().equals(downloadingId)) {
                  downloadingId = "";
                  node.setDownloaded(true);
                  node.setPath(path);
                  onApply(position, categoryName, node);
                }
                tabPresenter.onSuccess(position, node.getId(), path);
              }
            }

            @Override
            public void onFail(DownloadTask task) {
              if (isViewCreated() && tabPresenter != null) {
                tabPresenter.onFail(position, node.getId(), task);
              }
            }

            @Override
            public void onCancel(DownloadTask task) {
              // Cancellation is left to the shared default handling and is not passed to the
              // dispatcher.
              DownloadCallbackDefaults.onCancel(this, task);
            }
          });
    }
  }

  /**
   * Results and errors go through updatePageList and handleError, which drop them once the view is
   * gone or before the tabs exist.
   */
  public final void loadTabs(final int tabId, final int page) {
    TabDataSource.INSTANCE.loadPage(context, mode, tabId, PAGE_LIMIT, page, new DataCallback<List<DataItem>>() {

      @Override
      public void onError(ErrorCode code) {
        handleError(code, tabId);
      }

      @Override
      public void onData(List<DataItem> list, boolean hasMore) {
        updatePageList(list, hasMore, tabId);
      }
    });
  }

  /**
   * Requests the category list; the result either builds the tabs or switches the exception layout
   * to a no-network, error or empty state.
   */
  public final void loadData() {
    exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING);
    TabDataSource.INSTANCE.loadCategories(dragView.getContext(), mode, new DataCallback<List<TabItem>>() {
      @Override
      public void onError(ErrorCode code) {
        if (!isViewCreated()) return;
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

      @Override
      public void onData(List<TabItem> list, boolean result) {
        if (!isViewCreated()) return;
        setTabData(list, result);
      }

    });
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onReload() {
    exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING);
    loadData();
  }

  /**
   * Results are keyed by categoryId, which is the tab id the dispatcher uses.
   */
  public final void loadStoreData(final int categoryId, final int type) {
    TabDataSource.INSTANCE.loadStore(context, categoryId, type, PAGE_SIZE, 5, new DataCallback<List<StickerItem>>() {
      @Override
      public void onError(ErrorCode code) {
        handleError(code, categoryId);
      }

      @Override
      public void onData(List<StickerItem> list, boolean hasMore) {
        updateStoreList(list, hasMore, categoryId);
      }
    });
  }
}
