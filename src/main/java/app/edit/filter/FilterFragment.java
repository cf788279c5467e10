/*
 * Shows a filter strip with a strength slider, a title, a loading view and a reload hook, and
 * passes each user action to the presenter behind a null check. onViewCreated finds the views,
 * starts the slider at 70, wires the buttons, takes the title from the screen node, binds the
 * filter list and finally calls presenter.onShow. bindFilters hands the pending title to the list
 * once and then clears it. The exception layout's reload calls bindFilters again. Picking a filter
 * other than ALL shows the loading view; done, close or picking ALL hides it.
 */
package app.edit.filter;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.l.camera.lite.business.view.FilterListViewLayout;
import com.mmxjandroid.txcameracts.R;

import app.widget.ExceptionLayout;

import app.internal.camera.camera.camera.util.FilterStripItem;
import app.filters.bitmap.FilterStripEntry;
import app.filters.listener.FilterClickListener;
import app.ui.adkit.format.interstitial.listener.FilterScreenContract;
import app.ui.util.CommonUtil;
import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;

public class FilterFragment extends BaseScreen<FilterScreenContract> implements View.OnClickListener {

    public FilterListViewLayout filterList;
    public ExceptionLayout exceptionLayout;
    public View loadingView;
    public TextView titleView;
    /**
     * Pending title, used and cleared by the next bindFilters.
     */
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.uq;
    }

    @Override
    public void onDestroyView() {
        CommonUtil.cancelAnimation(rootView);
    }

    @Override
    public void onViewCreated() {
        View closeView = rootView.findViewById(R.id.j8);
        View doneBtn = rootView.findViewById(R.id.amp);
        titleView = rootView.findViewById(R.id.b0c);
        filterList = rootView.findViewById(R.id.qc);
        exceptionLayout = rootView.findViewById(R.id.o_);
        // Reload runs bindFilters again, which sets the data and click listener anew.
        exceptionLayout.setReloadOnclickListener(this::bindFilters);
        loadingView = rootView.findViewById(R.id.ann);
        // Starts hidden; only a filter pick shows it.
        loadingView.setVisibility(View.GONE);
        filterList.setMode(FilterListViewLayout.EditMode.EDIT);

        SeekBar seekBar = rootView.findViewById(R.id.ap0);
        // Progress is set before the listener is attached, so this starting 70 is not sent to
        // presenter.onProgress.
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
                    presenter.onStartTouch();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (presenter != null) {
                    presenter.onStopTouch();
                }
            }
        });

        doneBtn.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // Covers a screen node set before the views existed; setScreenNode handles one set later.
        if (screenNode != null) {
            titleView.setText(screenNode.title);
        }

        bindFilters();

        if (presenter != null) {
            presenter.onShow();
        }
    }

    public final void bindFilters() {
        // The title is used once: after setTitle("x") the first bind passes "x", and a reload
        // later passes null unless setTitle is called again.
        filterList.setData(exceptionLayout, title);
        title = null;
        filterList.setFilterClickListener(new FilterClickListener<FilterStripItem>() {
            @Override
            public void onItemClick(int position, FilterStripItem filter) {
                // Only the value from FilterStripEntry.ALL hides the loading view; any other choice
                // shows it until done or close is tapped.
                if (filter == FilterStripEntry.ALL.getValue()) {
                    loadingView.setVisibility(View.GONE);
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                }
                if (presenter != null) {
                    presenter.onFilterSelected(filter);
                }
            }

            @Override
            public void onProgress(int progress) {
                if (presenter != null) {
                    presenter.onProgress(progress);
                }
            }
        });
    }

    @Override
    public void onCreated() {
    }

    @Override
    public void setScreenNode(ScreenNode node) {
        screenNode = node;
        // Before onViewCreated, titleView is null, so the title is applied there from screenNode
        // instead.
        if (node != null && titleView != null) {
            titleView.setText(node.title);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Done calls onRetry before resetting the list and hiding the loading view; close
            // resets first and then calls presenter.close.
            case R.id.amp:
                if (presenter != null) {
                    presenter.onRetry();
                }
                filterList.reset();
                loadingView.setVisibility(View.GONE);
                break;
            case R.id.j8:
                filterList.reset();
                loadingView.setVisibility(View.GONE);
                if (presenter != null) {
                    presenter.close();
                }
                break;
        }
    }

    @Override
    public int getOffset(View view) {
        // Integer math for 35% of the height, multiplied first so it stays exact: 1000 gives 350,
        // and 999 gives 34965 / 100 = 349.
        return view.getHeight() * 35 / 100;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Same as {@link #setTitle}. */
    public void setKeyword(String keyword) {
        setTitle(keyword);
    }
}
