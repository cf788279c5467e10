/*
 * Shows one page of a three-column grid whose items come from a NativeAdAdapter, with native ads
 * placed by a NativeAdController and an ExceptionLayout showing loading, empty, error or data
 * states. The page index comes from the "index_id" argument and goes to both the adapter and the
 * parent callback. loadData only switches to the loading state and notifies the callback;
 * updateData and onAdsUpdated switch to the data state once the adapter has items. The controller
 * reports ad positions through a listener that forwards them to the adapter, and the span lookup
 * lets ad positions fill a whole row. loadState is stored so that a state set before the view
 * exists is applied in onViewCreated.
 */
package ads.nativelist.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.util.AppFacade;
import ad.interstitial.NativeAdBinder;
import ad.flow.nativead.NativeAdController;
import app.ad.config.AdPlacements;
import ad.flow.nativead.sdk.core.bean.AdItem;
import app.puzzle.layout.ResourceIds;
import app.puzzle.layout.ResourceLayouts;
import app.widget.EditDisplayView.EditDisplayStatus;
import widget.ExceptionLayout;
import widget.ExceptionLayout.LayoutState;

public final class PageGridFragment extends Fragment {
    /**
     * Created by initAdController, which destroys any earlier instance first; destroyed again in
     * onDestroy.
     */
    public NativeAdController adController;
    public NativeAdAdapter adapter;
    /**
     * Handed to the adapter only in onViewCreated, so it must be set before the view is created
     * for the adapter to receive it.
     */
    public NativeAdAdapterCallback childFragmentListener;
    /**
     * Set after the first onResume and never cleared, so later resumes of the same instance do not
     * reload.
     */
    public boolean hasLoaded;
    public GridLayoutManager layoutManager;
    /**
     * Last state passed to setLoadState, kept even while the fragment is not added; starts as
     * LOADING.
     */
    public EditDisplayStatus loadState = EditDisplayStatus.LOADING;
    /**
     * Page index, -1 until onCreate reads it from the arguments.
     */
    public int index = -1;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // getArguments must not be null here; a missing key yields 0.
        this.index = arguments.getInt("index_id");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(ResourceLayouts.fragment_display_layout, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NativeAdController nativeAdController = this.adController;
        if (nativeAdController != null) {
            nativeAdController.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Load the page only on the first resume.
        if (!this.hasLoaded) {
            loadData();
            this.hasLoaded = true;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Applies the stored state to the exception layout of the newly created view.
        setLoadState(this.loadState);
        this.layoutManager = new GridLayoutManager(getContext(), 3);
        View root = getView();
        ((RecyclerView) (root == null ? null : root.findViewById(ResourceIds.recyclerView))).setLayoutManager(this.layoutManager);
        // A new adapter is built on every view creation, keyed by this page's index.
        NativeAdAdapter nativeAdAdapter = new NativeAdAdapter(this.index);
        this.adapter = nativeAdAdapter;
        if (nativeAdAdapter != null) {
            nativeAdAdapter.setCallback(this.childFragmentListener);
        }
        root = getView();
        ((RecyclerView) (root == null ? null : root.findViewById(ResourceIds.recyclerView))).setAdapter(this.adapter);
        root = getView();
        ((RecyclerView) (root == null ? null : root.findViewById(ResourceIds.recyclerView))).setItemAnimator(null);
        root = getView();
        ((ExceptionLayout) (root == null ? null : root.findViewById(ResourceIds.resource_exception_layout))).setReloadOnclickListener(new ExceptionLayout.ReloadListener() {
            @Override
            public void onReload() {
                PageGridFragment.access$loadData(PageGridFragment.this);
            }
        });
        GridLayoutManager gridLayoutManager = this.layoutManager;
        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // Full-span items take all three columns.
                    NativeAdAdapter nativeAdAdapter = PageGridFragment.access$getAdapter$p(PageGridFragment.this);
                    // A null adapter or a position that is not a native ad takes one column; with
                    // three columns, an ad at position 3 sits alone in its row.
                    if (nativeAdAdapter == null || !nativeAdAdapter.isNativeAdPosition(i)) {
                        return 1;
                    }
                    return 3;
                }
            });
        }
        // Runs after the view is set up because it looks up the RecyclerView through getView() to
        // hand to the controller.
        initAdController();
    }

    /**
     * Static accessor the anonymous listeners use to read the adapter field.
     */
    public static final NativeAdAdapter access$getAdapter$p(PageGridFragment pageGridFragment) {
        return pageGridFragment.adapter;
    }

    /**
     * Static accessor the reload listener uses to call loadData.
     */
    public static final void access$loadData(PageGridFragment pageGridFragment) {
        pageGridFragment.loadData();
    }

    public final void setChildFragmentListener(NativeAdAdapterCallback adapterCallback) {
        this.childFragmentListener = adapterCallback;
    }

    /**
     * Shows loading, then passes this page's index to the callback's onChildRemoved; with no
     * callback only the state changes.
     */
    public final void loadData() {
        setLoadState(EditDisplayStatus.LOADING);
        NativeAdAdapterCallback adapterCallback = this.childFragmentListener;
        if (adapterCallback != null) {
            adapterCallback.onChildRemoved(this.index);
        }
    }

    /**
     * Resets the controller, then sets data start 0 and position offset 1, in that order; each
     * step is skipped when no controller exists.
     */
    public final void resetAds() {
        NativeAdController nativeAdController = this.adController;
        if (nativeAdController != null) {
            nativeAdController.reset();
        }
        NativeAdController nativeAdController2 = this.adController;
        if (nativeAdController2 != null) {
            nativeAdController2.setDataStartPosition(0);
        }
        NativeAdController nativeAdController3 = this.adController;
        if (nativeAdController3 != null) {
            nativeAdController3.setPositionOffset(1);
        }
    }

    /**
     * If called before the view exists, getView() is null and the controller receives a null
     * container. The ids 43 and 44 are passed with the first and second placements.
     */
    public final void initAdController() {
        if (this.adController != null) {
            this.adController.destroy();
        }
        View root = getView();
        this.adController = new NativeAdController(getContext(), 43, AdPlacements.PLACEMENT_FIRST, 44, AdPlacements.PLACEMENT_SECOND, "collage_page", new NativeAdController.AdPositionListener() {

            @Override
            public void onAdShown(int i, AdItem adItem) {
                if (adItem != null) {
                    NativeAdAdapter access$getAdapter$p = PageGridFragment.access$getAdapter$p(PageGridFragment.this);
                    if (access$getAdapter$p != null) {
                        access$getAdapter$p.bindNativeAd(i, adItem);
                    }
                }
            }

            @Override
            public void onAdInserted(int i, AdItem adItem, boolean z) {
                if (adItem != null) {
                    NativeAdAdapter access$getAdapter$p = PageGridFragment.access$getAdapter$p(PageGridFragment.this);
                    if (access$getAdapter$p != null) {
                        access$getAdapter$p.updateNativeAd(i, adItem, z);
                    }
                }
            }
        }, (ViewGroup) (root == null ? null : root.findViewById(ResourceIds.recyclerView)));
    }

    /**
     * Delegates to the controller's tryRefresh; does nothing when no controller exists.
     */
    public final void stopLoading() {
        NativeAdController nativeAdController = this.adController;
        if (nativeAdController != null) {
            nativeAdController.tryRefresh();
        }
    }

    /**
     * Ignored unless the fragment is added. The data state is shown only when the adapter has
     * items, so an empty page keeps its current state; i2 is marked as shown before a refresh is
     * requested, and the grid is redrawn last.
     */
    public final void onAdsUpdated(int i, int i2) {
        if (isAdded()) {
            NativeAdAdapter nativeAdAdapter = this.adapter;
            if ((nativeAdAdapter == null ? 0 : nativeAdAdapter.getItemCount()) > 0) {
                setLoadState(EditDisplayStatus.DATA);
            }
            NativeAdController nativeAdController = this.adController;
            if (nativeAdController != null) {
                nativeAdController.markAdShown(i2);
                nativeAdController.requestRefresh();
            }
            RecyclerView.Adapter adapter2 = this.adapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
        }
    }

    /**
     * Clears the current native ad, then, when a context exists and an ad is available, writes a
     * new AdItem at the controller's max ad position, but only if the adapter has more items than
     * that position: with max 6, seven items update index 6 and six items leave it alone. A binder
     * built from AppFacade is used when the controller returns none.
     */
    public final void refreshAdPosition() {
        NativeAdController nativeAdController = this.adController;
        if (nativeAdController != null) {
            nativeAdController.clearNativeAd();
            if (getContext() != null && nativeAdController.isAdAvailable()) {
                NativeAdAdapter nativeAdAdapter = this.adapter;
                if ((nativeAdAdapter == null ? 0 : nativeAdAdapter.getItemCount()) > nativeAdController.getMaxAdPosition()) {
                    NativeAdBinder binder = nativeAdController.getOrCreateBinder();
                    AdItem adItem = new AdItem(43, binder == null ? new NativeAdBinder(AppFacade.getInstance(), null) : binder);
                    NativeAdAdapter nativeAdAdapter2 = this.adapter;
                    if (nativeAdAdapter2 != null) {
                        nativeAdAdapter2.updateNativeAd(nativeAdController.getMaxAdPosition(), adItem, false);
                    }
                }
            }
        }
    }

    /**
     * z asks for a full refresh: data start is set to 0 and the ad slot is rebuilt before the
     * notify call, and resetAds runs after it. Without z only the state and the redraw are
     * updated.
     */
    public final void updateData(boolean z) {
        if (isAdded()) {
            NativeAdAdapter nativeAdAdapter = this.adapter;
            if ((nativeAdAdapter == null ? 0 : nativeAdAdapter.getItemCount()) > 0) {
                setLoadState(EditDisplayStatus.DATA);
            }
            if (z) {
                NativeAdController nativeAdController = this.adController;
                if (nativeAdController != null) {
                    nativeAdController.setDataStartPosition(0);
                }
                refreshAdPosition();
            }
            RecyclerView.Adapter adapter2 = this.adapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
            if (z) {
                resetAds();
            }
        }
    }

    /**
     * Tells the controller to pause; skipped when no controller exists.
     */
    public final void pauseAds() {
        NativeAdController nativeAdController = this.adController;
        if (nativeAdController != null) {
            nativeAdController.setPaused(true);
        }
    }

    /**
     * The state is stored before the isAdded check, so a state set while detached is kept for
     * onViewCreated. Each status maps to the LayoutState of the same name; any other value is
     * stored but not displayed.
     */
    public final void setLoadState(EditDisplayStatus editDisplayStatus) {
        this.loadState = editDisplayStatus;
        if (isAdded()) {
            View root = getView();
            switch (editDisplayStatus) {
                case LOADING:
                    ((ExceptionLayout) (root == null ? null : root.findViewById(ResourceIds.resource_exception_layout))).setLayoutState(LayoutState.LOADING);
                    return;
                case NO_NET:
                    ((ExceptionLayout) (root == null ? null : root.findViewById(ResourceIds.resource_exception_layout))).setLayoutState(LayoutState.NO_NET);
                    return;
                case ERROR:
                    ((ExceptionLayout) (root == null ? null : root.findViewById(ResourceIds.resource_exception_layout))).setLayoutState(LayoutState.ERROR);
                    return;
                case EMPTY:
                    ((ExceptionLayout) (root == null ? null : root.findViewById(ResourceIds.resource_exception_layout))).setLayoutState(LayoutState.EMPTY);
                    return;
                case EMPTY_NO_TRY:
                    ((ExceptionLayout) (root == null ? null : root.findViewById(ResourceIds.resource_exception_layout))).setLayoutState(LayoutState.EMPTY_NO_TRY);
                    return;
                case DATA:
                    ((ExceptionLayout) (root == null ? null : root.findViewById(ResourceIds.resource_exception_layout))).setLayoutState(LayoutState.DATA);
                    return;
                default:
                    return;
            }
        }
    }
}
