/*
 * Base for dialog fragments that size their window, block cancelling and send the back key to an
 * ActionListener. Subclasses supply the layout through getLayoutRes and may override
 * getHorizontalPadding and shouldDismissOnBack. onCreateView does all window setup before
 * inflating, so it needs a live dialog window. show marks the fragment as shown through reflection
 * and adds it with commitAllowingStateLoss. onDestroyView drops the listener, so it has to be set
 * again for each new view.
 */
package app.cutout.camera.module.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bramerel.edit.free.CameraApp;

import java.lang.reflect.Field;

import org.lorvaria.mediation.ssp.R;

import app.media.DensityUtil;

public abstract class BaseDialogFragment extends DialogFragment {
    public ActionListener actionListener;

    public BaseDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        // With no dialog or no window, nothing is inflated and returning null leaves the fragment
        // without a view.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return null;
        }

        // Equal dp padding on the left and right of the decor view narrows the MATCH_PARENT width
        // set below, leaving a getHorizontalPadding margin on each side.
        window.getDecorView()
                .setPadding(DensityUtil.dpToPx(CameraApp.Companion.getAppContext(), getHorizontalPadding()), 0,
                        DensityUtil.dpToPx(CameraApp.Companion.getAppContext(), getHorizontalPadding()), 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = R.style.Animation_Design_BottomSheetDialog;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(layoutParams);

        if (getDialog() != null) {
            // With both flags off, neither the back key nor an outside tap cancels the dialog, so
            // dismissal goes through the key listener below or subclass code.
            getDialog().setCancelable(false);
        }
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
        if (getDialog() != null)
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {//按键抬起
                        if (actionListener != null)
                            actionListener.onBackKeyUp();
                    }
                    if (shouldDismissOnBack()) {
                        if (actionListener != null)
                            actionListener.onBack();
                        BaseDialogFragment.this.dismissAllowingStateLoss();
                    }
                }
                return true;
            });
        if (getDialog() != null) {
            getDialog().setOnDismissListener(null);
        }
        if (getDialog() != null) {
            getDialog().setOnCancelListener(null);
        }
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing it with the view means the dialog holds no reference to the caller's listener
        // afterwards; subclasses that set it in onViewCreated install a fresh one on each new
        // view.
        actionListener = null;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // 反射设置父类的 mDismissed / mShownByMe 状态
        try {
            // The fields are looked up by name on the direct superclass only. If that class does
            // not declare them, NoSuchFieldException is printed and the transaction below still
            // runs.
            Field mDismiss = this.getClass().getSuperclass() == null ? null : this.getClass().getSuperclass().getDeclaredField("mDismissed");
            Field mShow = this.getClass().getSuperclass() == null ? null : this.getClass().getSuperclass().getDeclaredField("mShownByMe");
            if (mDismiss != null) {
                mDismiss.setAccessible(true);
            }
            if (mShow != null) {
                mShow.setAccessible(true);
            }
            if (mDismiss != null) {
                // mDismissed false and mShownByMe true mirror what DialogFragment.show records, so
                // later dismiss calls treat this fragment as shown by itself.
                mDismiss.setBoolean(this, false);
            }
            if (mShow != null) {
                mShow.setBoolean(this, true);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (ft != null) {
            ft.add(this, tag);
        }
        if (ft != null) {
            // commitAllowingStateLoss lets show run after the host has saved its state, where
            // commit would throw.
            ft.commitAllowingStateLoss();
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public abstract int getLayoutRes();

    /**
     * Value in dp, applied to each side in onCreateView.
     */
    public float getHorizontalPadding() {
        return 30;
    }

    // Activity 为空、已销毁或正在结束时返回 true
    public final boolean isActivityInvalid() {
        return getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing();
    }

    /**
     * Returning false keeps the dialog open on back, while onBackKeyUp still fires.
     */
    public boolean shouldDismissOnBack() {
        return true;
    }

    public interface ActionListener {
        default void onBackKeyUp() {
        }

        void onBack();
    }
}
