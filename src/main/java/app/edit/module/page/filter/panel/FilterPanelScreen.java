package app.edit.module.page.filter.panel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mmxjandroid.txcameracts.R;

import java.util.HashMap;

import widget.ExceptionLayout;
import app.widget.FilterPanelView;
import app.widget.FilterProgressBar;

import app.internal.camera.camera.camera.util.FilterStripItem;
import app.internal.camera.camera.camera.util.FilterStripCatalog;
import app.material.data.store.local.task.FilterScreenPanelListener;
import app.edit.module.page.filter.base.FilterScreen;
import app.animation.ProgressHandler;
import app.media.DensityUtil;
import app.ui.util.AnimationHelper;
import app.ui.data.ScreenNode;
import app.ui.base2.BaseScreen;

/**
 * 处理滤器选择
 */

public class FilterPanelScreen extends BaseScreen<FilterScreen>
{
    public FilterPanelView filterView;
    public ExceptionLayout exceptionLayout;
    public View loadingView;
    public TextView beautyGroup;
    public TextView subtitleText;
    public View filterArea;
    public FilterProgressBar progressBar;
    public FilterStripItem selectedFilter;
    public HashMap<Integer, Float> progressMap = new HashMap<>();
    public Handler hideHandler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(@NonNull Message msg)
        {
            super.handleMessage(msg);
            // 10010 is the delayed "hide title overlay" message posted in onStateChanged.
            if(msg.what == 10010)
            {
                loadingView.setVisibility(View.GONE);
            }
        }
    };
    public int filterType = 16;

    public FilterPanelScreen()
    {
    }

    public FilterPanelScreen(int filterType)
    {
        this.filterType = filterType;
    }

    @Override
    public void onDestroy()
    {
        if(hideHandler != null)
        {
            // Dropping every pending message stops a delayed hide from touching loadingView after
            // the screen is gone.
            hideHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setProgressValue(float value) {
        if (progressBar != null) {
            // Takes a fraction, e.g. 0.7 shows 70.
            progressBar.setProgress((int) (value * 100));
        }
    }

    @Override
    public void playEnterAnimation()
    {
        AnimationHelper.playEnter(rootView);
    }

    public void updateFilter(FilterStripItem filter)
    {
        // Does nothing before initViews has run; a null filter selects the "none" entry and hides
        // the strength bar.
        if(filterView == null)
        {
            return;
        }
        selectedFilter = filter;
        if (filter != null) {
            filterView.setFilterSelected(filter.filterId);
            if(filter != FilterStripCatalog.NONE.toSticker())
            {
                filterArea.setVisibility(View.VISIBLE);
            }
            else
            {
                filterArea.setVisibility(View.GONE);
            }
        }
        else
        {
            filterArea.setVisibility(View.GONE);
            filterView.setFilterSelected(FilterStripCatalog.NONE.toSticker().filterId);
        }
    }

    @Override
    public void initViews()
    {
        filterView = rootView.findViewById(R.id.qc);
        //设置滤器显示的类型，美颜、美化都展示哪些
        filterView.setFilterType(filterType);
        exceptionLayout = rootView.findViewById(R.id.o_);
        loadingView = rootView.findViewById(R.id.a6v);
        beautyGroup = rootView.findViewById(R.id.b0b);
        subtitleText = rootView.findViewById(R.id.az9);
        exceptionLayout.setReloadOnclickListener(this::bindExceptionLayout);
        filterArea = rootView.findViewById(R.id.ann);
        filterArea.setVisibility(View.GONE);
        filterView.setMode(FilterPanelView.EditMode.EDIT);
        progressBar = rootView.findViewById(R.id.ap0);
        progressBar.setProgressBarType(0);
        progressBar.setFilterBackground(R.color.h7);
        // Listeners are cleared before the initial progress is set, and are attached again by
        // bindExceptionLayout below.
        clearListeners();
        progressBar.setProgress(70.0F);
        int heigth = DensityUtil.getScreenSize(rootView.getContext()).y;
        // Lifts the loading overlay by two fifths of the screen height, e.g. 800 px on a 2000 px
        // tall screen; it only applies when the view has margin layout params.
        setViewMargins(loadingView, 0, 0, 0, (heigth * 2) / 5);
        bindExceptionLayout();
        if(screen != null)
        {
            screen.onShow();
        }
    }

    @Override
    public int getPeekHeight(View root){
        // The collapsed sheet shows 35% of the root height, e.g. 700 of 2000 px.
        return (root.getHeight() * 35) / 100;
    }

    /**
     * Also serves as the reload action of the exception layout, so a reload re-attaches the panel
     * and its listeners.
     */
    public final void bindExceptionLayout()
    {
        filterView.setExceptionLayout(exceptionLayout);
        setListeners();
    }

    public void clearFilter() {
        if (filterView != null) {
            filterView.clearSelection();
        }
    }

    @Override
    public void setNode(ScreenNode node)
    {
        this.node = node;
    }

    public void clearListeners() {
        if (filterView != null) {
            // Both listeners are cleared only when filterView exists; progressBar is assumed set
            // by then.
            filterView.setFilterClickListener(null);
            progressBar.setProgressListener(null);
        }
    }

    public void setViewMargins(View v,int left,int top,int right,int bottom){
        final ViewGroup.LayoutParams lp = v.getLayoutParams();
        if(lp instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams)lp).setMargins(left,top,right,bottom);
            v.requestLayout();
        }
    }

    public void setListeners() {
        if (filterView != null) {
            filterView.setFilterClickListener(filterListener);
            progressBar.setProgressListener(progressListener);
        }
    }

    public FilterScreenPanelListener<FilterStripItem> filterListener = new FilterScreenPanelListener<FilterStripItem>()
    {
        @Override
        public void onDownloadProgress(int progress)
        {
            if(screen != null)
            {
                screen.onFilterProgress(selectedFilter, progress);
            }
        }

        @Override
        public void onStateChanged(int state, FilterStripItem info)
        {
            // Any pending hide is cancelled first, so each new pick keeps the title overlay up for
            // a full 2000 ms from the latest change.
            hideHandler.removeMessages(10010);
            loadingView.setVisibility(View.VISIBLE);
            beautyGroup.setText(info.title);
            subtitleText.setText(info.subtitle);

            hideHandler.sendEmptyMessageDelayed(10010, 2000L);

            int progress = 100;
            // The "none" entry is compared by reference, so this only matches the very object
            // toSticker() returns; it clears the selection, and onItemChanged still receives
            // progress 100.
            if(info == FilterStripCatalog.NONE.toSticker())
            {
                filterArea.setVisibility(View.GONE);
                selectedFilter = null;
            }
            else
            {
                // Picking the item that is already selected (same category and id) returns before
                // the listener swap, the bar reset and onItemChanged, so the screen is not told
                // twice.
                if (selectedFilter != null && selectedFilter.category == info.category && selectedFilter.filterId == info.filterId) {
                    //重复设置，这里克制一下
                    return;
                }
                selectedFilter = info;
                filterArea.setVisibility(View.VISIBLE);
                // Listeners are detached while the bar is set from code, so that setProgress does
                // not feed back into onProgressChanged and overwrite progressMap or re-notify the
                // screen.
                clearListeners();
                // Reuses the strength last chosen for this filter id, else the item's default;
                // both are fractions in 0..1, so a stored 0.7 becomes progress 70.
                progress = (int) (100 * (progressMap.containsKey(info.filterId) ? progressMap.get(info.filterId) : info.defaultProgress));

                progressBar.setProgress(progress);
                setListeners();
            }
            if(screen != null)
            {
                screen.onItemChanged(info, progress);
            }
        }
    };

    public ProgressHandler progressListener = new ProgressHandler() {
        @Override
        public void onProgressStart(int resId)
        {
            if(screen != null) {
                screen.onProgressStart();
            }
        }

        @Override
        public void onProgressChanged(int progress)
        {
            if(screen != null) {
                screen.onFilterProgress(selectedFilter, progress);
            }
            if(selectedFilter != null)
            {
                // Stores the strength per filter id as a fraction, e.g. 45 becomes 0.45; only
                // values reported while a filter is selected are kept.
                progressMap.put(selectedFilter.filterId, progress /100.0f);
            }
        }

        @Override
        public void onProgressEnd() {
            if(screen != null) {
                screen.onProgressEnd();
            }
        }
    };

    @Override
    public int getLayoutId()
    {
        return R.layout.uj;
    }
}
