/*
 * A dialog fragment that confirms the user has missed a VIP offer. Creating its view logs a
 * "VIP_Pity" show event and wires the confirm text. Tapping confirm logs a "confirm" event,
 * dismisses the dialog and finishes the hosting activity. Closing the dialog through the base
 * class listener also finishes the activity, so both exits leave the screen.
 */
package app.newcomer.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.bridge.EventTrackerKt;
import core.ads.camera.module.fragment.BaseDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VipPityDialog extends BaseDialogFragment {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Each call returns a new dialog with no arguments set.
         */
        public final VipPityDialog newInstance() {
            return new VipPityDialog();
        }

        // Marker-taking overload used by the static Companion field
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final void onKnowClicked(VipPityDialog vipPityDialog, View view) {
        Intrinsics.checkNotNullParameter(vipPityDialog, "this$0");
        EventTrackerKt.logEventFullDefaults("VIP_Pity", null, null, null, null, null, null, null, null, null, null, null, null, "confirm", null, null, null, 122878, null);
        // dismissAllowingStateLoss avoids an IllegalStateException if the state has already been
        // saved.
        vipPityDialog.dismissAllowingStateLoss();
        // The fragment may already be detached, in which case there is no activity to finish.
        Activity activity = vipPityDialog.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.px;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The layout must contain tvKnow; otherwise the cast gives null and setOnClickListener
        // throws.
        View view2 = getView();
        ((TextView) (view2 == null ? null : view2.findViewById(R.id.tvKnow))).setOnClickListener(clicked -> onKnowClicked(this, clicked));
        setActionListener(new BaseDialogFragment.ActionListener() {
            @Override
            public void onAttach() {
                // Keeps the interface's default attach behaviour.
                BaseDialogFragment.ActionListener.DefaultImpls.onAttach(this);
            }

            @Override
            public void onClose() {
                Activity activity = VipPityDialog.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        // Logged on each view creation, so a recreated view logs the show event again.
        EventTrackerKt.logNamedEventDefaults("VIP_Pity", null, null, null, null, null, null, null, null, null, null, 2046, null);
    }
}
