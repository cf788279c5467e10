package app.feed.template;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;

import app.ads.camera.module.StringDecryptor;
import app.config4.FlagConfig;
import app.ui.immersive.ImageLoadResult;
import app.ui.immersive.TabPagerAdapter;
import app.data.content.BaseStickerFragment;
import app.data.content.TaskFactory;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TabFragment extends ImageLoadResult {
    public boolean debug;
    public final String tag = StringDecryptor.decrypt("");

    public final ArrayList<String> titles;
    public boolean loaded;
    public TabPagerAdapter pagerAdapter;

    public TabFragment() {
        this.titles = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.loaded) {
            this.loaded = true;
            setupTabs();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNull(view, StringDecryptor.decrypt(""));

        super.onViewCreated(view, bundle);
        this.loaded = false;
        this.titles.clear();
    }

    @Override
    public void initLayout(Bundle bundle) {
        super.initLayout(bundle);
        setContentLayout(R.layout.s9);
    }

    public final void setupTabs() {
        if (this.debug) {
            Log.d(tag, StringDecryptor.decrypt(""));
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (FlagConfig.isEnabled()) {
            BaseStickerFragment fragment = TaskFactory.pages.getPrimaryPage();
            if (fragment != null) {
                this.titles.add(getString(R.string.als));
                fragments.add(fragment);
            }
        }
        if (TaskFactory.pages.hasSecondaryPage()) {
            TaskFactory.pages.setPageIcon(R.drawable.a4g);
            BaseStickerFragment fragment2 = TaskFactory.pages.getSecondaryPage();
            if (fragment2 != null) {
                titles.add(getString(R.string.ata));
                fragments.add(fragment2);
            }
        }
        TabLayout tabLayout = (TabLayout) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.tab_layout));
        if (tabLayout != null) {
            tabLayout.setupWithViewPager((ViewPager) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.vp_container)));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    TextView tabTitle = null;
                    if (tab != null && tab.getCustomView() != null) {
                        tabTitle = (TextView) tab.getCustomView().findViewById(R.id.b2u);
                    }
                    if (tabTitle != null) {
                        tabTitle.setTypeface(Typeface.defaultFromStyle(1));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tabTitle = null;
                    if (tab != null && tab.getCustomView() != null) {
                        tabTitle = (TextView) tab.getCustomView().findViewById(R.id.b2u);
                    }
                    if (tabTitle != null) {
                        tabTitle.setTypeface(Typeface.defaultFromStyle(0));
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNull(childFragmentManager, StringDecryptor.decrypt(""));
        this.pagerAdapter = new TabPagerAdapter(fragments, childFragmentManager);
        ViewPager vp_container = (ViewPager) (getView() == null ? null : (ViewPager) getView().findViewById(com.filter.camera.lite.R.id.vp_container));
        if (vp_container != null) {
            vp_container.setAdapter(this.pagerAdapter);
            vp_container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int i) {
                }

                @Override
                public void onPageScrolled(int i, float f, int i2) {
                }

                @Override
                public void onPageSelected(int i) {
                    Object itemAt = CollectionsKt.getOrNull(fragments, i);
                    BaseStickerFragment baseStickerFragment = itemAt instanceof BaseStickerFragment ? (BaseStickerFragment) itemAt : null;
                    if (baseStickerFragment != null) {
                        baseStickerFragment.onSelected();
                    }
                }
            });
        }
        int i = 0;
        for (String str : this.titles) {
            int i2 = i + 1;
            if (i >= 0) {
                View layout_tab = LayoutInflater.from(TabFragment.this.getActivity()).inflate(R.layout.qr, (ViewGroup) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.tab_layout)), false);
                ((TextView) layout_tab.findViewById(R.id.b2u)).setText(str);
                if (i == 0) {
                    ((TextView) layout_tab.findViewById(R.id.b2u)).setTypeface(Typeface.defaultFromStyle(1));
                }
                TabLayout tabLayout2 = (TabLayout) (getView() == null ? null : (TabLayout) getView().findViewById(com.filter.camera.lite.R.id.tab_layout));
                TabLayout.Tab tab = null;
                if (tabLayout2 != null) {
                    tab = tabLayout2.getTabAt(i);
                }
                if (tab != null) {
                    tab.setCustomView(layout_tab);
                }
                i = i2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        TabLayout tab_layout2 = (TabLayout) (getView() == null ? null : (TabLayout) getView().findViewById(com.filter.camera.lite.R.id.tab_layout));
        if (tab_layout2 != null) {
            boolean z = true;
            if (titles.size() >= 2) {
            } else {
                z = false;
            }
            tab_layout2.setVisibility(z ? View.VISIBLE : View.GONE);
        }
    }

}
