package app.ui.core.common.cutout.photo.pager;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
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

import app.ui.util.AnimationHelper;
import app.ui.base2.BaseScreen;
import app.gallery.core.data.loader.PictureAlbumLoader;
import app.lib.core.core.core.adapter.EmptyPagerAdapter;
import app.ui.core.common.cutout.photo.pager.photo.BackgroundFragment;
import app.ui.core.common.cutout.presenter.MaterialPagerPresenter;
import app.ui.core.common.cutout.util.CutoutScreenUtils;
import app.ui.core.common.material.resource.data.item.CutoutMaterial;
import app.ui.core.common.material.ui.MaterialTabTracker;
import app.core.tablayout.entity.TabInfo;
import app.core.tablayout.listener.OnTabSelectListener;
import app.core.tablayout.listener.TabEntity;

public class CutoutMaterialPagerScreen extends BaseScreen<MaterialPagerPresenter> implements View.OnClickListener {
    public List<Fragment> fragments;
    public ctl tabLayout;
    public NoScrollViewPager viewPager;
    public DragViewLayout dragViewLayout;
    public PictureAdapter pictureAdapter;
    public Context context;
    public int type;
    public boolean isBackground;
    public boolean isViewCreated;
    public boolean hasAlbums;

    public CutoutMaterialPagerScreen(int type) {
        this.isBackground = false;
        this.hasAlbums = false;
        this.fragments = new ArrayList<Fragment>();
        this.stickerListener = new MaterialPageListener() {
            @Override
            public void onStickerUpdated(final CutoutMaterial appContext2, final int command) {
                // Updates are forwarded only while the view exists. The current page is redrawn
                // whenever an adapter is present.
                if (CutoutMaterialPagerScreen.this.isViewCreated && CutoutMaterialPagerScreen.this.presenter != null) {
                    ((MaterialPagerPresenter) CutoutMaterialPagerScreen.this.presenter).onStickerUpdated(appContext2, CutoutMaterialPagerScreen.this.type, command);
                }
                if (CutoutMaterialPagerScreen.this.pictureAdapter != null) {
                    CutoutMaterialPagerScreen.this.pictureAdapter.notifyItemChanged(CutoutMaterialPagerScreen.this.viewPager.getCurrentItem());
                }
            }

            @Override
            public void onStickerRefresh() {
                if (CutoutMaterialPagerScreen.this.presenter != null) {
                    ((MaterialPagerPresenter) CutoutMaterialPagerScreen.this.presenter).onStickerRefresh();
                }
            }

            @Override
            public void onStickerSelected(final CutoutMaterial e) {
                // A null sticker is ignored.
                if (CutoutMaterialPagerScreen.this.isViewCreated && CutoutMaterialPagerScreen.this.presenter != null && e != null) {
                    ((MaterialPagerPresenter) CutoutMaterialPagerScreen.this.presenter).onStickerClicked(e, CutoutMaterialPagerScreen.this);
                }
            }
        };
        this.type = type;
    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        if (id != R.id.j8) {
            if (id == R.id.amp) {
                if (this.presenter != null) {
                    ((MaterialPagerPresenter) this.presenter).onBack();
                }
            }
        } else if (this.config.code == 23105) {
            AnimationHelper.runWithAnimation(this.rootView, () -> {
                if (this.presenter != null) {
                    ((MaterialPagerPresenter) this.presenter).close();
                }
            });
        } else if (this.presenter != null) {
            ((MaterialPagerPresenter) this.presenter).close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreated() {
        // Cleared first so sticker callbacks that arrive during teardown are not forwarded to the
        // presenter.
        this.isViewCreated = false;
        this.rootView = null;
        if (this.viewPager != null) {
            this.dragViewLayout.removeView(this.viewPager);
            this.viewPager.removeAllViews();
            this.viewPager.setAdapter(new EmptyPagerAdapter());
            this.viewPager = null;
            this.pictureAdapter = null;
        }
        this.fragments.clear();
        this.context = null;
        MaterialTabTracker.holder.get().flush();
    }

    // Looks for albums off the UI thread, then builds the tabs on the UI thread.
    public final void checkAlbums() {
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                final ArrayList<app.gallery.core.data.photo.PictureAlbum> albums = PictureAlbumLoader.getAlbums(CameraApp.getGlobalContext());
                // A null or empty album list both count as no albums.
                CutoutMaterialPagerScreen.this.hasAlbums = (albums != null && albums.size() > 0);
                return null;
            }
        }).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(final Task<Object> task) throws Exception {
                if (task.isFaulted()) {
                    // A failed lookup counts as no albums; the remaining pages are still built.
                    CutoutMaterialPagerScreen.this.hasAlbums = false;
                }
                CutoutMaterialPagerScreen.this.setupTabs();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void onError(final int error, final String data) {
        if (this.pictureAdapter != null) {
            this.pictureAdapter.onError(error, data);
        }
    }

    /**
     * Rebuilds tabs and pages from scratch, so it may run again without duplicating pages. It
     * needs context, tabLayout and viewPager from onViewCreated; called earlier, it fails on the
     * null context.
     */
    public final void setupTabs() {
        this.fragments.clear();
        final ArrayList<TabEntity> tabEntities = new ArrayList<TabEntity>();
        final Resources resources = this.context.getResources();
        // The page set depends on type. Type 0 gets a background page, plus a sticker page when
        // isBackground is false. Type 1 gets an album tab only when hasAlbums is true. Type 4 gets
        // one sticker page. Any other type gets no pages and no tabs.
        switch (this.type) {
            case 0: {
                if (!this.isBackground) {
                    final BackgroundFragment backgroundFragment = new BackgroundFragment();
                    final Bundle arguments = new Bundle();
                    arguments.putBoolean("key_is_background", true);
                    backgroundFragment.setArguments(arguments);
                    backgroundFragment.setType(10);
                    backgroundFragment.setListener(this.stickerListener);
                    this.fragments.add(backgroundFragment);
                    final app.ui.core.common.cutout.photo.pager.photo.MaterialPageFragment sticker = new app.ui.core.common.cutout.photo.pager.photo.MaterialPageFragment();
                    sticker.setType(14);
                    sticker.setListener(this.stickerListener);
                    this.fragments.add(sticker);
                    tabEntities.add(new TabInfo(1, resources.getString(R.string.cq), 0, 0));
                    tabEntities.add(new TabInfo(1, resources.getString(R.string.wz), 0, 0));
                    break;
                }
                final BackgroundFragment backgroundFragment = new BackgroundFragment();
                final Bundle arguments = new Bundle();
                arguments.putBoolean("key_is_background", true);
                backgroundFragment.setArguments(arguments);
                backgroundFragment.setType(10);
                backgroundFragment.setListener(this.stickerListener);
                this.fragments.add(backgroundFragment);
                tabEntities.add(new TabInfo(1, resources.getString(R.string.cq), 0, 0));
                break;
            }
            case 1: {
                final BackgroundFragment backgroundFragment = new BackgroundFragment();
                backgroundFragment.setType(13);
                backgroundFragment.setListener(this.stickerListener);
                this.fragments.add(backgroundFragment);
                // The album page is added only when the background lookup in checkAlbums found at
                // least one album.
                if (this.hasAlbums) {
                    final app.ui.core.common.cutout.photo.pager.photo.MaterialPageFragment picture = new app.ui.core.common.cutout.photo.pager.photo.MaterialPageFragment();
                    picture.setType(16);
                    picture.setListener(this.stickerListener);
                    this.fragments.add(picture);
                    tabEntities.add(new TabInfo(1, resources.getString(R.string.a_p), 0, 0));
                    tabEntities.add(new TabInfo(1, resources.getString(R.string.alz), 0, 0));
                    break;
                }
                tabEntities.add(new TabInfo(1, resources.getString(R.string.a_p), 0, 0));
                break;
            }
            case 4: {
                final app.ui.core.common.cutout.photo.pager.photo.MaterialPageFragment picture2 = new app.ui.core.common.cutout.photo.pager.photo.MaterialPageFragment();
                picture2.setType(14);
                picture2.setListener(this.stickerListener);
                this.fragments.add(picture2);
                tabEntities.add(new TabInfo(1, resources.getString(R.string.b6), 0, 0));
                break;
            }
        }
        this.tabLayout.setTabData(tabEntities);
        // PictureAdapter is built from this.fragments, so the fragment list and tabEntities must
        // stay the same length and in the same order; tab N selects page N.
        this.pictureAdapter = new PictureAdapter(this.fragments, ((FragmentActivity) this.context).getSupportFragmentManager());
        // The offscreen limit equals the page count, so every page stays alive once created. With
        // two pages the limit is 2, so neither page is destroyed when switching tabs.
        this.viewPager.setOffscreenPageLimit(this.fragments.size());
        this.viewPager.setAdapter(this.pictureAdapter);
    }

    public MaterialPageListener stickerListener;

    @Override
    public void onViewCreated() {
        this.context = this.rootView.getContext();
        this.tabLayout = this.rootView.findViewById(R.id.f1);
        this.dragViewLayout = this.rootView.findViewById(R.id.b72);
        (this.viewPager = new NoScrollViewPager(this.rootView.getContext())).setId(View.generateViewId());
        this.viewPager.setNoScroll(true);
        this.viewPager.setBackgroundColor(ContextCompat.getColor(this.context, org.lorvaria.mediation.ssp.R.color.white));
        this.dragViewLayout.setContentView(this.viewPager);
        final View closeButton = this.rootView.findViewById(R.id.j8);
        this.rootView.findViewById(R.id.amp).setOnClickListener(this);
        closeButton.setOnClickListener(this);
        this.dragViewLayout.setDragEnable(true);
        this.dragViewLayout.setOnStateChangeListener(new DragLayout.OnStateChangeListener() {
            @Override
            public void onStateScrolled(final int state, final float s, final int i) {
                if (CutoutMaterialPagerScreen.this.presenter != null) {
                    ((MaterialPagerPresenter) CutoutMaterialPagerScreen.this.presenter).onPageScrolled(state, s, i);
                }
            }

            @Override
            public void onStateChanged(final int state) {
                if (CutoutMaterialPagerScreen.this.presenter != null) {
                    ((MaterialPagerPresenter) CutoutMaterialPagerScreen.this.presenter).onTabPageChanged(state);
                }
                // State 0 leaves the adapter alone. Other states refresh it only when it is a
                // PictureAdapter, which skips the EmptyPagerAdapter set during teardown.
                if (state != 0 && CutoutMaterialPagerScreen.this.viewPager != null) {
                    final PagerAdapter currentAdapter = CutoutMaterialPagerScreen.this.viewPager.getAdapter();
                    if (currentAdapter instanceof PictureAdapter) {
                        ((PictureAdapter) currentAdapter).refresh();
                    }
                }
            }
        });
        // Removes itself on the first layout pass, so it runs at most once. The null check covers
        // a layout that arrives after teardown.
        this.dragViewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (CutoutMaterialPagerScreen.this.dragViewLayout == null) {
                    return;
                }
                CutoutMaterialPagerScreen.this.dragViewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        this.rootView.findViewById(R.id.eu).setBackgroundColor(this.context.getResources().getColor(org.lorvaria.mediation.ssp.R.color.white));
        this.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(final int position) {
                if (CutoutMaterialPagerScreen.this.viewPager != null) {
                    CutoutMaterialPagerScreen.this.viewPager.setCurrentItem(position);
                }
            }

            @Override
            public void onTabReselect(final int position) {
            }
        });
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(final int arg0, final float arg1, final int arg2) {
            }
            
            public void onPageSelected(final int position) {
                // Positions below 0 map to tab 0, and any position past 1 maps to tab 2.
                if (position <= 0) {
                    CutoutMaterialPagerScreen.this.tabLayout.setCurrentTab(0);
                    CutoutMaterialPagerScreen.this.updateTab(0);
                }
                else if (position == 1) {
                    CutoutMaterialPagerScreen.this.tabLayout.setCurrentTab(1);
                    CutoutMaterialPagerScreen.this.updateTab(1);
                }
                else {
                    CutoutMaterialPagerScreen.this.tabLayout.setCurrentTab(2);
                    CutoutMaterialPagerScreen.this.updateTab(2);
                }
            }
            
            public void onPageScrollStateChanged(final int arg0) {
            }
        });
        if (this.presenter != null) {
            ((MaterialPagerPresenter) this.presenter).init(this.type);
        }
        // Set before the tabs are built so sticker callbacks from new pages reach the presenter.
        this.isViewCreated = true;
        // hasAlbums is true only if an earlier lookup found albums, so only then is a new lookup
        // skipped. Otherwise tab setup waits for checkAlbums.
        if (this.hasAlbums) {
            this.setupTabs();
        }
        else {
            this.checkAlbums();
        }
    }

    public void notifyCurrentPage() {
        if (this.pictureAdapter != null) {
            this.pictureAdapter.notifyPageSelected(this.viewPager.getCurrentItem());
        }
    }

    /**
     * Only type 0 reports the tab to MaterialTabTracker: 0 for a background page, 2 for any other page.
     * pictureAdapter must already be set by setupTabs.
     */
    public final void updateTab(final int index) {
        if (this.type != 0) {
            return;
        }
        if (this.pictureAdapter.getItem(index) instanceof BackgroundFragment) {
            MaterialTabTracker.holder.get().setTab(0);
        }
        else {
            MaterialTabTracker.holder.get().setTab(2);
        }
    }
    
    @Override
    public int getStatusBarHeight(final View rootView) {
        return CutoutScreenUtils.getStatusHeight(rootView.getContext());
    }

    public void releaseAdapter() {
        if (this.pictureAdapter != null) {
            this.pictureAdapter.release();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.p1;
    }
}
