/*
 * Shows a five-column grid whose items come from a GridItemAdapter handed in through bindContract,
 * with an ExceptionLayout over it that shows loading, data, error, empty or no-network. The
 * adapter reports results through callbacks, and each callback maps to a state passed to setState.
 * The state is kept in a field, so a state reported before the view exists is applied later in
 * initView. bindContract must run before the view is created, because initView gives
 * adapterContract to the RecyclerView only once. The retry hook and the state view's reload button
 * both end in reload, which asks the adapter to refresh.
 */
package app.cutout.edit2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import app.main.core.ui.base.common.GridItemAdapter;
import app.display.fragment.LazyLoadFragment;
import app.main.core.ui.config.core.FeatureGate;
import app.ads.camera.util.ToastUtils;
import app.cache.util.AppFacade;
import widget.ExceptionLayout;

public class GridFragment extends LazyLoadFragment {

    public ExceptionLayout stateView;
    /**
     * Starts at LOADING. initView does not reapply LOADING, so in that case the layout keeps its
     * own initial look.
     */
    public ExceptionLayout.LayoutState state = ExceptionLayout.LayoutState.LOADING;

    public GridItemAdapter adapterContract;
    /**
     * The last FeatureGate value seen. onCreate seeds it and refreshIfChanged compares against it.
     */
    public boolean lastFlag = false;

    public static GridFragment newInstance() {
        return new GridFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Captured at creation, so refreshIfChanged reacts only to a false-to-true change after
        // this point.
        lastFlag = FeatureGate.INSTANCE.isEnabled();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.si, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
    }

    /**
     * The state is always recorded, but it reaches the view only after initView has set stateView.
     * Until then initView replays it.
     */
    public void setState(ExceptionLayout.LayoutState state) {
        this.state = state;
        if (stateView != null) {
            stateView.setLayoutState(state);
        }
    }

    @Override
    public void onRetry() {
        reload();
    }

    // Refreshes the grid once after the feature flag turns on.
    @Override
    public void refreshIfChanged() {
        if (adapterContract != null) {
            if (!lastFlag) {
                if (FeatureGate.INSTANCE.isEnabled()) {
                    adapterContract.notifyDataSetChanged();
                    // The gate is re-read instead of storing true. Once lastFlag is true, the
                    // outer check blocks any further notify, and only onCreate can make it false
                    // again.
                    lastFlag = FeatureGate.INSTANCE.isEnabled();
                }
            }
        }
    }

    public final void reload() {
        // Does nothing while no adapter is bound.
        if (adapterContract == null) return;
        adapterContract.refresh();
    }

    public void bindContract(GridItemAdapter contract) {
        this.adapterContract = contract;
        // All three toast variants also switch to DATA. They differ only in the toast they show.
        contract.onCreated(new GridItemAdapter.Callback() {
            @Override
            public void onSuccess() {
                setState(ExceptionLayout.LayoutState.DATA);
            }

            @Override
            public void onSuccessWithToast() {
                setState(ExceptionLayout.LayoutState.DATA);
                // getContext is null once the fragment is detached, so the toast is shown only
                // while it is added.
                if (isAdded()) {
                    ToastUtils.showToast(getContext(), R.string.a94);
                }
            }

            @Override
            public void onError() {
                setState(ExceptionLayout.LayoutState.ERROR);
            }

            @Override
            public void onSuccessWithErrorToast() {
                setState(ExceptionLayout.LayoutState.DATA);
                if (isAdded()) {
                    // The message text comes from the app-wide context, not the fragment's
                    // context.
                    ToastUtils.showText(getContext(), AppFacade.getContext().getString(R.string.am7));
                }
            }

            @Override
            public void onNoNetwork() {
                setState(ExceptionLayout.LayoutState.NO_NET);
            }

            @Override
            public void onEmpty() {
                setState(ExceptionLayout.LayoutState.EMPTY);
            }

            @Override
            public void onLoading() {
                setState(ExceptionLayout.LayoutState.LOADING);
            }

            @Override
            public void onRefreshed() {
                setState(ExceptionLayout.LayoutState.DATA);
            }
        });
    }

    public final void initView(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.amd);
        stateView = rootView.findViewById(R.id.ais);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // This is the only place the adapter is attached. A contract bound after this point never
        // reaches the RecyclerView.
        recyclerView.setAdapter(adapterContract);
        stateView.setReloadOnclickListener(this::reload);

        // Replays any state that arrived before stateView existed, for example DATA from an early
        // onSuccess.
        if (state != ExceptionLayout.LayoutState.LOADING) {
            setState(state);
        }
    }
}
