/*
 * Builds a picker screen: a tab strip plus a pager of album and sticker pages hosted in a
 * draggable layout, with the set of pages chosen from tabType, hasAlbum and hasImages.
 * onViewCreated wires the views and listeners, then either builds the tabs at once or first
 * queries the media store in the background and builds them on the UI thread. Pages report back
 * through the shared stickerListener to the presenter and the pager adapter, and tab and pager
 * selection mirror each other. onCreated tears the pager down and clears context, so setupTabs can
 * only work between onViewCreated and that teardown.
 */
package app.cutout.edit.ui.screen.picker.pager;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bolts.Continuation;
import bolts.Task;

import c.x.t.ctl;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.widget.DragLayout;
import app.widget.DragViewLayout;
import app.widget.NoScrollViewPager;

import app.adapter.edit.edit.edit.support.EmptyPagerAdapter;
import app.base.edit.PanelCloseAnimator;
import app.ui.base2.BaseScreen;
import app.cutout.edit.ui.display.cutout.PickerPageState;
import app.cutout.edit.ui.display.listener.gallery.model.PickerPicture;
import app.cutout.edit.ui.screen.picker.pager.picker.AlbumPage;
import app.cutout.edit.ui.screen.picker.pager.picker.StickerPage;
import app.cutout.edit.ui.screen.presenter.PicturePickerPresenter;
import app.cutout.edit.ui.screen.util.StatusBarUtils;
import app.core.tablayout.listener.OnTabSelectListener;
import app.core.tablayout.listener.TabEntity;
import app.core.tablayout.entity.TabInfo;
import app.album.common.MediaStoreQueries;
import app.gallery.guide.item.model.AdView;

public class ApiCallback extends BaseScreen<PicturePickerPresenter> implements View.OnClickListener {
    public ctl tabLayout;
    public NoScrollViewPager viewPager;
    public DragViewLayout dragLayout;

    public List<Fragment>
            fragments = new ArrayList<>();
    /**
     * Selects the page set in setupTabs; only 0, 1, 2 and 3 produce pages, and any other value
     * leaves the tabs and pager empty.
     */
    public int tabType;

    public Context context;
    public TabPagerAdapter pagerAdapter;
    /**
     * Gates page callbacks to the presenter; set true at the end of onViewCreated and reset to
     * false in onCreated.
     */
    public boolean isViewCreated;
    /**
     * Read only for screen nodes of type 23105, where it decides whether the back view is shown.
     */
    public boolean needShowTip = false;
    /**
     * Written by checkImages on a background thread; if already true when the view is created, the
     * media query is skipped, and for tabType 1 it adds the second tab.
     */
    public boolean hasImages = false;
    /**
     * For tabType 0, true shows only the album page; false adds a sticker page after it.
     */
    public boolean hasAlbum;

    /**
     * One listener instance is given to every page built in setupTabs.
     */
    public PickerPageListener stickerListener = new PickerPageListener() {
        @Override
        public void onStickerPageChanged(PickerPicture appContext, int pageIndex) {
            // The presenter is told only once the view is fully set up, but the adapter is
            // notified either way with the pager's current index.
            if (isViewCreated && presenter != null) {
                presenter.onPageChanged(appContext, tabType, pageIndex);
            }

            if (pagerAdapter != null) pagerAdapter.onStickerPageChanged(viewPager.getCurrentItem());
        }

        @Override
        public void onStickerSelected(PickerPicture appContext) {
            // Null pictures are ignored.
            if (isViewCreated && presenter != null && appContext != null) {
                presenter.onPageChangedFrom(appContext, ApiCallback.this);
            }
        }

        @Override
        public void onRelease() {
            PickerPageListeners.release(this);
        }
    };

    public ApiCallback(int type) {
        this.tabType = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.p1;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.amp) {
            if (presenter != null) presenter.onConfirm();
        } else if (i == R.id.j8) {
            // For node type 23105 the close runs in a Runnable handed to PanelCloseAnimator for
            // rootView; other types close at once. The presenter is checked inside the Runnable as
            // well.
            if (screenNode.type == 23105) {
                PanelCloseAnimator.animate(rootView, new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) presenter.close();
                    }
                });
            } else {
                if (presenter != null) presenter.close();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreated() {
        // Teardown: page callbacks stop reaching the presenter, the pager is detached from
        // dragLayout and given an EmptyPagerAdapter in place of the fragment adapter, and context
        // is dropped. A later setupTabs would fail on the null context.
        isViewCreated = false;
        rootView = null;
        if (viewPager != null) {
            dragLayout.removeView(viewPager);
            viewPager.removeAllViews();
            viewPager.setAdapter(new EmptyPagerAdapter());
            viewPager = null;
            pagerAdapter = null;
        }
        context = null;
        PickerPageState.instance.getTracker().onDestroy();
    }

    public final void setupTabs() {
        // Clearing makes a repeat call rebuild the list instead of appending. Pages and tab
        // entries are added in the same order and must stay the same length, because tab position
        // i selects pager item i.
        fragments.clear();
        ArrayList<TabEntity> customTabEntities = new ArrayList<>();
        Resources resources = context.getResources();
        // Example: tabType 1 with hasImages true gives an album page of type 13 then a sticker
        // page of type 16, with two tabs; with hasImages false it gives only the album page and
        // one tab.
        switch (tabType) {
            case 0: {
                if (hasAlbum) {
                    AlbumPage page = new AlbumPage();
                    page.setPageType(10);
                    page.setPageListener(stickerListener);
                    fragments.add(page);
                    customTabEntities.add(new TabInfo(1, resources.getString(R.string.cq), 0, 0));
                }else {
                    AlbumPage page = new AlbumPage();
                    page.setPageType(10);
                    page.setPageListener(stickerListener);
                    fragments.add(page);

                    StickerPage stickerPage = new StickerPage();
                    stickerPage.setPageType(14);
                    stickerPage.setPageListener(stickerListener);
                    fragments.add(stickerPage);
                    customTabEntities.add(new TabInfo(1, resources.getString(R.string.cq), 0, 0));
                    customTabEntities.add(new TabInfo(1, resources.getString(R.string.wz), 0, 0));
                }

                break;
            }

            case 3: {
                StickerPage stickerPage = new StickerPage();
                stickerPage.setPageType(16);
                stickerPage.setPageListener(stickerListener);
                fragments.add(stickerPage);
                customTabEntities.add(new TabInfo(1, resources.getString(R.string.alz), 0, 0));
                break;
            }

            case 2: {
                AlbumPage page = new AlbumPage();
                page.setPageType(13);
                page.setPageListener(stickerListener);
                fragments.add(page);
                customTabEntities.add(new TabInfo(1, resources.getString(R.string.a_p), 0, 0));
                break;
            }
            // The last case has no break; none is needed since nothing follows it.
            case 1: {
                AlbumPage page = new AlbumPage();
                page.setPageType(13);
                page.setPageListener(stickerListener);
                fragments.add(page);
                if (hasImages) {
                    StickerPage stickerPage = new StickerPage();
                    stickerPage.setPageType(16);
                    stickerPage.setPageListener(stickerListener);
                    fragments.add(stickerPage);

                    customTabEntities.add(new TabInfo(1, resources.getString(R.string.a_p), 0, 0));
                    customTabEntities.add(new TabInfo(1, resources.getString(R.string.alz), 0, 0));
                } else {
                    customTabEntities.add(new TabInfo(1, resources.getString(R.string.a_p), 0, 0));
                }
            }
        }

        tabLayout.setTabData(customTabEntities);
        // The context is cast to FragmentActivity, so the root view's context must be one.
        pagerAdapter = new TabPagerAdapter(fragments, ((FragmentActivity) context).getSupportFragmentManager());
        // A limit equal to the page count keeps every page alive while others are shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void setNeedShowTip(boolean needShowTip) {
        this.needShowTip = needShowTip;
    }

    @Override
    public void onViewCreated() {
        // The pager is created in code and given a generated id, as a fragment-backed ViewPager
        // needs an id for its fragments' container.
        context = rootView.getContext();
        tabLayout = rootView.findViewById(R.id.f1);
        dragLayout = rootView.findViewById(R.id.b72);
        viewPager = new NoScrollViewPager(rootView.getContext());
        viewPager.setId(View.generateViewId());
        viewPager.setNoScroll(true);
        viewPager.setBackgroundColor(ContextCompat.getColor(context, org.lorvaria.mediation.ssp.R.color.white));
        dragLayout.animate(viewPager);
        dragLayout.setDragEnable(true);
        dragLayout.setOnStateChangeListener(new DragLayout.OnStateChangeListener() {
            @Override
            public void onStateChanged(int state) {
                if (presenter != null) presenter.onPageStateChanged(state);
                // Any state other than 0 refreshes the adapter; the instanceof check also skips
                // the EmptyPagerAdapter installed at teardown.
                if (state != 0 && viewPager != null) {
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter instanceof TabPagerAdapter) {
                        ((TabPagerAdapter) adapter).refresh();
                    }
                }
            }

            @Override
            public void onScrolled(int dy, float percent, int state) {
                if (presenter != null) presenter.onPageScrolled(dy, percent, state);
            }
        });
        dragLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so its body runs once.
                if (dragLayout == null) return;
                dragLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        View back = rootView.findViewById(R.id.j8);
        View apply = rootView.findViewById(R.id.amp);
        apply.setOnClickListener(this);
        back.setOnClickListener(this);

        // Type 23105 shows back only when needShowTip is set, other types always show it, and with
        // no screenNode the layout's own visibility stays.
        if (screenNode != null) {
            if (screenNode.type == 23105) {
                if (needShowTip) {
                    back.setVisibility(View.VISIBLE);
                } else {
                    back.setVisibility(View.GONE);
                }
            } else {
                back.setVisibility(View.VISIBLE);
            }
        }

        View root = rootView.findViewById(R.id.eu);
        root.setBackgroundColor(context.getResources().getColor(org.lorvaria.mediation.ssp.R.color.white));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

                // Index 0 or below maps to tab 0, 1 to tab 1, and anything higher to tab 2;
                // setupTabs builds at most two pages, so only 0 and 1 occur.
                if (i <= 0) {
                    tabLayout.setCurrentTab(0);
                    notifyPageSelected(0);
                } else if (i == 1) {
                    tabLayout.setCurrentTab(1);
                    notifyPageSelected(1);
                } else {
                    tabLayout.setCurrentTab(2);
                    notifyPageSelected(2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // isViewCreated is set before the tabs are built, so page callbacks fired during setupTabs
        // already reach the presenter.
        if (presenter != null) presenter.setLayerType(tabType);
        isViewCreated = true;
        // A known result builds the tabs synchronously; otherwise the media store is queried
        // first.
        if (hasImages) {
            setupTabs();
        } else {
            checkImages();
        }
    }

    public final void notifyPageSelected(int i) {
        // Only tabType 0 reports selection: an album page is recorded as 0 and any other page as
        // 2.
        if (tabType != 0) return;

        if (pagerAdapter.getItem(i) instanceof AlbumPage) {
            PickerPageState.instance.getTracker().setSelectedPage(0);
        } else {
            PickerPageState.instance.getTracker().setSelectedPage(2);
        }
    }

    @Override
    public int getTopInset(View view) {
        // The top inset equals the status bar height of the view's context.
        return StatusBarUtils.getStatusBarHeight(view.getContext());
    }

    public void refreshCurrentPage() {
        // Re-sends the current index to the adapter so the visible page can refresh; does nothing
        // before tabs exist.
        if (pagerAdapter != null) {
            pagerAdapter.onPageSelected(viewPager.getCurrentItem());
        }
    }

    public final void checkImages() {
        // The query runs off the UI thread and writes hasImages; the continuation runs on the UI
        // thread and builds the tabs whatever the result. If the query throws, the task is faulted
        // and no tabs are built.
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                ArrayList<AdView> images = MediaStoreQueries.queryImages(CameraApp.getGlobalContext());
                hasImages = images != null && images.size() > 0;
                return null;
            }
        }).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                if (task.isFaulted()) return null;

                setupTabs();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}
