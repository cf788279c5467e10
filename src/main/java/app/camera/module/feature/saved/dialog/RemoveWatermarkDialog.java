package app.camera.module.feature.saved.dialog;

import android.os.Bundle;
import android.view.View;

import com.mmxjandroid.txcameracts.R;

import core.ads.camera.module.fragment.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Asks whether to watch a video to take the watermark off the saved picture. */
public final class RemoveWatermarkDialog extends BaseDialogFragment {
    public Function0<Unit> confirmAction;
    public Function0<Unit> cancelAction;

    public RemoveWatermarkDialog() {
        setDismissible(true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.saved_remove_watermark;
    }

    public final void onConfirm(Function0<Unit> action) {
        this.confirmAction = action;
    }

    public final void onCancel(Function0<Unit> action) {
        this.cancelAction = action;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActionListener(new ActionListener() {
            @Override
            public void onClose() {
                if (cancelAction != null) {
                    cancelAction.invoke();
                }
            }
        });
        view.findViewById(R.id.tv_watermark_watch).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (confirmAction != null) {
                confirmAction.invoke();
            }
        });
        view.findViewById(R.id.tv_watermark_cancel).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (cancelAction != null) {
                cancelAction.invoke();
            }
        });
    }
}
