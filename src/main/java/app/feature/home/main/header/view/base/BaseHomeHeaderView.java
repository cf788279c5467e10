/*
 * An abstract FrameLayout base for the home screen header. It wires the shared header widgets (tag
 * list, tag pager, play list, promo banner, app bar and pull-to-refresh), forwards their events to
 * a HeaderListener, and leaves the actual showing and hiding to subclasses through abstract hooks.
 * mHomeTagList is the shared state: createFragments builds one pager page per tag, the classify
 * adapter displays the same list, and both a pager swipe and a tag click go through
 * updateSelection, which marks one tag selected and zeroes its unread count in mChangesCount.
 * setupViewPager needs fragmentManager and mHomeTagList to be set first. onDestroyView saves the
 * counts and drops the listener and tag list.
 */
package app.feature.home.main.header.view.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.widget.WrapHeightViewPager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.immersive.BaseAdapter;
import app.cache.storage.DeviceUtils;
import app.ads.camera.module.ImageLoader;
import core.ads.camera.module.StringDecoder;
import app.common.base.util.click.ClickGuard;
import app.common.base.util.home.banner.BannerTracker;
import app.common.base.util.home.tab.count.ChangesCountStore;
import app.banner.ui.adapter.FragmentListPagerAdapter;
import app.common.base.util.stat.HomeHeaderEventLogger;
import app.banner.model.TagInfo;
import app.context.core.base.data.promotion.PromotionInfo;
import app.widget.BannerView;
import app.feature.home.main.fragment.ContentFragment;
import app.feature.home.main.fragment.LoadStateCallback;
import app.feature.home.main.header.view.base.play.PlayAdapter;
import app.banner.model.BannerInfoBean;
import app.feature.home.main.router.HeaderListRouter;
import app.feature.home.main.tab.BannerSwitch;
import app.feature.home.main.tab.ClassifyAdapter;
import app.feature.home.main.tab.TagFeedFragment;
import app.cache.util.AppFacade;

public abstract class BaseHomeHeaderView extends FrameLayout {

    /**
     * Picks the slot of the play fragment in createFragments: index 1 when true, index 0 when
     * false.
     */
    public boolean feedNewTagEnable;

    /**
     * Pager pages, one per non-null tag in tag order. createFragments fills this list,
     * setupViewPager reuses it when it is non-empty, and onResume refreshes each page.
     */
    public ArrayList<Fragment> fragments;
    public List<TagInfo> mHomeTagList;

    public FragmentManager fragmentManager;

    /**
     * Threshold source for the app bar listener: once the offset exceeds half of this value the
     * status bar is collapsed. For example, with 400 px an offset of 201 collapses it and an
     * offset of 200 resets it.
     */
    public int bannerHeight;

    /**
     * Unread counts keyed by tag id. updateClassifyAdapter copies them onto tags, updateSelection
     * zeroes the selected tag's entry, and onDestroyView hands them to ChangesCountStore.
     */
    public SparseIntArray mChangesCount;

    public ClassifyAdapter mClassifyAdapter;

    /**
     * May be null at any time (onDestroyView clears it), so every callback below reads and
     * null-checks it at the moment of the event.
     */
    public HeaderListener listener;

    public PlayAdapter mPlayAdapter;


    public BannerView bannerView;
    public BaseHomeHeaderView(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * The flag is passed unchanged to setStatusBarCollapsed or setStatusBarReset on every non-zero
     * app bar offset.
     */
    public final void setResetBarStatus(boolean value) {
        this.resetBarStatus = value;
    }

    public final int getBannerHeight() {
        return this.bannerHeight;
    }

    public final void setBannerHeight(int value) {
        this.bannerHeight = value;
    }

    public final BannerView getBannerView() {
        return this.bannerView;
    }

    public final void setBannerView(BannerView value) {
        this.bannerView = value;
    }

    public final HeaderListener getListener() {
        return this.listener;
    }

    public final void setListener(HeaderListener value) {
        this.listener = value;
    }

    public final SparseIntArray getMChangesCount() {
        return this.mChangesCount;
    }

    public final void setMChangesCount(SparseIntArray value) {
        this.mChangesCount = value;
    }

    public final ClassifyAdapter getMClassifyAdapter() {
        return this.mClassifyAdapter;
    }

    public final void setMClassifyAdapter(ClassifyAdapter value) {
        this.mClassifyAdapter = value;
    }

    public final List<TagInfo> getMHomeTagList() {
        return this.mHomeTagList;
    }

    public final void setMHomeTagList(List<TagInfo> value) {
        this.mHomeTagList = value;
    }

    public final PlayAdapter getMPlayAdapter() {
        return this.mPlayAdapter;
    }

    public final void setMPlayAdapter(PlayAdapter value) {
        this.mPlayAdapter = value;
    }


    /**
     * Adds 16dp outer margins to the first and last items of the classify list.
     */
    public final void setupClassifyView(@Nullable RecyclerView recyclerView) {
        if (recyclerView != null) {
            // The decoration reads mClassifyAdapter at layout time, so the last position follows
            // the current item count. While no adapter exists lastPosition is -1, so only the
            // first item gets a margin. With a single item, position 0 takes the first branch and
            // gets only the left margin.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        outRect.left = DeviceUtils.dp2px(view.getContext(), 16);
                        outRect.right = 0;
                    } else {
                        ClassifyAdapter classifyAdapter = getMClassifyAdapter();
                        int lastPosition = classifyAdapter == null ? -1 : classifyAdapter.getItemCount() - 1;
                        if (position == lastPosition) {

                            // 0x10 is 16, the same width as the start margin.
                            outRect.right = DeviceUtils.dp2px(view.getContext(), 0x10);
                            outRect.left = 0;
                        } else {
                            outRect.left = 0;
                            outRect.right = 0;
                        }
                    }

                }
            });

        }
    }

    public final void setupSwipeRefresh(@Nullable SwipeRefreshLayout swipeRefresh) {
        if (swipeRefresh != null) {
            // The colour is resolved through the application context, not this view's context.
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(AppFacade.getContext(), R.color.da));
            swipeRefresh.setOnRefreshListener(() -> {
                onRefreshAction(BaseHomeHeaderView.this, swipeRefresh);
            });

        }

    }


    /**
     * Notifies the listener, hides the header, then stops the spinner as soon as onRefresh
     * returns. As a result the refresh indicator does not stay up while the listener's load runs.
     */
    public static final void onRefreshAction(BaseHomeHeaderView headerView, SwipeRefreshLayout swipeRefresh) {
        HeaderListener listener = headerView.getListener();
        if (listener != null) {
            listener.onRefresh();
        }

        headerView.hideHeader();
        swipeRefresh.setRefreshing(false);
    }

    public abstract void setTabClassifyVisible(boolean visible);

    public abstract void showTags(List<TagInfo> tags);

    @NotNull
    public final TagFeedFragment createTagFragment(int tagId) {
        TagFeedFragment fragment = new TagFeedFragment(tagId);
        fragment.setCallback(new LoadStateCallback() {
            @Override
            public void onLoadStart() {
                HeaderListener listener = getListener();
                if (listener != null) {
                    listener.onLoadStart();
                }

            }

            @Override
            public void onLoadEnd() {
                HeaderListener listener = getListener();
                if (listener != null) {
                    listener.onLoadEnd();
                }

            }
        });
        return fragment;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateClassifyAdapter(@Nullable RecyclerView recyclerView) {
        List<TagInfo> tagList = this.mHomeTagList;
        if (tagList == null) {
            return;
        }

        SparseIntArray changesCount = this.mChangesCount;
        // Counts are copied only when some are stored. A null or empty mChangesCount leaves every
        // tag's own count as it was.
        if ((changesCount == null ? 0 : changesCount.size()) > 0) {
            Iterator<TagInfo> iterator = tagList.iterator();

            while (iterator.hasNext()) {
                TagInfo it = iterator.next();
                // Tags with a real id take a count from mChangesCount under their own id. A
                // missing entry keeps the tag's own count. Tags with id -1 keep whatever count
                // they already carry.
                if (it.getTagId() != -1) {
                    SparseIntArray counts = this.getMChangesCount();
                    // SparseIntArray.get with a default falls back to the tag's current count when
                    // the id has no entry. For example, stored {5:3} gives tag 5 a count of 3,
                    // while tag 7 with 2 keeps 2.
                    int unreadCount = counts == null ? 0 : counts.get(it.getTagId(), it.getNumberOfChanges());
                    it.setNumberOfChanges(unreadCount);
                }
            }


        }

        // Once an adapter exists it is only notified, and the recyclerView argument is then
        // ignored. The adapter is attached to a RecyclerView only on the call that creates it.
        ClassifyAdapter adapter = this.mClassifyAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
        adapter = new ClassifyAdapter(tagList);
        // A tag click first updates selection and unread state, then lets the subclass react
        // through onTabChange.
        adapter.setOnItemClick(position -> {
            updateSelection(position);
            onTabChange(position);
        });
        this.mClassifyAdapter = adapter;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }




    /**
     * Marks the tag at the given position as selected and clears its unread count.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void updateSelection(int position) {
        List<TagInfo> tagList = this.mHomeTagList;
        if (tagList == null) {
            return;
        }

        // Every tag is compared with the position. An out-of-range position such as -1 therefore
        // leaves no tag selected.
        for (int index = 0; index < tagList.size(); index++) {
            TagInfo element = CollectionsKt.getOrNull(tagList, index);
            if (element != null) {
                element.setSelected(index == position);
            }
        }

        // The unread reset runs only for a valid index. Writing 0 under the tag id makes the next
        // updateClassifyAdapter keep the count at 0 instead of falling back to the tag's own
        // count.
        if (position > -1 && position < tagList.size()) {
            TagInfo selected = CollectionsKt.getOrNull(tagList, position);
            if (selected != null) {
                selected.setNumberOfChanges(0);
                SparseIntArray counts = this.getMChangesCount();
                if (counts != null) {
                    counts.put(selected.getTagId(), 0);
                }
            }
        }

        ClassifyAdapter adapter = this.mClassifyAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * The subclass resumes first. Then each page refreshes, but only ContentFragment and
     * TagFeedFragment pages; any other fragment type is skipped.
     */
    public void onResume() {
        this.resumeHeader();
        ArrayList<Fragment> fragmentList = this.fragments;
        if (fragmentList != null) {
            Iterator<Fragment> iterator = fragmentList.iterator();

            while (iterator.hasNext()) {
                Fragment fragment = iterator.next();
                if (fragment instanceof ContentFragment) {
                    ((ContentFragment) fragment).refreshData();
                } else if (fragment instanceof TagFeedFragment) {
                    ((TagFeedFragment) fragment).refreshData();
                }
            }

        }

    }

    public abstract void resumeHeader();

    public final ArrayList<Fragment> getFragments() {
        return this.fragments;
    }

    public final void setFragments(ArrayList<Fragment> value) {
        this.fragments = value;
    }

    /**
     * This listener is independent of the one setupViewPager adds. It calls the subclass hook and
     * then logs the page as a 1-based number, so page 0 is logged as "1".
     */
    public final void setupPageChangeListener(@Nullable WrapHeightViewPager viewPager) {
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    onPageChanged(position);
                    HomeHeaderEventLogger.logPageSelected(
                            StringDecoder.decode("CQVUMDIRC14w"), null,
                            StringDecoder.decode("AwtmIQwG"), null, null,
                            StringDecoder.decode("BQ9cJQEIBFI="), null, null,
                            String.valueOf(position + 1), null, null, 1754, null);
                }
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }
            });
        }

    }

    public abstract void onPageChanged(int position);

    /**
     * Counts are saved before the tag list and listener are dropped. Fragments, adapters and
     * fragmentManager stay as they are.
     */
    public void onDestroyView() {
        SparseIntArray changesCount = this.mChangesCount;
        if (changesCount != null) {
            ChangesCountStore.INSTANCE.save(changesCount);
        }
        this.listener = null;
        this.mHomeTagList = null;


    }


    /**
     * Shows the first banner in the image view, sized to the screen width and the banner's ratio,
     * or hides the view when there is nothing to show.
     */
    public final void bindBannerImage(@Nullable ImageView image, @Nullable List<PromotionInfo> bannerList, @NotNull String source) {
        // Only an Activity context that is neither destroyed nor finishing is used. Otherwise the
        // method returns and leaves the image view untouched.
        Context context = this.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            return;
        }
        if (!activity.isDestroyed() && !activity.isFinishing()) {

            // Three cases hide the view (8 is View.GONE): a null or empty list, a null first
            // element, and an empty image URL. Only the first banner is ever shown.
            if ((bannerList == null ? true : bannerList.isEmpty())) {
                if (image != null) {
                    image.setVisibility(8);
                }

                return;
            }

            PromotionInfo banner = CollectionsKt.getOrNull(bannerList, 0);
            if (banner == null) {
                if (image != null) {
                    image.setVisibility(8);
                }

                return;
            }

            if (TextUtils.isEmpty(banner.getImageUrl())) {
                if (image != null) {
                    image.setVisibility(8);
                }

                return;
            }

            // A show is reported every time binding gets this far, before any layout or loading is
            // done.
            BannerTracker.INSTANCE.reportShow(banner, null, source);
            Float ratioValue = banner.getRatio();
            float ratio = ratioValue == null ? 0.0f : ratioValue;

            // Ratio is width over height. For example, a 1080 px screen and a ratio of 2.0 give
            // 540 px of height. A null or non-positive ratio leaves the existing layout params
            // unchanged. The params object is changed in place.
            int w = (int) DeviceUtils.getScreenWidth(activity);
            if (ratio > 0.0f) {
                int h = (int) (w / ratio);
                ViewGroup.LayoutParams widthParams = image == null ? null : image.getLayoutParams();
                if (widthParams != null) {
                    widthParams.width = w;
                }

                ViewGroup.LayoutParams heightParams = image == null ? null : image.getLayoutParams();
                if (heightParams != null) {
                    heightParams.height = h;
                }
            }


            if (image != null) {
                // The URL gets a decoded suffix followed by the pixel width. The same drawable
                // serves as both placeholder and error image.
                ImageLoader.loadImage$default(image, banner.getImageUrl() + StringDecoder.decode("XgdWMQhcWh8iUA==") + w, R.drawable.a4g, R.drawable.a4g, null,
                        false, false, 0x70, (Object) null);
                // Taps closer together than 1000 ms are dropped. The banner handles the click
                // before the click is reported.
                image.setOnClickListener((clickedView) -> {
                    if (!ClickGuard.canClickAfter(1000L)) {
                        return;
                    }
                    banner.handleClick(activity, source);
                    BannerTracker.INSTANCE.reportClick(banner, null, source);

                });
                // 0 is View.VISIBLE. The view is shown only after the load has started and the
                // click handler is set.
                image.setVisibility(0);
            }
        }

    }


    public abstract void showBanners(List<PromotionInfo> banners);

    public abstract void showRewardList(List<PromotionInfo> list);
    public abstract void showEntranceList(List<PromotionInfo> list);
    public abstract void showActivityList(List<PromotionInfo> list);
    public abstract void showAdCards(List<BannerInfoBean> list);
    public abstract void showEmpty();
    public abstract void hideLoading();
    public abstract void showBannerInfo(List<BannerInfoBean> bannerInfoList);
    public abstract void hideHeader();
    public abstract void setStatusBarCollapsed(boolean resetBarStatus);

    public abstract void onBannerPageSelected(int position, @Nullable Integer index);


    public final FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    public final void setFragmentManager(FragmentManager value) {
        this.fragmentManager = value;
    }

    /**
     * Lays the play list out horizontally with a 16dp start margin and a 6dp end margin.
     */
    public final void setupPlayRecycler(@Nullable RecyclerView recyclerView) {
        if (recyclerView != null) {
            // Orientation 0 is horizontal, and the layout is not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            // Unlike the classify decoration, this one never zeroes the other side. It relies on
            // RecyclerView passing in a cleared rect, so middle items get no offsets. A single
            // item gets only the 16dp start.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        outRect.left = DeviceUtils.dp2px(view.getContext(), 16);
                    } else {
                        BaseAdapter<?> playAdapter = getMPlayAdapter();
                        if (position == (playAdapter == null ? -1 : playAdapter.getItemCount() - 1)) {
                            outRect.right = DeviceUtils.dp2px(view.getContext(), 6);
                        }
                    }

                }
            });
            // An existing adapter is kept, so its data survives when the RecyclerView is rebuilt.
            PlayAdapter adapter = getMPlayAdapter();
            if (adapter == null) {
                adapter = new PlayAdapter();
                setMPlayAdapter(adapter);
            }
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * Builds one fragment per tag; the play fragment takes the first or second slot
     * depending on {@link #feedNewTagEnable}.
     */
    public final ArrayList<Fragment> createFragments(@NotNull List<TagInfo> list) {
        // An empty list returns a new empty list without replacing this.fragments.
        if (list.isEmpty()) {
            return new ArrayList<Fragment>();
        }
        ArrayList<Fragment> newFragments = new ArrayList<Fragment>();
        // Trace: with the flag true, tag 0 gets a tag fragment and tag 1 gets the play fragment.
        // With only one tag and the flag true, no play fragment is created. A null tag adds no
        // page, so tags [a, null, c] with playPos 1 produce no play fragment, and page indexes
        // shift away from tag indexes.
        int playPos = this.feedNewTagEnable ? 1 : 0;
        int size = list.size();

        for (int index = 0; index < size; ++index) {
            TagInfo item = CollectionsKt.getOrNull(list, index);
            if (item != null) {
                // Only the first tag starts selected, which matches setCurrentItem(0) in
                // setupViewPager.
                item.setSelected(index == 0);
                if (index == playPos) {
                    newFragments.add(this.createPlayFragment());
                } else {
                    newFragments.add(this.createTagFragment(item.getTagId()));
                }
            }
        }

        this.fragments = newFragments;
        return newFragments;
    }

    @NotNull
    public final ContentFragment createPlayFragment() {
        ContentFragment fragment = new ContentFragment();
        fragment.setCallback(new LoadStateCallback() {
            @Override
            public void onLoadStart() {
                HeaderListener listener = getListener();
                if (listener != null) {
                    listener.onLoadStart();
                }

            }

            @Override
            public void onLoadEnd() {
                HeaderListener listener = getListener();
                if (listener != null) {
                    listener.onLoadEnd();
                }

            }
        });
        return fragment;
    }

    /**
     * After ClickGuard allows the click, it is logged and then the header list route is opened
     * with the same decoded key used in logging.
     */
    public final void setupHeaderClick(@Nullable View headerRecyclerRoot) {
        if (headerRecyclerRoot != null) {
            headerRecyclerRoot.setOnClickListener((view) -> {
                if (!ClickGuard.canClick()) {
                    return;
                }
                HomeHeaderEventLogger.logClick(
                        StringDecoder.decode("CQVUMDIRC14w"), null, null,
                        StringDecoder.decode("DAVLMA=="), null, null,
                        null, null, null,
                        null, null, null, null,
                        null, null, null, null,
                        131062, null);

                HeaderListRouter.load(this.getContext(), StringDecoder.decode("CQVUMDIRC14w"));
            });
        }

    }

    public final boolean getFeedNewTagEnable() {
        return this.feedNewTagEnable;
    }

    public final void setFeedNewTagEnable(boolean value) {
        this.feedNewTagEnable = value;
    }

    /**
     * Both fragmentManager and mHomeTagList must already be set. If either is null the method
     * returns and the pager gets no adapter.
     */
    public final void setupViewPager(@Nullable ViewPager viewPager) {
        FragmentManager fragmentManager = this.fragmentManager;
        if (fragmentManager == null) {
            return;
        }

        List<TagInfo> tagList = this.mHomeTagList;
        if (tagList == null) {
            return;
        }

        ArrayList<Fragment> pagerFragments;
        Collection<Fragment> fragmentList = this.fragments;
        // Existing pages are reused. New ones are built from the tag list only when none exist
        // yet.
        if (fragmentList == null || fragmentList.isEmpty()) {
            pagerFragments = this.createFragments(tagList);
        } else {
            pagerFragments = this.fragments;
            if (pagerFragments == null) {
                pagerFragments = new ArrayList<Fragment>();
            }
        }

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(pagerFragments, fragmentManager);
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
            // A limit equal to the page count keeps every page alive instead of destroying distant
            // ones during swipes.
            viewPager.setOffscreenPageLimit(pagerFragments.size());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {

                    // A swipe goes through the same updateSelection as a tag click, so the
                    // classify list follows the pager before the subclass hook runs.
                    updateSelection(position);
                    onPagerSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            });
        }

    }

    public abstract void onPagerSelected(int position);



    public final void setupBanner(@Nullable BannerView bannerView) {
        // The field is stored even when null, which replaces any earlier banner view.
        this.bannerView = bannerView;
        if (bannerView != null) {
            // Banner clicks go to the shared HomeHeaderClickTracker instance.
            bannerView.setClickBannerView(HomeHeaderClickTracker.INSTANCE);

            final class AdCloseClickLambda extends Lambda<Unit> implements Function2<BannerInfoBean, Integer, Unit> {
                AdCloseClickLambda() {
                    super(2);
                }

                @Override
                public Unit invoke(BannerInfoBean adCard, Integer itemPos) {
                    return handle(adCard, itemPos.intValue());
                }

                /**
                 * With no listener the close click is dropped and the method returns null instead
                 * of Unit.
                 */
                public final Unit handle(BannerInfoBean adCard, int itemPos) {
                    HeaderListener listener = getListener();
                    if (listener == null) {
                        return null;
                    }
                    listener.onAdCloseClick(adCard, itemPos);
                    return Unit.INSTANCE;
                }
            }
            bannerView.setAdCloseClickListener(new AdCloseClickLambda());
            final class PageSelectedLambda extends Lambda<Unit> implements Function3<Integer, PromotionInfo,
                    Integer, Unit> {
                PageSelectedLambda() {
                    super(3);
                }

                @Override
                public Unit invoke(Integer bannerPos, PromotionInfo banner, Integer index) {
                    handle(bannerPos.intValue(), banner, index);
                    return Unit.INSTANCE;
                }

                /**
                 * The PromotionInfo is dropped. Only the banner position and the optional index
                 * reach onBannerPageSelected.
                 */
                public final void handle(int bannerPos, PromotionInfo banner, @Nullable Integer index) {
                    onBannerPageSelected(bannerPos, index);
                }
            }
            bannerView.setOnPageSelectedWithIndex(new PageSelectedLambda());
            // BannerSwitch is read only here, so a later change to it takes effect on the next
            // setupBanner call.
            if (BannerSwitch.INSTANCE.isEnabled()) {
                bannerView.setVisibility(View.VISIBLE);
            } else {
                bannerView.setVisibility(View.GONE);
            }
        }
    }


    public final void setupAppBar(@Nullable AppBarLayout appBar) {
        if (appBar != null) {
            appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {

                // AppBarLayout reports 0 when fully expanded and negative values as it scrolls, so
                // only 0 counts as expanded.
                this.setAppBarExpanded(verticalOffset >= 0);
                int offset = Math.abs(verticalOffset);
                // At offset 0 nothing else runs, not even the lastOffset update. The next non-zero
                // offset is therefore compared with the last non-zero one.
                if (offset == 0) {
                    return;
                }

                // Past half of the banner counts as scrolled out.
                if (offset > this.getBannerHeight() / 2) {
                    this.setStatusBarCollapsed(resetBarStatus);
                } else {
                    this.setStatusBarReset(resetBarStatus);
                }

                int totalScrollRange = layout.getTotalScrollRange();
                HeaderListener listener = this.getListener();
                if (listener != null) {
                    // Reports true once the whole range is scrolled. For example, with a range of
                    // 300 an offset of 300 gives true and 299 gives false.
                    listener.onScrollChanged(offset >= totalScrollRange);
                }

                // onScrollStart fires on every change of offset, so during a drag it fires
                // repeatedly, not only once.
                if (this.lastOffset != offset) {
                    listener = this.getListener();
                    if (listener != null) {
                        listener.onScrollStart();
                    }

                }

                this.lastOffset = offset;
            });
        }

    }

    public abstract void setAppBarExpanded(boolean expanded);
    public abstract void setStatusBarReset(boolean reset);
    public abstract void onTabChange(int position);

    // Last app bar offset seen, to report scroll starts only on change.
    public int lastOffset;

    /**
     * Starts true, and this value is what the status bar hooks receive until setResetBarStatus
     * changes it.
     */
    public boolean resetBarStatus = true;
}
