/*
 * Shows a bottom-anchored, full-width dialog offering an ad-free privilege, with its texts chosen
 * by whether VipManager reports VIP access. The receive button only shows a toast for VIP users;
 * for everyone else it stores the privilege start time in shared preferences and calls
 * NativeAdViewSelector.setVipFree(false). The give-up button opens this app's system settings
 * page. Both click paths notify the optional DismissListener, dismiss the dialog, finish the host
 * activity and log an "unload_page" event whose element id records the button and the VIP state.
 * showIfNotAdded is the entry point that adds the dialog.
 */
package app.banner.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.mmxjandroid.txcameracts.R;

import app.ads.camera.api.VipManager;
import app.ads.camera.util.ToastUtils;
import camera.ads.core.module.bridge.EventTracker;

import ad.ui.util.NativeAdViewSelector;

import app.cache.util.ClientIdProvider;

/**
 * 免广弹窗
 *
 */
public final class FreeAdvertisingDialog extends DialogFragment {
    /**
     * Optional callback that this class never sets itself; both click handlers null-check it and
     * call it before dismissing.
     */
    public DismissListener listener;

    public static final void onReceiveClick(FreeAdvertisingDialog freeAdvertisingDialog, View this_with) {
        // VIP users are logged with element id "totry" and others with "receive"; the event is
        // sent after the toast and the prefs write, and the activity is finished last.
        String element_id = "";
        if (VipManager.Companion.hasVipAccess()) {
            element_id = "totry";
            ToastUtils.show(freeAdvertisingDialog.getActivity(), freeAdvertisingDialog.getString(R.string.ww));
        } else {
            element_id = "receive";
            // The current wall-clock time is stored under key_privilege_start_time in the
            // privilege_sp file, written through the context from ClientIdProvider rather than the
            // activity.
            CommonSharedPrefs.putLong("privilege_sp", ClientIdProvider.getContext(), "key_privilege_start_time",
                    System.currentTimeMillis()
            );
            NativeAdViewSelector.setVipFree(false);
            ToastUtils.show(freeAdvertisingDialog.getActivity(), freeAdvertisingDialog.getString(R.string.wv));
        }
        EventTracker.logDetail("unload_page",
                null,null,"unload",null,
                null,null, null,null,
                null,element_id, null, null,
                null,null,null,null,
                130038, null
        );
        DismissListener dismissListener = freeAdvertisingDialog.getListener();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        // dismissAllowingStateLoss lets the dismissal go through even after the activity has saved
        // its state.
        freeAdvertisingDialog.dismissAllowingStateLoss();
        FragmentActivity activity = freeAdvertisingDialog.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog can return null, so the window is styled only when a dialog and its attributes
        // exist.
        Window window2 = null;

        Dialog dialog = getDialog();
        if (dialog != null) {
            window2 = dialog.getWindow();
        }
        if (window2 != null) {
            //修改布局弹窗大小为自定义宽高
            WindowManager.LayoutParams lp = window2.getAttributes();
            if (lp != null) {
                // Clearing the decor padding together with MATCH_PARENT width lets the layout span
                // the whole screen width, and the transparent ColorDrawable(0) replaces the
                // default dialog background so only the layout's own background shows.
                window2.getDecorView().setPadding(0, 0, 0, 0);
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                //设置对齐底部
                lp.gravity = Gravity.BOTTOM;
                window2.setAttributes(lp);
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.py, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // VIP state is read once here to pick the tips and button texts, so they stay as set for
        // as long as the view is shown.
        if (VipManager.Companion.hasVipAccess()){
            View view2 = getView();
            ((TextView) view2.findViewById(com.filter.camera.lite.R.id.tvTips)).setText(getString(R.string.wu));
            View view3 = getView();
            ((TextView) view3.findViewById(com.filter.camera.lite.R.id.tvFreeReceive)).setText(getString(R.string.wr));
        }else {
            View view2 = getView();
            ((TextView) view2.findViewById(com.filter.camera.lite.R.id.tvTips)).setText(getString(R.string.ws));
            View view3 = getView();
            ((TextView) view3.findViewById(com.filter.camera.lite.R.id.tvFreeReceive)).setText(getString(R.string.wq));
        }

        ((TextView)getView().findViewById(com.filter.camera.lite.R.id.tvFreeReceive)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReceiveClick(FreeAdvertisingDialog.this,v);
            }
        });
        ((TextView)getView().findViewById(com.filter.camera.lite.R.id.tvGiveUp)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGiveUpClick(FreeAdvertisingDialog.this,v);
            }
        });
    }

    /**
     * The listener runs first, then the settings page is opened while the activity is still
     * available, then the dialog is dismissed and the activity finished; the event comes last,
     * with element id "togiveup" for VIP users and "giveup" otherwise, read at logging time.
     */
    public static final void onGiveUpClick(FreeAdvertisingDialog freeAdvertisingDialog, View this_with) {
        DismissListener dismissListener = freeAdvertisingDialog.getListener();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

        FragmentActivity activity = freeAdvertisingDialog.getActivity();
        if (activity != null) {
            freeAdvertisingDialog.openAppSettings(activity);
        }

        freeAdvertisingDialog.dismissAllowingStateLoss();
        Activity activity1 = freeAdvertisingDialog.getActivity();
        if (activity1 != null) {
            activity1.finish();
        }
        EventTracker.logDetail("unload_page",
                null,null,"unload",null,
                null,null, null,null,
                null,VipManager.Companion.hasVipAccess() ? "togiveup" : "giveup", null, null,
                null,null,null,null,
                130038, null
        );
    }

    /**
     * Builds an APPLICATION_DETAILS_SETTINGS intent with a package: URI for this app so the system
     * opens its app info screen; any exception from startActivity is swallowed, so onGiveUpClick
     * still goes on to dismiss and finish.
     */
    public final void openAppSettings(Context context) {
        Intent appIntent = new Intent();
        appIntent.addFlags(268435456);
        appIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        appIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        try {
            context.startActivity(appIntent);
        } catch (Exception e) {
        }
    }

    public final void addDialog(FragmentManager manager, String tag) {
        // commitAllowingStateLoss does not throw when state was already saved, though the added
        // fragment may then be lost on restore.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public final DismissListener getListener() {
        return this.listener;
    }

    public final void showIfNotAdded(FragmentManager manager) {
        // The isAdded check stops the same instance being added twice, and a destroyed manager is
        // skipped silently, so the dialog is simply not shown.
        if (isAdded()) {
            return;
        }
        if (!manager.isDestroyed()) {
            addDialog(manager, "FreeAdvertisingDialog");
        }
    }

    /**
     * Callback fired when either button is pressed, before the dialog is dismissed and the
     * activity finished.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
