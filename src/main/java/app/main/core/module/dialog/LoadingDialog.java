/*
 * Shows a cancelable loading dialog titled from its "title" argument, opening with the progress
 * bar visible and the content layout hidden. On attach, the host activity becomes the cancel
 * listener when it implements DialogCancelListener. show adds the fragment with a commit that
 * tolerates saved state. closeFragment removes it and marks the close as deliberate, so onDetach
 * calls onCancel only for other dismissals.
 */
package app.main.core.module.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mmxjandroid.txcameracts.R;

import crop.ProgressBarView;
import crop.ProgressLineView;

import ad.sdk.core.flow.anim.AnimUtils;
import app.ui.immersive.BaseImmersiveActivity;

public class LoadingDialog extends DialogFragment {
    public String title;// 弹窗标题
    public ProgressBarView barView;
    public FrameLayout rootLayout;
    public ProgressLineView progressView;
    public DialogCancelListener cancelListener = null;
    public TextView titleView;
    public View dividerView;
    public View contentView;
    /**
     * Set by closeFragment before removal; while it is false, detaching counts as a user cancel
     * and notifies cancelListener.
     */
    public boolean cancelled = false;

    public interface DialogCancelListener {
        void onCancel();
    }

    public LoadingDialog() {
        setCancelable(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A listener assigned before attach is kept; if the host does not implement
            // DialogCancelListener the cast throws and the listener stays null.
            if (cancelListener == null && isCancelable()) {
                cancelListener = (DialogCancelListener) activity;
            }
        } catch (Exception e) {
            //宿主未实现取消监听时忽略
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.a3k, container);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Animation animation = AnimUtils.loadAnimation(getContext(), R.anim.c9);
        AnimationSet set = (AnimationSet) animation;
        rootLayout = v.findViewById(R.id.aqy);
        progressView = (ProgressLineView) v.findViewById(R.id.ar0);
        progressView.setPaintColor(R.color.k4);
        progressView.setLineWidth(2);
        barView = (ProgressBarView)v.findViewById(R.id.afb);
        barView.setBarColor(getContext().getResources().getColor(R.color.k4));
        contentView = rootLayout.findViewById(R.id.a9k);
        dividerView = rootLayout.findViewById(R.id.a9l);
        titleView = (TextView)v.findViewById(R.id.b3c);
        // Requires an arguments Bundle set before show; without one getArguments returns null and
        // this line throws.
        title = getArguments().getString("title");
        titleView.setText(title);
        showLoadingState();
        return v;
    }

    @Override
    public void onDetach() {
        // Skipped after closeFragment, so a programmatic close never reports a cancel, while other
        // detaches such as a back-key dismissal do.
        if (!cancelled) {
            if (isCancelable() && cancelListener != null) {
                cancelListener.onCancel();
            }
        }
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Outside touches no longer dismiss, but the back key still can because the constructor
        // made the dialog cancelable.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(this, tag);
            // Permits committing after the host saved its state; if the transaction still throws
            // IllegalStateException the dialog is simply not shown.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            // ignored if the activity state was already saved
        }
    }

    // 关闭dialog
    public void closeFragment() {
        // Set first so the onDetach caused by the removal below sees a deliberate close and skips
        // onCancel.
        cancelled = true;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.getSupportFragmentManager()
                .beginTransaction()
                .remove(this)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .commitAllowingStateLoss();
        // Lets an immersive host react once the loading dialog is gone.
        if (activity != null && activity instanceof BaseImmersiveActivity) {
            ((BaseImmersiveActivity) activity).onLoadingDismiss();
        }
    }



    /**
     * 显示加载状态
     */
    public void showLoadingState() {
        barView.setVisibility(View.VISIBLE);
        rootLayout.setVisibility(View.GONE);
    }


}
