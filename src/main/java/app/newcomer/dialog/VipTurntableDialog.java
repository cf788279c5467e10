/*
 * A dialog fragment for a VIP turntable offer. Creating its view logs a "VIP_turntable_txt" show
 * event and wires two controls. Tapping the confirm text or the close icon logs the same "confirm"
 * event and only dismisses the dialog; unlike the pity dialog, it never finishes the hosting
 * activity. Instances come from the companion's newInstance factory.
 */
package app.newcomer.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.bridge.EventTrackerKt;
import core.ads.camera.module.fragment.BaseDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VipTurntableDialog extends BaseDialogFragment {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public final VipTurntableDialog newInstance() {
            return new VipTurntableDialog();
        }

        // Marker-taking overload used by the static Companion field
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Called from the tvKnow click listener set in onViewCreated.
     */
    public static final void onKnowClicked(VipTurntableDialog vipTurntableDialog, View view) {
        Intrinsics.checkNotNullParameter(vipTurntableDialog, "this$0");
        EventTrackerKt.logEventFullDefaults("VIP_turntable_txt", null, null, null, null, null, null, null, null, null, null, null, null, "confirm", null, null, null, 122878, null);
        // Dismisses without finishing the activity, so the user returns to the screen underneath.
        vipTurntableDialog.dismissAllowingStateLoss();
    }

    /**
     * Logs exactly the same event and value as onKnowClicked, so the two taps cannot be told apart
     * in the event data.
     */
    public static final void onCloseClicked(VipTurntableDialog vipTurntableDialog, View view) {
        Intrinsics.checkNotNullParameter(vipTurntableDialog, "this$0");
        EventTrackerKt.logEventFullDefaults("VIP_turntable_txt", null, null, null, null, null, null, null, null, null, null, null, null, "confirm", null, null, null, 122878, null);
        vipTurntableDialog.dismissAllowingStateLoss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pi;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The layout must contain both tvKnow and ivClose; a missing view makes the cast null and
        // the listener call throw.
        View view2 = getView();
        ((TextView) (view2 == null ? null : view2.findViewById(R.id.tvKnow))).setOnClickListener(clicked -> onKnowClicked(this, clicked));
        View view3 = getView();
        ((ImageView) (view3 != null ? view3.findViewById(R.id.ivClose) : null)).setOnClickListener(clicked -> onCloseClicked(this, clicked));
        // Logged on each view creation, after both listeners are attached.
        EventTrackerKt.logNamedEventDefaults("VIP_turntable_txt", null, null, null, null, null, null, null, null, null, null, 2046, null);
    }
}
