/*
 * Bottom-anchored dialog offering three actions: watch a video, close, and VIP unlock. All three
 * are routed through one click handler to the listeners stored in AppContext2. onCreateView
 * inflates the layout, wires the three views to this fragment, fills the title and description
 * from the base fields, and installs the back-key handler. onActivityCreated then stretches the
 * window across the bottom of the screen and calls RewardAdManager.preload with a fixed key.
 */
package app.ui.download.download.download.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.ads.camera.module.R;
import ad.flow.nativead.RewardAdManager;
import app.ads.camera.module.ad.reward.RewardTexts;
import kotlin.jvm.internal.Intrinsics;

public final class EventTracker extends AppContext2 implements View.OnClickListener {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        // Without a window the dialog cannot be laid out, so it is dismissed and the preload below
        // is skipped.
        if (window == null) {
            dismissAllowingStateLoss();
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (attributes != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height fitted
            // to the content.
            attributes.width = -1;
            attributes.height = -2;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
            // Color 0 is fully transparent, which removes the default window background.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        RewardAdManager.preload("PickU2_ResSave_Rewarded");
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        int id = v.getId();
        if (id == R.id.rl_watch_video) {
            View.OnClickListener watchVideoListener = getWatchVideoListener();
            if (watchVideoListener != null) {
                watchVideoListener.onClick(v);
            }
        } else if (id == R.id.img_close_btn) {
            View.OnClickListener closeListener = getCloseListener();
            if (closeListener != null) {
                closeListener.onClick(v);
            }
            // The close button always dismisses, with or without a close listener; the other two
            // actions dismiss only through the flag below.
            dismiss();
        } else if (id == R.id.ll_vip_unlock) {
            View.OnClickListener vipListener = getVipListener();
            if (vipListener != null) {
                vipListener.onClick(v);
            }
        }
        // Applies after any of the three clicks. For example, with setDismissOnClick a watch-video
        // tap runs its listener and then closes the dialog.
        if (isDismissOnClick()) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.layout_bottom_unlock_resource_dialog_cn, container, false);
        view.findViewById(R.id.rl_watch_video).setOnClickListener(this);
        view.findViewById(R.id.img_close_btn).setOnClickListener(this);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title_des);
        TextView tvVideoDes = (TextView) view.findViewById(R.id.tv_video_des);
        View v = view.findViewById(R.id.ll_vip_unlock);
        v.setOnClickListener(this);
        Intrinsics.checkExpressionValueIsNotNull(v, "it");
        v.setVisibility(View.VISIBLE);
        if (getTitleRes() != 0) {
            tvTitle.setText(getTitleRes());
        }
        if (getVideoDesRes() != 0) {
            tvVideoDes.setText(getVideoDesRes());
        }
        // Checked after videoDesRes, so non-null text replaces the resource-based description.
        if (getVideoDes() != null) {
            tvVideoDes.setText(getVideoDes());
        }
        TextView tvTenTimesReward = (TextView) view.findViewById(R.id.tv_ten_times_reward);
        Intrinsics.checkExpressionValueIsNotNull(tvTenTimesReward, "");
        tvTenTimesReward.setVisibility(View.VISIBLE);
        tvTenTimesReward.setText(RewardTexts.tenTimesReward.text());
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        // DialogFragment creates its dialog before onCreateView runs, so getDialog is non-null
        // here and the back-key listener attaches.
        setupKeyListener(context);
        return view;
    }
}
