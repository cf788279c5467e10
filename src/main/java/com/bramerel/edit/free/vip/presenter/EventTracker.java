package com.bramerel.edit.free.vip.presenter;

import android.os.Handler;
import android.os.Looper;

import com.common.lib.mvp.base.presenter.BasePresenter;
import com.filter.camera.lite.utils.VipOrder;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.cache.storage.VipApi;
import app.common.core.data.model.BaseResp;
import app.ui.loading.overlay.OverlayHost;
import app.vip.cyclepay.order.refund.view.Layer2;

/**
 * The order list behind the refund page: {@link #onLoadStart()} loads the user's orders from the
 * first page, {@link #onLoadEnd()} the next page, {@link #PAGE_SIZE} a page, off the main thread;
 * each page (or a failed load) goes to the attached host when it is a {@link Layer2}.
 */
public abstract class EventTracker extends BasePresenter implements vip.cyclepay.view.EventTracker {
    public static final int PAGE_SIZE = 10;

    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The last page asked for, 1-based. */
    public int page = 1;

    @Override
    public void onLoadStart() {
        page = 1;
        load(false);
    }

    @Override
    public void onLoadEnd() {
        page++;
        load(true);
    }

    private void load(boolean isLoadMore) {
        final int requested = page;
        IO.execute(() -> {
            List<VipOrder> orders = null;
            try {
                BaseResp<VipOrder> resp = VipApi.loadOrders(requested, PAGE_SIZE);
                orders = resp == null ? null : resp.getData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final List<VipOrder> result = orders;
            mainHandler.post(() -> {
                if (result == null && isLoadMore && page == requested) {
                    page--;
                }
                OverlayHost host = getOverlayHost();
                if (!(host instanceof Layer2)) {
                    return;
                }
                if (result == null) {
                    ((Layer2) host).onNetworkStatus(false);
                } else {
                    ((Layer2) host).onOrderList(isLoadMore, result.size() < PAGE_SIZE, result);
                }
            });
        });
    }
}
