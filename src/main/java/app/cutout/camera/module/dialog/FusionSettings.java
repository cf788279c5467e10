/*
 * Exit-confirmation dialog built on the base dialog. Arguments from the Factory fill in the title,
 * body and button labels, and the buttons run caller listeners and log tracking events. from_type
 * chooses the event naming: 0 logs under "func_rec_guide" for the cutout edit page, and any other
 * value logs under the key ExitDialogEventNames gives it. Creating the view logs an impression and
 * installs a back-key listener that logs a back event, and onDestroyView clears all three
 * listeners. show skips the base reflection and adds the fragment directly.
 */
package app.cutout.camera.module.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mmxjandroid.txcameracts.R;

import app.template.camera.present.feed.ExitDialogEventNames;
import app.ads.camera.module.bridge.EventTrackerKt;

public final class FusionSettings extends BaseDialogFragment {
    /**
     * Shared Factory instance that builds dialogs together with their argument bundle.
     */
    public static final Factory Companion = new Factory();
    /** The dialog kind that asks whether to leave the page. */
    public static final int MODE_EXIT_CONFIRM = 0;
    /**
     * Called after dismissAllowingStateLoss by the confirm and cancel buttons; both are cleared in
     * onDestroyView.
     */
    public View.OnClickListener okListener;
    public View.OnClickListener cancelListener;

    @Override
    public int getLayoutRes() {
        return R.layout.pu;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments every text stays null and fromType stays 0, so the layout's own texts
        // show, except the body, which falls back to R.string.a8z.
        String title = null, content = null, okStr = null, cancelStr = null;
        int fromType = 0;
        if (getArguments() != null) {
            title = getArguments().getString("title");
            content = getArguments().getString("content");
            okStr = getArguments().getString("ok_str");
            cancelStr = getArguments().getString("cancel_str");
            // from_type 0 means the cutout edit page source. Any other value is turned into a
            // tracking key by ExitDialogEventNames.
            fromType = getArguments().getInt("from_type", 0);
        }
        if (getView() != null) {
            ImageView ivClose = (getView().findViewById(com.filter.camera.lite.R.id.ivClose));
            // Copied to a final local so the click lambdas can capture the value read at view
            // creation.
            final int finalPageType = fromType;
            if (ivClose != null) {
                // The close icon dismisses without calling either listener, and logs a "delete"
                // event only when fromType is not 0.
                ivClose.setOnClickListener(v -> {
                    dismissAllowingStateLoss();
                    if (finalPageType != 0)
                        EventTrackerKt.logEventFullDefaults(ExitDialogEventNames.Companion.toKey(finalPageType), null, null, "dialog", null, null, null, null, null, null, "delete", null, null, null, null, null, null, 130038, null);
                });
            }
            TextView tvCancel = (getView().findViewById(com.filter.camera.lite.R.id.tvCancel));
            if (tvCancel != null) {
                // Dismisses first, then calls the caller's listener, then logs, so a listener that
                // throws stops the event from being logged.
                tvCancel.setOnClickListener(v -> {
                    dismissAllowingStateLoss();
                    if (cancelListener != null)
                        cancelListener.onClick(v);
                    if (finalPageType == 0) {
                        EventTrackerKt.logEventFullDefaults("func_rec_guide", "back", "exit", null, null, null, null, null, null, null, "cutout_edit_page", null, null, null, null, null, null, 130040, null);
                    } else {
                        EventTrackerKt.logEventFullDefaults(ExitDialogEventNames.Companion.toKey(finalPageType), null, null, "dialog", null, null, null, null, null, null, "cancel", null, null, null, null, null, null, 130038, null);
                    }
                });
            }
            TextView tvConfirm = (getView().findViewById(com.filter.camera.lite.R.id.tvConfirm));
            if (tvConfirm != null) {
                tvConfirm.setOnClickListener(v -> {
                    dismissAllowingStateLoss();
                    if (okListener != null)
                        okListener.onClick(v);
                    if (finalPageType == 0) {
                        EventTrackerKt.logEventFullDefaults("func_rec_guide", "back", "button", null, null, null, null, null, null, null, "cutout_edit_page", null, null, null, null, null, null, 130040, null);
                    } else {
                        EventTrackerKt.logEventFullDefaults(ExitDialogEventNames.Companion.toKey(finalPageType), null, null, "dialog", null, null, null, null, null, null, "ok", null, null, null, null, null, null, 130038, null);
                    }
                });
            }
            // The Factory stores null texts as "", so isEmpty keeps the layout's own text for
            // empty values instead of blanking it.
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = getView().findViewById(com.filter.camera.lite.R.id.tvTitle);
                if (tvTitle != null) {
                    tvTitle.setText(title);
                }
            }
            if (!TextUtils.isEmpty(okStr)) {
                TextView tvConfirm2 = (getView().findViewById(com.filter.camera.lite.R.id.tvConfirm));
                if (tvConfirm2 != null) {
                    tvConfirm2.setText(okStr);
                }
            }
            if (!TextUtils.isEmpty(cancelStr)) {
                ((TextView) getView().findViewById(com.filter.camera.lite.R.id.tvCancel)).setText(cancelStr);
            }
            TextView textView = getView().findViewById(com.filter.camera.lite.R.id.tvContent);
            if (textView != null) {
                // Unlike the other texts, an empty body is replaced by R.string.a8z rather than
                // left to the layout.
                if (TextUtils.isEmpty(content)) {
                    textView.setText(getString(R.string.a8z));
                } else {
                    textView.setText(content);
                }
            }
        }

        // Logged on every view creation with "cutout_edit_page", whatever fromType is.
        EventTrackerKt.logNamedEventDefaults("func_rec_guide", "back", null, null, null, null, null, "cutout_edit_page", null, null, null, 1916, null);

        // Set here rather than by callers, so any listener set earlier through setActionListener
        // is replaced. The base key listener calls onBack when a back press dismisses the dialog.
        setActionListener(new ActionListener() {
            @Override
            public void onBack() {
                EventTrackerKt.logEventFullDefaults("func_rec_guide", "back", "back", null, null, null, null, null, null, null, "cutout_edit_page", null, null, null, null, null, null, 130040, null);
            }
        });
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Replaces the base show without the reflective field update. Any exception from beginning
        // or committing the transaction is caught and ignored, so show does not propagate it.
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag).commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        okListener = null;
        cancelListener = null;
        setActionListener(null);
    }

    /** Same as {@link #setOkListener}. */
    public final void setOnPositive(View.OnClickListener onClickListener) {
        setOkListener(onClickListener);
    }

    /** Same as {@link #setCancelListener}. */
    public final void setOnNegative(View.OnClickListener onClickListener) {
        setCancelListener(onClickListener);
    }

    public final void setOkListener(View.OnClickListener onClickListener) {
        this.okListener = onClickListener;
    }

    public final void setCancelListener(View.OnClickListener onClickListener) {
        this.cancelListener = onClickListener;
    }

    public static final class Factory {
        public Factory() {
        }

        // mask 中置位的参数使用默认值
        public static FusionSettings createDefault(Factory factory, String title, String content, String okStr, String cancelStr, int fromType, int mask, Object ob) {
            if ((mask & 1) != 0) {
                title = null;
            }

            if ((mask & 2) != 0) {
                content = null;
            }

            if ((mask & 4) != 0) {
                okStr = null;
            }

            if ((mask & 8) != 0) {
                cancelStr = null;
            }

            if ((mask & 16) != 0) {
                fromType = 0;
            }

            return factory.create(title, content, okStr, cancelStr, fromType);
        }

        /** createDefault for a dialog of the given kind. */
        public final FusionSettings newInstance(int mode, String title, String content, String okStr, String cancelStr, int fromType, int mask, Object ob) {
            // Delegates to createDefault with this factory, so mask resets arguments in the same
            // way.
            return createDefault(this, title, content, okStr, cancelStr, fromType, mask, ob);
        }

        public final FusionSettings create(String title, String content, String okStr, String cancelStr, int fromType) {
            FusionSettings fragment = new FusionSettings();
            Bundle bundle = new Bundle();
            // Null texts become "" in the bundle, so onViewCreated never reads null from these
            // keys when the arguments come from here.
            bundle.putString("title", title != null ? title : "");
            bundle.putString("content", content != null ? content : "");
            bundle.putString("ok_str", okStr != null ? okStr : "");
            bundle.putString("cancel_str", cancelStr != null ? cancelStr : "");
            bundle.putInt("from_type", fromType);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
