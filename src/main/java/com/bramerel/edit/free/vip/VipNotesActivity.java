package com.bramerel.edit.free.vip;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.filter.camera.lite.R;
import com.filter.camera.lite.utils.VipOrder;

import java.util.List;

import app.widget.LoadingView;
import app.widget.WebViewActivity;
import app.share.h5.ActivityLauncher;
import app.ads.camera.api.VipManager;
import app.ads.camera.module.StringDecryptor;
import app.ui.immersive.LoadState;
import app.ui.immersive.BaseImmersiveActivity;
import app.ads.camera.module.toast.ToastUtils;
import app.vip.camera.ui.orders.contract.EventTracker;
import app.vip.camera.ui.orders.contract.LoadCallback;
import app.vip.camera.ui.orders.presenter.EventTrackerImpl;

import kotlin.Unit;

public final class VipNotesActivity extends BaseImmersiveActivity implements LoadCallback {
    public boolean debugEnabled;
    public final String logTag = StringDecryptor.decode("");

    public EventTracker tracker;
    public VipNotesAdapter adapter;
    public ClipboardManager clipboardManager;
    public String orderId;

    @Override
    public int getLayoutId() {
        return com.mmxjandroid.txcameracts.R.layout.bq;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventTrackerImpl eventTracker = new EventTrackerImpl();
        addAttachment(eventTracker);
        tracker = eventTracker;

        initViews();

        LoadingView progressBar = findViewById(R.id.circle_progress_bar);
        if (progressBar != null) {
            progressBar.show();
        }

        if (tracker != null) {
            tracker.load();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clipboardManager = null;
    }

    public final void initViews() {
        TextView tvRefresh = findViewById(R.id.tvRefresh);
        if (tvRefresh != null) {
            tvRefresh.setOnClickListener(v -> onRefreshClick());
        }

        ImageView ivBack = findViewById(R.id.ivBack);
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> onBackClick());
        }

        TextView applyForRefund = findViewById(R.id.apply_for_refund);
        if (applyForRefund != null) {
            applyForRefund.setOnClickListener(v -> onApplyForRefundClick());
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            // Tapping an order copies its id to the clipboard
            adapter = new VipNotesAdapter(pos -> {
                ClipboardManager manager = clipboardManager;
                if (manager == null) {
                    Object service = getSystemService(StringDecryptor.decode(""));
                    if (service == null) {
                        throw new NullPointerException(StringDecryptor.decode(
                                ""));
                    }
                    manager = (ClipboardManager) service;
                }
                clipboardManager = manager;

                VipOrder item = adapter != null ? (VipOrder) adapter.getData(pos) : null;
                orderId = item != null ? item.getOrderId() : null;

                String label = StringDecryptor.decode("");
                VipOrder clipItem = adapter != null ? (VipOrder) adapter.getData(pos) : null;
                ClipData clip = ClipData.newPlainText(label,
                        clipItem != null ? clipItem.getOrderId() : null);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(clip);
                }
                ToastUtils.show(VipNotesActivity.this,
                        getString(com.mmxjandroid.txcameracts.R.string.ars));
                return Unit.INSTANCE;
            });

            if (adapter != null) {
                adapter.setOnLoadMore(() -> {
                    if (tracker != null) {
                        tracker.loadMore();
                    }
                    return Unit.INSTANCE;
                });
            }

            if (adapter != null) {
                adapter.setOnRetry(() -> {
                    LoadingView loadingView2 = findViewById(R.id.circle_progress_bar);
                    if (loadingView2 != null) {
                        loadingView2.show();
                    }
                    if (tracker != null) {
                        tracker.load();
                    }
                    return Unit.INSTANCE;
                });
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }
    }

    private void onBackClick() {
        onBackPressed();
    }

    private void onApplyForRefundClick() {
        if (VipManager.INSTANCE.isLoggedIn()) {
            ActivityLauncher.launch(this);
        } else {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecryptor.decode(""),
                    getString(com.mmxjandroid.txcameracts.R.string.c7));
            intent.putExtra(StringDecryptor.decode(""), VipManager.INSTANCE.getProfileId());
            startActivity(intent);
        }
    }

    private void onRefreshClick() {
        LoadingView loadingView = findViewById(R.id.circle_progress_bar);
        if (loadingView != null) {
            loadingView.show();
        }
        if (tracker != null) {
            tracker.load();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (debugEnabled) {
            Log.d(logTag,
                    StringDecryptor.decode("")
                    + loading);
        }

        LoadingView loadingView = findViewById(R.id.circle_progress_bar);
        if (loadingView != null) {
            loadingView.hide();
        }

        if (!loading) {
            LinearLayout linearLayout = findViewById(R.id.llNoData);
            linearLayout.setVisibility(View.GONE);

            LinearLayout linearLayout2 = findViewById(R.id.llRefresh);
            linearLayout2.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            if (adapter != null) {
                adapter.setLoadState(LoadState.NONE);
            }
        }
    }

    @Override
    public void onOrdersLoaded(boolean isLoadMore, boolean hasNoMoreData, List<VipOrder> orders) {
        if (debugEnabled) {
            Log.d(logTag, StringDecryptor.decode("")
                    + isLoadMore + StringDecryptor.decode("") + hasNoMoreData);
        }
        LoadingView loadingView = findViewById(R.id.circle_progress_bar);
        if (loadingView != null) {
            loadingView.hide();
        }

        if (adapter != null) {
            adapter.setLoadState(hasNoMoreData ? LoadState.NO_DATA : LoadState.COMPLETE);
        }

        if (isLoadMore) {
            if (adapter != null) {
                adapter.addItems(orders);
            }
        } else {
            if (adapter != null) {
                adapter.setItems(orders);
            }
            if (orders.isEmpty()) {
                if (adapter != null) {
                    adapter.setLoadState(LoadState.NONE);
                }

                LinearLayout llNoData = findViewById(R.id.llNoData);
                llNoData.setVisibility(View.VISIBLE);
                LinearLayout linearLayout = findViewById(R.id.llRefresh);
                linearLayout.setVisibility(View.GONE);
                RecyclerView recyclerView = findViewById(R.id.recyclerView);
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.GONE);
                }
                RelativeLayout relativeLayout = findViewById(R.id.rl_container);
                if (relativeLayout != null) {
                    relativeLayout.setBackgroundResource(org.lorvaria.mediation.ssp.R.color.white);
                }
            } else {
                LinearLayout llNoData = findViewById(R.id.llNoData);
                llNoData.setVisibility(View.GONE);

                LinearLayout linearLayout = findViewById(R.id.llRefresh);
                linearLayout.setVisibility(View.GONE);

                RecyclerView recyclerView = findViewById(R.id.recyclerView);
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                RelativeLayout relativeLayout = findViewById(R.id.rl_container);
                if (relativeLayout != null) {
                    relativeLayout.setBackgroundResource(com.mmxjandroid.txcameracts.R.color.ew);
                }
            }
        }
    }
}
