/*
 * Runs a filter panel with two switchable lists, a strength slider, a reset view and a close view,
 * and passes each user action to the presenter whenever one is attached. initViews looks up the
 * views, wires the listeners, builds the two tabs and then calls bindFilters. bindFilters installs
 * click and pay listeners on both lists and restores the presenter's current filter. The ready
 * flag stays false until that first setup finishes, so list taps only reach onStickerSelected or
 * canApply after it. A pick in the main list clears the cut list, and a rejected pick in the cut
 * list undoes itself.
 */
package app.filter.panel;

import android.content.res.Resources;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import c.x.t.ctl;

import com.l.camera.lite.business.view.CFilterListViewLayout;
import com.l.camera.lite.business.view.FilterListViewLayout;
import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;

import widget.ExceptionLayout;

import app.internal.camera.camera.camera.util.FilterStripItem;
import app.internal.camera.camera.camera.util.FilterStripCatalog;
import app.core.camera.camera.camera.cutout.FilterClickListener;
import app.style.camera.camera.camera.model.FilterItem;
import app.ads.adkit.format.storage.DoubleTapGuard;
import app.ads.adkit.format.interstitial.listener.AdLoader;
import app.model.edit.FilterBean;
import app.core.tablayout.entity.TabInfo;
import app.core.tablayout.listener.OnTabSelectListener;
import app.core.tablayout.listener.TabEntity;
import app.ui.data.ScreenNode;
import app.ui.base2.BaseScreen;

public class FilterPanelFragment extends BaseScreen<AdLoader> implements View.OnClickListener {

    public SeekBar seekBar;
    public TextView titleView;
    public View hintView;
    public ExceptionLayout reloadView;

    public ctl tabLayout;
    public FilterListViewLayout filterList;
    public CFilterListViewLayout cutFilterList;

    /**
     * Set true only at the end of initViews and cleared in onCreated, so list clicks during the
     * first bindFilters are not forwarded to the presenter.
     */
    public boolean ready = false;

    @Override
    public int getLayoutId() {
        return R.layout.uq;
    }

    @Override
    public int getPeekHeight(View rootView) {
        // Multiplies before dividing so integer division loses less, for example a root height of
        // 1999 gives 59970 / 100 = 599.
        return rootView.getHeight() * 30 / 100;
    }

    @Override
    public void onClick(View v) {
        // While DoubleTapGuard.isAvailable() is false, the reset and close buttons do nothing at all.
        if (!DoubleTapGuard.isAvailable()) {
            return;
        }
        // Both branches clear both lists and hide the hint, but reset calls onReset first, while
        // close clears the views before handing off to presenter.close.
        switch (v.getId()) {
            case R.id.amp:
                if (presenter != null) presenter.onReset();
                filterList.clearSelection();
                cutFilterList.resetSelection();
                hintView.setVisibility(View.GONE);
                break;
            case R.id.j8:
                filterList.clearSelection();
                cutFilterList.resetSelection();
                hintView.setVisibility(View.GONE);
                if (presenter != null) presenter.close();
                break;
            default:
                break;
        }

    }

    /**
     * Null check lets these be called before initViews has looked the lists up.
     */
    public void resetFilterList() {
        if (filterList != null) {
            filterList.clearSelection();
        }
    }

    public void resetCutFilterList() {
        if (cutFilterList != null) {
            cutFilterList.resetSelection();
        }
    }

    @Override
    public void initViews() {
        View jumpView = rootView.findViewById(R.id.j8);
        View resetView = rootView.findViewById(R.id.amp);
        titleView = rootView.findViewById(R.id.b0c);
        tabLayout = rootView.findViewById(R.id.f1);
        filterList = rootView.findViewById(R.id.qc);
        cutFilterList = rootView.findViewById(R.id.hi);
        reloadView = rootView.findViewById(R.id.o_);
        // A reload tap reruns bindFilters after setup, when ready is already true, so taps on the
        // reloaded lists reach the presenter.
        reloadView.setReloadOnclickListener(this::bindFilters);
        hintView = rootView.findViewById(R.id.ann);
        hintView.setVisibility(View.GONE);

        filterList.setMode(FilterListViewLayout.EditMode.CUT_EDIT);

        seekBar = rootView.findViewById(R.id.ap0);
        // The default of 70 is set before the listener is attached, so it does not send an
        // onProgress to the presenter.
        seekBar.setProgress(70);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (presenter != null) {
                    presenter.onProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (presenter != null) {
                    presenter.onStartTracking();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (presenter != null) {
                    presenter.onStopTracking();
                }
            }
        });

        resetView.setOnClickListener(this);
        jumpView.setOnClickListener(this);

        // Tabs are built before bindFilters, so the second tab exists when bindFilters selects it
        // for a saved cut filter.
        initTabs();
        bindFilters();
        if (presenter != null) {
            presenter.onShow();
        }
        // Marked ready only after onShow, so the presenter is shown before any list tap is
        // forwarded to it.
        ready = true;
    }


    public final void initTabs() {
        titleView.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        int resFilter = R.string.v4;
        // The first tab takes its label from the screen node when one was set, falling back to
        // R.string.v4 otherwise.
        if (node != null) {
            resFilter = node.labelRes;
        }
        ArrayList<TabEntity> tabEntities = new ArrayList<>();
        Resources res = rootView.getContext().getResources();
        // The ids 1 and 2 are not what the select listener gets: it gets positions 0 and 1, in the
        // order the tabs are added here.
        tabEntities.add(new TabInfo(1, res.getString(resFilter), 0, 0));
        tabEntities.add(new TabInfo(2, res.getString(R.string.e2), 0, 0));
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 shows the main list and refreshes its state, and position 1 shows the
                // cut list and also hides reloadView.
                if (position == 0) {
                    filterList.setVisibility(View.VISIBLE);
                    filterList.updateState();
                    cutFilterList.setVisibility(View.GONE);
                } else if (position == 1) {
                    filterList.setVisibility(View.GONE);
                    reloadView.setVisibility(View.GONE);
                    cutFilterList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @Override
    public void setScreenNode(ScreenNode node) {
        this.node = node;
        // titleView is null until initViews, so a node set earlier only supplies the tab label.
        // initTabs also hides the title.
        if (node != null && titleView != null) {
            titleView.setText(node.labelRes);
        }
    }

    public final void bindFilters() {
        filterList.load(reloadView, "");
        // Stays null without a presenter, which leads to the cut-list reset at the end instead of
        // restoring a selection.
        FilterBean bean = null;
        if (presenter != null) {
            bean = presenter.getCurrentFilter();
        }
        filterList.setFilterClickListener(new FilterClickListener<FilterStripItem>() {
            @Override
            public void onFilterClick(int pos, FilterStripItem item) {
                // Compares by reference, so only the exact object returned by
                // FilterStripCatalog.EMPTY.get() hides the hint.
                if (item == FilterStripCatalog.EMPTY.get()) {
                    hintView.setVisibility(View.GONE);
                } else {
                    hintView.setVisibility(View.VISIBLE);
                }
                if (presenter != null && ready) presenter.onStickerSelected(item);
                // Any pick in the main list clears the cut list's selection, even when the
                // presenter is not told.
                cutFilterList.resetSelection();
            }

            @Override
            public void onProgress(int progress) {
                if (presenter != null) presenter.onProgress(progress);
            }
        });
        // pay type 0 comes from the filter list, 1 from the cut filter list
        filterList.setPayAdvanceClickListener((pos, item) -> {
            if (presenter != null) presenter.onPay(0, String.valueOf(item.id), this);
        });

        cutFilterList.setFilterClickListener(new FilterClickListener<FilterItem>() {
            @Override
            public void onFilterClick(int pos, FilterItem item) {
                // Short-circuits, so canApply is only asked once a presenter exists and setup has
                // finished. A false result undoes the tap on the cut list.
                boolean use = presenter != null && ready && presenter.canApply(item);
                if (use) {
                    filterList.refreshFilters();
                } else {
                    cutFilterList.resetSelection();
                }
            }

            @Override
            public void onProgress(int progress) {
                if (presenter != null) presenter.onProgress(progress);
            }
        });
        cutFilterList.setPayAdvanceClickListener((pos, item) -> {
            if (presenter != null) presenter.onPay(1, String.valueOf(item.id), this);
        });

        if (bean != null) {
            // Type 0 restores the pick in the main list. Any other type restores it in the cut
            // list and switches to the second tab.
            if (bean.type == 0) {
                cutFilterList.resetSelection();
                filterList.setFilterSelected(bean.id);
                filterList.setVisibility(View.VISIBLE);
                cutFilterList.setVisibility(View.GONE);
                hintView.setVisibility(View.VISIBLE);
                // Stored strength is a fraction, scaled and truncated to slider units, for example
                // 0.5 gives 50.
                seekBar.setProgress((int) (bean.process * 100f));
            } else {
                // In this branch the hint and slider are left as they are. Only list visibility,
                // the cut selection and the tab change.
                filterList.refreshFilters();
                filterList.setVisibility(View.GONE);
                cutFilterList.setVisibility(View.VISIBLE);
                cutFilterList.setFilterSelected(bean.id);
                tabLayout.setCurrentTab(1);
            }
        } else {
            // With no current filter, only the cut list is cleared. The main list's selection is
            // left as it is.
            cutFilterList.resetSelection();
        }
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onCreated() {
        // Clearing ready stops list taps from reaching the presenter. Detaching the slider
        // listener stops further progress events from being forwarded.
        ready = false;
        rootView = null;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
        }
    }
}
