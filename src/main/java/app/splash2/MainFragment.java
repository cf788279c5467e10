package app.splash2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;

import app.widget.NoScrollViewPager;

/**
 * The home screen's body: the pages of the tabs "home" (template feed), "discovery" and "mine"
 * in a pager, and the tab bar below them. The first tab shows the newcomer offer while the user
 * is a newcomer.
 */
public final class MainFragment extends Fragment {
    public static final String ARG_TAB = "tab";
    public static final String TAB_HOME = "home";
    public static final String TAB_DISCOVERY = "discovery";
    public static final String TAB_MINE = "mine";

    public final ArrayList<String> tabKeys = new ArrayList<>();
    public HomePagerAdapter adapter;
    public boolean newcomer;

    public MainFragment() {
        tabKeys.add(TAB_HOME);
        tabKeys.add(TAB_DISCOVERY);
        tabKeys.add(TAB_MINE);
    }

    public static MainFragment newInstance(String tab) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAB, tab);
        fragment.setArguments(args);
        return fragment;
    }

    public final void setNewcomerState(boolean newcomer) {
        this.newcomer = newcomer;
    }

    public final boolean isNewcomer() {
        return newcomer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.start_main_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NoScrollViewPager pager = view.findViewById(com.filter.camera.lite.R.id.main_view_pager);
        adapter = new HomePagerAdapter(this, new ArrayList<String>(tabKeys), getChildFragmentManager());
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(tabKeys.size());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabColors(position);
            }
        });
        view.findViewById(R.id.start_tab_1).setOnClickListener(v -> selectTab(0));
        view.findViewById(R.id.start_tab_2).setOnClickListener(v -> selectTab(1));
        view.findViewById(R.id.start_tab_3).setOnClickListener(v -> selectTab(2));
        Bundle args = getArguments();
        int first = args == null ? -1 : tabKeys.indexOf(args.getString(ARG_TAB));
        selectTab(Math.max(first, 0));
    }

    /** Shows the tab with the given key ("home", "discovery", "mine"); an unknown key is ignored. */
    public final void selectTab(String key) {
        int index = tabKeys.indexOf(key);
        if (index >= 0) {
            selectTab(index);
        }
    }

    public final void selectTab(int index) {
        View view = getView();
        if (view == null) {
            return;
        }
        NoScrollViewPager pager = view.findViewById(com.filter.camera.lite.R.id.main_view_pager);
        pager.setCurrentItem(index);
        updateTabColors(index);
    }

    /** The key of the tab shown, or null before the view exists. */
    public final String getCurrentTab() {
        View view = getView();
        if (view == null) {
            return null;
        }
        NoScrollViewPager pager = view.findViewById(com.filter.camera.lite.R.id.main_view_pager);
        return tabKeys.get(pager.getCurrentItem());
    }

    private void updateTabColors(int selected) {
        View view = getView();
        if (view == null) {
            return;
        }
        int[] titles = {com.filter.camera.lite.R.id.tv_tab_1, R.id.start_tv_tab_2, R.id.start_tv_tab_3};
        for (int i = 0; i < titles.length; i++) {
            TextView title = view.findViewById(titles[i]);
            title.setTextColor(ContextCompat.getColor(requireContext(), i == selected ? R.color.g5 : R.color.g6));
            view.findViewById(i == 0 ? R.id.start_tab_1 : i == 1 ? R.id.start_tab_2 : R.id.start_tab_3).setSelected(i == selected);
        }
        HomePagerAdapter.updateTabs(this, newcomer);
    }
}
