/*
 * Hosts an AdFragment inside a sheet screen and places it in the view with id sq when the host is
 * a CutoutEditActivity. The fragment's dismiss and confirm events, like clicks on ids j8 and amp,
 * are routed to the presenter. onViewCreated creates the fragment only once and reuses it on later
 * calls, and back presses are handed to the fragment and always consumed.
 */
package app.vip.equity;

import android.content.Context;
import android.view.View;

import com.mmxjandroid.txcameracts.R;

import app.widget.CutoutEditActivity;

import app.ads.ui.AdFragment;
import app.ads.camera.module.ConfigState;
import app.ui.adkit.format.interstitial.listener.VipEquityPresenter;
import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;

public class VipEquityDialog extends BaseScreen<VipEquityPresenter>
        implements View.OnClickListener {


    public AdFragment adFragment;

    @Override
    public int getLayoutId() {
        return R.layout.vi;
    }

    @Override
    public boolean onBackPressed() {
        if (adFragment != null)
            adFragment.handleBack();
        // Returning true keeps the back press from reaching default handling, even when no
        // fragment exists yet.
        return true;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.j8:
                if (presenter != null) {
                    presenter.close();
                }
                break;
            case R.id.amp:
                if (presenter != null) {
                    presenter.onConfirm();
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        // Only rootView is cleared, and adFragment is kept, so a later onViewCreated reuses it
        // instead of building a new one.
        rootView = null;
    }


    @Override
    public void onViewCreated() {
        ensureInit();
        Context context = rootView.getContext();
        // The callbacks are set only when the fragment is first created, so they capture the
        // context of that first view.
        if (adFragment == null) {
            adFragment = new AdFragment();
            adFragment.setCancelable(true);
            // The fragment is attached to the root view only when imageInfo is set.
            if (imageInfo != null)
                adFragment.attach(rootView);
            adFragment.setOnDismiss(() -> {
                // In mode 2 dismissing also finishes the hosting activity
                if (context instanceof CutoutEditActivity && ConfigState.INSTANCE.getMode() == 2) {
                    ((CutoutEditActivity) context).finish();
                }
                if (presenter != null) {
                    presenter.close();
                }
                return null;
            });
            adFragment.setOnConfirm(() -> {
                if (presenter != null) {
                    presenter.onConfirm();
                }
                return null;
            });
        }
        // Outside a CutoutEditActivity, the fragment is never placed in a layout.
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state, though the change may then be lost on restore.
        if (context instanceof CutoutEditActivity)
            ((CutoutEditActivity) context).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.sq, adFragment, "VipEquityFragment")
                    .commitAllowingStateLoss();
        if (presenter != null)
            presenter.onShow();
    }

    /** Closes the sheet through its presenter, e.g. when a purchase cannot start. */
    public final void dismiss() {
        if (presenter != null) {
            presenter.dismiss();
        }
    }

    public final void ensureInit() {

    }

    @Override
    public void setScreenNode(ScreenNode node) {
        screenNode = node;
    }

    @Override
    public int getPeekHeight(View container) {
        // This uses the same 30% peek as the spiral menu, so 2000 px gives 600.
        return container.getHeight() * 30 / 100;
    }


}
