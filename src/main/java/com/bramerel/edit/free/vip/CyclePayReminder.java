package com.bramerel.edit.free.vip;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerel.edit.free.vip.presenter.VipCyclePayDatePresenter;
import com.mmxjandroid.txcameracts.R;

import app.ui.loading.overlay.OverlayHost;
import vip.cyclepay.view.DownloadTask;

/**
 * The renewal-date reminder of a trial with automatic renewal, shown in a text view: asks
 * {@link VipCyclePayDatePresenter} and shows "renews in N days", or hides the view when there is
 * nothing to remind of. The presenter is released when the view leaves the window.
 */
public final class CyclePayReminder implements OverlayHost, DownloadTask {
    private final TextView textView;
    private final VipCyclePayDatePresenter presenter = new VipCyclePayDatePresenter();

    private CyclePayReminder(TextView textView) {
        this.textView = textView;
    }

    /** Hides {@code textView} and starts the check; the view shows the reminder if one is due. */
    public static CyclePayReminder show(TextView textView) {
        CyclePayReminder reminder = new CyclePayReminder(textView);
        textView.setVisibility(View.GONE);
        reminder.presenter.bind(reminder);
        textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                reminder.presenter.release();
                v.removeOnAttachStateChangeListener(this);
            }
        });
        reminder.presenter.checkCyclePayDate();
        return reminder;
    }

    @Override
    public void showError() {
        textView.setVisibility(View.GONE);
    }

    @Override
    public void showCyclePayDate(long times) {
        textView.setText(textView.getContext().getString(R.string.vip_cycle_pay_remind, times));
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public Context getContext2() {
        return textView.getContext();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(textView.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRetry() {
        presenter.checkCyclePayDate();
    }

    @Override
    public void onRefresh() {
        presenter.checkCyclePayDate();
    }
}
