/*
 * Builds a sheet screen that lists spiral resources of the MASK type, with close and confirm
 * buttons and a switch between menu indexes 0 and 1, and forwards each user action to the
 * presenter when one is set. onViewCreated looks up the views, wires the listeners, registers
 * setMenuShown as the presenter's checked callback, runs setupMenu and only then sets ready, so
 * spiral clicks that arrive earlier are ignored. setupMenu is also the reload action of the
 * exception layout, so it can run again; each run shows the loading state and restores the
 * selection from the presenter.
 */
package app.effect.spiral;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import widget.ExceptionLayout;
import app.widget.SpiralListViewLayout;
import app.widget.SwitchView;

import app.spiral.cache.ResourceItem;
import app.ui.adkit.format.interstitial.listener.SpiralPresenter;
import app.ui.base2.BaseScreen;
import app.core.tablayout.entity.TabInfo;
import app.ui.data.ScreenNode;

public class SpiralMenuPanel extends BaseScreen<SpiralPresenter>
        implements View.OnClickListener {
    public SpiralListViewLayout spiralList;
    public ExceptionLayout exceptionLayout;
    /**
     * Becomes true at the end of onViewCreated and false in onDestroyView; while it is false,
     * spiral clicks are dropped.
     */
    public boolean ready = false;
    public TextView titleView;
    public SwitchView switchView;
    public LinearLayout container;

    @Override
    public int getLayoutId() {
        return R.layout.uv;
    }


    @Override
    public void onClick(View v) {
        // Only the close (j8) and confirm (amp) views get this listener in onViewCreated, and any
        // other id falls through with no action.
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
        ready = false;
    }

    /**
     * Does nothing until switchView has been found in onViewCreated. When shown, the switch is
     * checked only if the presenter's selected index is 1. When hidden, the list selection is
     * cleared as well.
     */
    public void setMenuShown(boolean menuShown) {
        if (switchView != null) {
            if (presenter != null && menuShown) {
                container.setVisibility(View.VISIBLE);
                // The index is read when the posted action runs 300 ms later, not at the time of
                // this call.
                container.postDelayed(() -> switchView.setChecked(presenter.getSelectedIndex() == 1), 300);
            } else {
                container.setVisibility(View.GONE);
                if (spiralList != null) {
                    spiralList.setSpiralSelectId(null);
                }
            }
        }
    }

    public final void setupMenu() {
        // Index -1 means nothing is selected, so the menu stays hidden, while index 0 or 1 shows
        // it.
        setMenuShown(presenter != null && presenter.getSelectedIndex() != -1);
        spiralList.bindLoading(exceptionLayout, 0);
        exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING);
        // Like the lines above, this falls back to no selection when presenter is absent.
        spiralList.setSpiralSelectId(presenter != null ? presenter.getSelectedSpiralId() : null);
        spiralList.setOnSpiralClick(spiral -> {
            // This drops clicks that arrive before setup finishes. The listeners return null
            // because their interface expects a value.
            if (!ready)
                return null;
            if (presenter != null) {
                presenter.onSpiralClick(spiral, null);
            }
            return null;
        });
        spiralList.setCloseMenu(() -> {
            if (presenter != null) {
                presenter.close();
            }
            return null;
        });
        List<TabInfo> tabs = new ArrayList<>();
        Resources res = rootView.getContext().getResources();
        tabs.add(new TabInfo(1, res.getString(R.string.op), 0, 0));
        tabs.add(new TabInfo(2, res.getString(R.string.ak2), 0, 0));
        // A checked switch maps to menu index 1 and an unchecked one to 0, which matches
        // setMenuShown checking the switch for index 1.
        switchView.setOnClickCheckedListener((index) -> {
            if (presenter != null) {
                presenter.onMenuSelected(index ? 1 : 0);
            }
        });

    }

    @Override
    public void onViewCreated() {
        View close = rootView.findViewById(R.id.j8);
        rootView.findViewById(R.id.amp).setOnClickListener(this);
        close.setOnClickListener(this);
        titleView = rootView.findViewById(R.id.b0c);
        spiralList = rootView.findViewById(R.id.apw);
        container = rootView.findViewById(R.id.a7v);
        switchView = rootView.findViewById(R.id.ar7);

        spiralList.setMResourceType(ResourceItem.MASK);
        spiralList.setLineVisible(false);
        spiralList.setMaskGalleryClickListener(v -> {
            if (presenter != null) {
                presenter.onMaskGalleryClick();
            }
        });
        exceptionLayout = rootView.findViewById(R.id.o_);
        // Tapping reload in the error state runs setupMenu again, which resets the loading state
        // and the list selection.
        exceptionLayout.setReloadOnclickListener(this::setupMenu);
        if (screenNode != null)
            titleView.setText(screenNode.title);
        if (presenter != null) {
            presenter.onShow();
            // This lets the presenter show or hide the menu later through setMenuShown.
            presenter.setCheckedCallback(this::setMenuShown);
        }
        setupMenu();
        // This is set last, so spiral clicks are only accepted once all the wiring above is done.
        ready = true;
    }


    @Override
    public void setScreenNode(ScreenNode node) {
        // This may run before or after onViewCreated. The title is applied here only if titleView
        // already exists; otherwise onViewCreated applies it.
        screenNode = node;
        if (node != null && titleView != null) {
            titleView.setText(screenNode.title);
        }
    }

    @Override
    public int getPeekHeight(View container) {
        // The peek height is 30% of the container, and integer division truncates: 1000 px gives
        // 300, and 999 gives 299.
        return container.getHeight() * 30 / 100;
    }

}
