/*
 * Runs a panel with a horizontal strip of tabs above a content area, where each tab is a
 * ScreenContract page. addPage registers pages in TabAdapter, and a tab click passes its page to
 * the inherited itemListener. showPage puts the chosen page's view into contentContainer,
 * deactivates the previous page and records it as currentPage. onResume and onCreated are
 * forwarded only to currentPage. The views are looked up in onInitView, so showPage, showRecycler,
 * hideRecycler and isCurrentPage need it to have run first.
 */
package app.ui.tab;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.List;

import app.common.ScreenContent;
import app.ui.base2.ScreenContract;
import app.media.DensityUtil;
import app.main.core.ui.edit.PanelContent;
import app.main.core.ui.panel.fragment.list.PanelFragment;
import app.ui.adkit.format.interstitial.listener.EffectItem;

public class TabFragment extends PanelFragment<EffectItem> {

    public FrameLayout contentContainer;
    public RecyclerView recyclerView;
    public FrameLayout hiddenContainer;
    public ScreenContract currentPage;
    public PanelContent.Factory provider;
    public TabAdapter adapter;

    public TabFragment(PanelContent.Factory provider) {
        this.provider = provider;
        this.adapter = new TabAdapter();
    }

    @Override
    public void onResume() {
        if (currentPage != null) {
            currentPage.onResume();
        }
    }

    @Override
    public void onCreated() {
        if (currentPage != null) {
            currentPage.onCreated();
        }
    }

    public ScreenContract getCurrentPage() {
        return currentPage;
    }

    /**
     * Returns false whenever the content area is not visible, even if page is currentPage.
     */
    public boolean isCurrentPage(ScreenContract page) {
        if (contentContainer.getVisibility() != View.VISIBLE) {
            return false;
        }
        return currentPage == page;
    }

    public void addPage(ScreenContract contract) {
        this.adapter.addPage(contract);
    }

    @Override
    public void onInitView() {
        this.recyclerView = rootView.findViewById(R.id.f2);
        this.contentContainer = rootView.findViewById(R.id.a9f);
        this.hiddenContainer = rootView.findViewById(R.id.aqv);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // itemListener is not declared here, so it comes from PanelFragment. Tab clicks do nothing
        // until this line sets it.
        adapter.setListener(itemListener);
    }

    @Override
    public int getSpacing(View view) {
        Resources resources = view.getContext().getResources();
        // Adds the two dimensions and then truncates, so 10.6 plus 10.6 gives 21.
        return (int) (resources.getDimension(R.dimen.cc) + resources.getDimension(R.dimen.cd));
    }

    public void showRecycler() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void hideRecycler() {
        recyclerView.setVisibility(View.INVISIBLE);
    }

    public void showPage(ScreenContract page) {
        recyclerView.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.VISIBLE);
        // The hidden container is cleared on every call, including when page is null.
        hiddenContainer.setVisibility(View.INVISIBLE);
        hiddenContainer.removeAllViews();
        if (page == null) {
            return;
        }
        page.setActive(true);
        // Re-selecting the shown page only resumes it. No new view is created.
        if (currentPage == page) {
            currentPage.onResume();
            return;
        } else if (currentPage != null) {
            currentPage.setActive(false);
            // The old page's onCreated runs only when the data ids differ. Switching between two
            // contracts with the same id skips it.
            if (currentPage.getData().id != page.getData().id) {
                currentPage.onCreated();
            }
        }
        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
        ScreenContent.Provider current = provider.provide(page.getData());

        // The provider may return null. In that case the page keeps whatever provider it already
        // had.
        if (current != null) {
            page.setProvider(current);
        }

        contentContainer.removeAllViews();
        View view = page.createView(inflater);
        if (view != null) {
            ViewParent parent = view.getParent();
            // addView throws IllegalStateException for a view that already has a parent. Note that
            // removeAllViews clears every child of that parent, not just this view.
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeAllViews();
            }
            contentContainer.addView(view);
        }
        // currentPage is updated even when createView returns null, which leaves the content area
        // empty.
        currentPage = page;
        if (adapter != null) {
            // Rebinds every tab so each one re-reads isFocused and picks its text color again.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a2q;
    }

    public static class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {
        /**
         * Pages are only ever appended. Their order in the list is their order as tabs.
         */
        public List<ScreenContract> items = new ArrayList<>();
        public EffectItem listener;
        /**
         * Computed once per adapter as a quarter of the screen width, so 1080 gives 270 and four
         * tabs fill the row.
         */
        public int itemWidth = (int) (DensityUtil.getScreenWidth(CameraApp.getGlobalContext()) / 4f);

        public void addPage(ScreenContract contract) {
            this.items.add(contract);
            this.notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @NonNull
        @Override
        public TabViewHolder onCreateViewHolder(@NonNull ViewGroup group, int i) {
            View view = LayoutInflater.from(group.getContext()).inflate(R.layout.cx, group, false);
            // Inflating with group as parent and attachToRoot false gives the view
            // RecyclerView.LayoutParams, which is why this cast holds.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            params.width = itemWidth;
            view.setLayoutParams(params);
            return new TabViewHolder(view);
        }

        public void setListener(EffectItem listener) {
            this.listener = listener;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class TabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public TextView title;

            public TabViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.b2w);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // bind sets the tag, so a click yields the page last bound to this holder.
                ScreenContract page = (ScreenContract) view.getTag();
                if (listener != null) {
                    listener.onItemClick(page);
                }
            }

            public void bind(ScreenContract page) {
                if (page.isFocused()) {
                    title.setTextColor(title.getResources().getColor(R.color.f7));
                } else {
                    title.setTextColor(title.getResources().getColor(R.color.d4));
                }
                title.setText(page.getData().title);
                itemView.setTag(page);
            }
        }
    }
}
