package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.util.HashMap;
import java.util.Map;

/**
 * A tabbed grid: a strip of tabs (an adapter's groups, e.g. photo albums) over a grid of the
 * chosen tab's items, and a state view for the whole view ({@link #setEditDisplayStatus}) or for a
 * tab ({@link EditDisplayDataAdapter#setStatus}): loading, an error with a retry, empty, or the
 * data. The adapter loads a tab's items when the tab is first shown and tells the view when they
 * are there.
 */
public class EditDisplayView extends FrameLayout {

    public enum EditDisplayStatus {
        LOADING, NO_NET, ERROR, EMPTY, EMPTY_NO_TRY, DATA
    }

    /** The source of the tabs and their items. */
    public abstract static class EditDisplayDataAdapter {
        private EditDisplayView view;

        // An adapter answers under either set of names: tabs and items (getCount, loadData ...), or
        // groups and children (getGroupCount, loadChildren ...), which the first set hands on to.

        /** The number of tabs. */
        public int getCount() {
            return getGroupCount();
        }

        /** The number of items in a tab (0 until its items are loaded). */
        public int getCount(int tabPosition) {
            return getChildrenCount(tabPosition);
        }

        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        public void bindItem(int tabPosition, int position, RecyclerView.ViewHolder viewHolder) {
            onBindChildViewHolder(tabPosition, position, viewHolder);
        }

        /** Starts loading a tab's items; the adapter calls {@link #refreshTab} or {@link #setStatus} when done. */
        public void loadData(int tabPosition) {
            loadChildren(tabPosition);
        }

        /** An item was tapped. */
        public abstract void onItemMoved(int tabPosition, int position);

        public View createTabView(ViewGroup parent, int tabPosition) {
            return onCreateGroupView(parent, tabPosition);
        }

        public int getGroupCount() {
            return 0;
        }

        public int getChildrenCount(int groupPosition) {
            return 0;
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        public void onBindChildViewHolder(int groupPosition, int childPosition, RecyclerView.ViewHolder viewHolder) {
        }

        public void loadChildren(int groupPosition) {
        }

        public View onCreateGroupView(ViewGroup parent, int groupPosition) {
            return null;
        }

        /** The group's children arrived or changed: the tab shows them. */
        public final void notifyGroupChanged(int groupPosition) {
            refreshTab(groupPosition, true);
        }

        /** The tab's items changed; with {@code loaded} they have just arrived and the tab shows them. */
        public final void refreshTab(int tabPosition, boolean loaded) {
            if (view != null) {
                view.onTabChanged(tabPosition, loaded);
            }
        }

        public final void setStatus(int tabPosition, EditDisplayStatus status) {
            if (view != null) {
                view.setTabStatus(tabPosition, status);
            }
        }

        /** An item of a tab was removed (the target tab is refreshed as well when it is another one). */
        public final void notifyRemoved(int tabPosition, int position, int targetTab) {
            if (view != null) {
                view.onItemRemoved(tabPosition, position);
                if (targetTab != tabPosition) {
                    view.onTabChanged(targetTab, false);
                }
            }
        }
    }

    private final LinearLayout tabStrip;
    private final RecyclerView grid;
    private final ProgressBar loadingView;
    private final TextView messageView;
    private final GridAdapter gridAdapter = new GridAdapter();
    private final Map<Integer, EditDisplayStatus> tabStatus = new HashMap<>();
    private EditDisplayDataAdapter adapter;
    private EditDisplayStatus status = EditDisplayStatus.LOADING;
    private OnClickListener reloadListener;
    private FragmentManager fragmentManager;
    private int currentTab = -1;

    public EditDisplayView(Context context) {
        this(context, null);
    }

    public EditDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        HorizontalScrollView tabScroll = new HorizontalScrollView(context);
        tabScroll.setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        tabScroll.addView(tabStrip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(tabScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        grid = new RecyclerView(context);
        grid.setId(R.id.edit_display_grid);
        grid.setLayoutManager(new GridLayoutManager(context, 4));
        grid.setAdapter(gridAdapter);
        column.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(context);
        messageView.setId(R.id.edit_display_message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setOnClickListener(v -> {
            EditDisplayStatus shown = shownStatus();
            if (shown == EditDisplayStatus.ERROR || shown == EditDisplayStatus.NO_NET) {
                retry();
            }
        });
        addView(messageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        showStatus();
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    /** Called when the user asks to try again after the whole view failed to load. */
    public void setReloadOnclickListener(OnClickListener listener) {
        this.reloadListener = listener;
    }

    public EditDisplayStatus getEditDisplayStatus() {
        return status;
    }

    public void setEditDisplayStatus(EditDisplayStatus status) {
        this.status = status;
        showStatus();
    }

    public EditDisplayDataAdapter getEditDisplayAdapter() {
        return adapter;
    }

    /** Shows the adapter's tabs and opens the first one. */
    public void setEditDisplayAdapter(EditDisplayDataAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.view = null;
        }
        this.adapter = adapter;
        adapter.view = this;
        tabStatus.clear();
        currentTab = -1;
        tabStrip.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.createTabView(tabStrip, i);
            int position = i;
            tab.setOnClickListener(v -> selectTab(position));
            if (tab.getParent() instanceof ViewGroup) {
                ((ViewGroup) tab.getParent()).removeView(tab);
            }
            tabStrip.addView(tab);
        }
        if (adapter.getCount() > 0) {
            selectTab(0);
        } else {
            gridAdapter.notifyDataSetChanged();
            showStatus();
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Shows a tab; its items are loaded the first time it is shown. */
    public void selectTab(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        currentTab = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        gridAdapter.notifyDataSetChanged();
        if (!tabStatus.containsKey(position)) {
            tabStatus.put(position, EditDisplayStatus.LOADING);
            showStatus();
            adapter.loadData(position);
        } else {
            showStatus();
        }
    }

    /** The grid of the shown tab. */
    public RecyclerView getGrid() {
        return grid;
    }

    void onTabChanged(int tabPosition, boolean loaded) {
        if (loaded) {
            tabStatus.put(tabPosition, EditDisplayStatus.DATA);
        }
        if (tabPosition == currentTab) {
            gridAdapter.notifyDataSetChanged();
            showStatus();
        }
    }

    void onItemRemoved(int tabPosition, int position) {
        if (tabPosition == currentTab) {
            gridAdapter.notifyItemRemoved(position);
        }
    }

    void setTabStatus(int tabPosition, EditDisplayStatus status) {
        tabStatus.put(tabPosition, status);
        if (tabPosition == currentTab) {
            showStatus();
        }
    }

    private void retry() {
        if (status == EditDisplayStatus.ERROR || status == EditDisplayStatus.NO_NET || adapter == null || currentTab < 0) {
            if (reloadListener != null) {
                reloadListener.onClick(this);
            }
            return;
        }
        tabStatus.put(currentTab, EditDisplayStatus.LOADING);
        showStatus();
        adapter.loadData(currentTab);
    }

    /** The state shown: the view's own unless it has data, then the shown tab's. */
    private EditDisplayStatus shownStatus() {
        if (status != EditDisplayStatus.DATA || currentTab < 0) {
            return status;
        }
        EditDisplayStatus tab = tabStatus.get(currentTab);
        return tab == null ? EditDisplayStatus.LOADING : tab;
    }

    private void showStatus() {
        EditDisplayStatus shown = shownStatus();
        loadingView.setVisibility(shown == EditDisplayStatus.LOADING ? VISIBLE : GONE);
        grid.setVisibility(shown == EditDisplayStatus.DATA ? VISIBLE : INVISIBLE);
        if (shown == EditDisplayStatus.ERROR || shown == EditDisplayStatus.NO_NET) {
            messageView.setText(R.string.edit_display_error);
        } else if (shown == EditDisplayStatus.EMPTY || shown == EditDisplayStatus.EMPTY_NO_TRY) {
            messageView.setText(R.string.edit_display_empty);
        }
        messageView.setVisibility(shown == EditDisplayStatus.ERROR || shown == EditDisplayStatus.NO_NET
                || shown == EditDisplayStatus.EMPTY || shown == EditDisplayStatus.EMPTY_NO_TRY ? VISIBLE : GONE);
    }

    private final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return adapter.createViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int tab = currentTab;
            adapter.bindItem(tab, position, holder);
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    adapter.onItemMoved(tab, at);
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapter == null || currentTab < 0 ? 0 : adapter.getCount(currentTab);
        }
    }
}
