/*
 * Hosts the portrait photo picker: a three-column grid of album pictures under a loading panel
 * that steps through a small state machine. onViewCreated sets up the grid and asks the presenter
 * created in onCreate to load data. Results arrive through showDataListToView, which calls
 * refreshLoadingState and then fills the adapter. The loading panel can move from big loading to a
 * shrunken small mode, then a "done" fade-in, then a hide animation that slides the list up into
 * the panel's space. Each step reads and writes loadingState, and the animators are chained
 * through their end listeners. Grid events (select, deselect, preview, camera, crop) come back
 * through the PickerListener overrides and are passed to the presenter or pager callback.
 */
package album.portrait;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bramerel.edit.gallery.ui.AlbumCropActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.widget.JsonAnimationView;

import com.gallery.album.picker.R;
import album.photo.adapter.AlbumPhotoAdapter;
import album.photo.adapter.PickerListener;
import album.ui.AlbumDisplay;
import album.ui.PagerCallback;
import app.album.listener.AlbumDataSource;
import com.gallery.album.picker.host.AlbumPickerHost;
import app.gallery.guide.item.model.GuideConfig;
import app.gallery.guide.item.model.AdView;
import app.gallery.guide.item.model.ListLoadingState;
import app.album.portrait.AlbumPortraitPresenter;
import app.album.common.ImageStore;
import app.ui.base.BaseFragment;

/**
 * 相册界面
 */
public final class AlbumPortraitFragment extends BaseFragment implements AlbumDisplay, PickerListener {

    /**
     * Static, so one switch turns on the Log calls for every instance of this fragment.
     */
    public static boolean debug;
    public static final Companion Companion = new Companion(null);

    // 当前状态,根据当前状态做相应的处理
    public ListLoadingState loadingState = ListLoadingState.NORMAL;
    /**
     * Built in the constructor with this fragment as its PickerListener, so selection, preview,
     * camera and crop events from grid cells reach the override methods below.
     */
    public final AlbumPhotoAdapter adapter;

    /**
     * Set only through setPresenter, and every use is null-checked. Until it is set, selection
     * events are dropped, isMultiSelect returns false and initLoadingViewState always picks the
     * big loading view.
     */
    public AlbumPickerHost presenter;
    /**
     * Assigned in onCreate to the AlbumPortraitPresenter that is also registered with
     * addAttachment. The lifecycle methods pass pause, resume and release to it, and it reports
     * whether the data changed.
     */
    public PagerCallback pagerCallback;
    public ScrollIdleDragListener scrollCallback;

    /**
     * Each animator is built lazily and stored, and its start method returns if it already exists.
     * So on one fragment instance the shrink, complete and hide animations each run at most once.
     */
    public ValueAnimator smallLoadingAnimator;
    public ValueAnimator hideAnimator;
    public ValueAnimator loadingCompleteAnimator;
    /**
     * Set by startLoadingCompleteMode when it finds the shrink animator still running. The shrink
     * animator's end listener reads it to start the complete step later.
     */
    public boolean isCompleteAnimRunning;
    /**
     * Wall-clock time in ms when small mode began. refreshLoadingState uses it to force the hide
     * animation once more than 10 s have passed.
     */
    public long smallLoadingStartTime;
    /**
     * Bound to the looper of the thread that builds the fragment. hideLoadingView posts delayed
     * work here, and onDestroyView clears it.
     */
    public Handler handler = new Handler();

    public AlbumPortraitFragment() {
        adapter = new AlbumPhotoAdapter(this);
    }

    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same object serves as an attachment of the base fragment and as the pager callback
        // used throughout this class.
        AlbumPortraitPresenter callback = new AlbumPortraitPresenter();
        addAttachment(callback);
        this.pagerCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (debug) Log.d("AlbumPortraitFragment", "onCreateView() called ");
        View view = inflater.inflate(R.layout.fragment_album_portrait, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PagerCallback callback = this.pagerCallback;
        // Release runs in onDestroy, after the view is gone, so the callback outlives the view
        // hierarchy but not the fragment.
        if (callback != null) callback.release();
    }

    @Override
    public void onDestroyView() {
        // Drops every pending delayed hideLoadingViewNow, so none of them runs once the view has
        // been torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pagerCallback != null) pagerCallback.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pagerCallback != null) pagerCallback.resume();
        // The loading UI is chosen only while the state is still NORMAL. Once the state has moved
        // on, a later resume does not restart the loading sequence.
        if (loadingState == ListLoadingState.NORMAL) initLoadingViewState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (debug) Log.d("AlbumPortraitFragment", "onViewCreated() called ");
        // The top indicator container is shown only when the shared store's config reports
        // isAdEnabled as TRUE. A missing store, a missing config or a null flag all give GONE.
        FrameLayout fl = (FrameLayout) (getView() == null ? null : getView().findViewById(R.id.fl_top_indicate_container));
        if (fl != null) {
            app.album.common.AlbumSharedData store = ImageStore.INSTANCE.getLayer();
            GuideConfig config = store == null ? null : store.getConfig();
            Boolean enable = config == null ? null : config.isAdEnabled();
            fl.setVisibility(Boolean.TRUE.equals(enable) ? View.VISIBLE : View.GONE);
        }
        RecyclerView listView = (RecyclerView) (getView() == null ? null : getView().findViewById(R.id.list_view));
        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setLayoutManager(new GridLayoutManager(listView.getContext(), 3));
            RecyclerView.ItemAnimator itemAnimator = listView.getItemAnimator();
            SimpleItemAnimator simpleItemAnimator = itemAnimator instanceof SimpleItemAnimator ? (SimpleItemAnimator) itemAnimator : null;
            // With change animations off, a full rebind such as a selection update redraws cells
            // without the cross-fade.
            if (simpleItemAnimator != null) simpleItemAnimator.setSupportsChangeAnimations(false);
            listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    FragmentActivity a = getActivity();
                    if (a == null) return;
                    // Scroll events can arrive while the fragment is detaching. Glide.with needs a
                    // live activity, so nothing runs once it is finishing or destroyed.
                    if (isAdded() && !a.isDestroyed() && !a.isFinishing()) {
                        switch (newState) {
                            // Image loading is resumed on idle and paused while a fling settles.
                            // SCROLL_STATE_DRAGGING matches no case, so during a finger drag the
                            // Glide request state is left unchanged.
                            case RecyclerView.SCROLL_STATE_IDLE:// 空闲状态
                                Glide.with(a).resumeRequests();
                                if (getScrollCallback() != null) getScrollCallback().onScrollIdle();
                                break;
                            case RecyclerView.SCROLL_STATE_SETTLING:// 滑行
                                Glide.with(a).pauseRequests();
                                if (getScrollCallback() != null) getScrollCallback().onScrollDragging();
                                break;
                        }
                    }
                }

            });
        }
        app.album.common.AlbumSharedData imageStore = ImageStore.INSTANCE.getLayer();
        AlbumDataSource style = imageStore == null ? null : imageStore.getStyle();
        // A missing style gives 0, and only a positive id replaces the animation from the layout.
        // The assets folder is set before setAnimation so the animation can find its images.
        int resId = style == null ? 0 : style.getLoadingAnimRes();
        if (resId > 0) {
            JsonAnimationView v = (JsonAnimationView) (getView() == null ? null : getView().findViewById(R.id.la_loading_view));
            if (v != null) {
                v.setImageAssetsFolder("anim");
                v.setAnimation(resId);
            }
        }
        // Loading starts only after the adapter and loading animation are set up. The data comes
        // back through showDataListToView.
        if (pagerCallback != null) pagerCallback.loadDataList();
    }

    public final void initLoadingViewState() {
        if (debug) Log.d("AlbumPortraitFragment", "initLoadingViewState() called ");
        // The threshold is 6 selected pictures. With 6 or more, the big loading view is skipped
        // and hidden after the 500 ms delay, and with 5 or fewer it is shown.
        if (presenter != null && presenter.getSelectedCount() >= 6) {
            hideLoadingView();
        } else {
            showLoadingView2();
        }
    }

    /**
     * 显示没有图片的界面
     */
    @Override public void showNoPhotoView() {
        View viewGroup = getView() == null ? null : getView().findViewById(R.id.no_photo_gallery_layout);
        if (viewGroup != null) viewGroup.setVisibility(View.VISIBLE);
        // The empty-state layout appears at once, but the loading panel goes away only after
        // hideLoadingView's delay.
        hideLoadingView();
    }

    /**
     * 图片选中
     */
    @Override public void onPictureSelected(AdView picture, int position) {
        if (debug) Log.d("AlbumPortraitFragment", "onItemSelected -> picture: " + picture.path);
        if (presenter != null) presenter.onPictureSelected(picture);
    }

    @Override public void onPictureDeselected(AdView picture, int position) {
        if (debug) Log.i("AlbumPortraitFragment", "onItemDeleted -> picture: " + picture.path);
        if (presenter != null) presenter.onPictureDeleted(picture);
    }

    @Override public void onPreview(ArrayList<AdView> list, int position) {
        // Only the position is passed on; the list argument is ignored here.
        if (pagerCallback != null) pagerCallback.onItemClick(position);
    }

    @Override public void onDataLoaded(ArrayList<AdView> datum, int position) {
        if (presenter == null) return;
        // The title string is taken from this fragment's resources, so getString needs the
        // fragment to be attached when the data arrives.
        String title = getString(R.string.portrait_title);
        presenter.showPictures(datum, position, title);
    }

    /**
     * 打开相机
     */
    @Override
    public void onCameraClick() {
        if (debug) Log.d("AlbumPortraitFragment", "openCamera() called ");
        if (presenter != null) presenter.onOpenCamera();
    }

    @Override public boolean isMultiSelect() {
        // Returns false while no presenter is set, whatever the presenter would report.
        return presenter == null ? false : presenter.isSelectEnabled();
    }

    @Override public void onCropRequested(String imgPath) {
        Activity a = getActivity();
        if (a == null) return;
        Intent i = new Intent(a, AlbumCropActivity.class);
        i.putExtra("image_path", imgPath);
        // Started on the activity with request code 5000, so the result goes to the activity's
        // onActivityResult, not to this fragment's. The path travels under the "image_path" extra.
        a.startActivityForResult(i, 5000);
    }

    /**
     * 更新选中状态
     */
    public final void updateSelectedPictures(List<Long> datum) {
        adapter.setSelectedIds(datum);
        // This is a full rebind, and with change animations turned off it redraws without the
        // cross-fade.
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加选中状态
     */
    public final void addSelectedPicture(List<Long> datum, AdView picture) {
        // Unlike updateSelectedPictures, no notifyDataSetChanged is issued here; any refresh is
        // left to addPicture.
        adapter.setSelectedIds(datum);
        adapter.addPicture(picture);
    }

    // 隐藏加载视图
    public final void hideLoadingView() {
        if (debug) Log.d("AlbumPortraitFragment", "hideLoadingView() called ");
        // Hides after 500 ms through the handler. Repeated calls queue repeated runs, but after
        // the first run the panel is no longer VISIBLE and the others return early.
        handler.postDelayed(() -> hideLoadingViewNow(AlbumPortraitFragment.this), 500);
    }

    // 加载视图可见时将其隐藏，并把列表固定到父布局顶部
    public static final void hideLoadingViewNow(AlbumPortraitFragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) return;
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // The state becomes HIDE_LOADING before the visibility check, so it is recorded even when
        // the panel was already hidden.
        fragment.loadingState = ListLoadingState.HIDE_LOADING;
        LinearLayout layout = (LinearLayout) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.ll_loading_view));
        if (layout == null || layout.getVisibility() != View.VISIBLE) return;
        JsonAnimationView v = (JsonAnimationView) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.la_loading_view));
        if (v != null) {
            v.setVisibility(View.GONE);
            v.cancelAnimation();
            // Cancelling and clearing the bitmap stops the animation and drops the image it was
            // showing, not just its visibility.
            v.setImageBitmap(null);
        }
        layout = (LinearLayout) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.ll_loading_view));
        if (layout != null) layout.setVisibility(View.GONE);

        RecyclerView rv = (RecyclerView) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.list_view));
        ViewGroup.LayoutParams lp = rv == null ? null : rv.getLayoutParams();
        if (!(lp instanceof ConstraintLayout.LayoutParams))
            lp = null;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) lp;
        if (layoutParams == null) return;
        rv = (RecyclerView) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.list_view));
        if (rv != null) {
            // topToTop 0 is ConstraintLayout's parent id, so the list is pinned to the parent's
            // top instead of below the panel. topMargin is not touched here; after the hide
            // animation it is already 0.
            layoutParams.topToBottom = ConstraintSet.UNSET;
            layoutParams.topToTop = 0;
            rv.setLayoutParams(layoutParams);
        }
    }

    /**
     * 显示加载视图
     */
    public final void showLoadingView2() {
        if (debug) Log.d("AlbumPortraitFragment", "showLoadingView() called ");
        // Records BIG_LOADING so the next refreshLoadingState knows to shrink the panel.
        loadingState = ListLoadingState.BIG_LOADING;
        LinearLayout layout = (LinearLayout) (getView() == null ? null : getView().findViewById(R.id.ll_loading_view));
        if (layout != null) layout.setVisibility(View.VISIBLE);

        RecyclerView rv = (RecyclerView) (getView() == null ? null : getView().findViewById(R.id.list_view));
        ViewGroup.LayoutParams lp = rv == null ? null : rv.getLayoutParams();
        if (!(lp instanceof ConstraintLayout.LayoutParams))
            lp = null;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) lp;
        if (layoutParams == null) return;
        if (rv != null) {
            // The list is anchored below the loading panel. The tag is cleared so a later
            // joinHideLoadingViewMode2 measures the panel again instead of using an old margin.
            layoutParams.topToBottom = R.id.ll_loading_view;
            layoutParams.topToTop = ConstraintSet.UNSET;
            rv.setLayoutParams(layoutParams);
            rv.setTag(null);
        }
        try {
            JsonAnimationView v = (JsonAnimationView) (getView() == null ? null : getView().findViewById(R.id.la_loading_view));
            if (v != null) {
                v.setVisibility(View.VISIBLE);
                v.playAnimation();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 把列表固定到父布局顶部，上边距为加载视图的底部位置，并记录在列表的 tag 中
     */
    public final void joinHideLoadingViewMode2() {
        if (debug) Log.d("AlbumPortraitFragment", "joinHideLoadingViewMode() called ");
        // 已记录过位置则不再处理
        RecyclerView rv = (RecyclerView) (getView() == null ? null : getView().findViewById(R.id.list_view));
        // A non-null tag means the margin has already been recorded, so repeat calls from the hide
        // animation's start and update listeners do nothing.
        if (rv != null && rv.getTag() != null) return;
        LinearLayout layout = (LinearLayout) (getView() == null ? null : getView().findViewById(R.id.ll_loading_view));
        int hideFrom = layout == null ? 0 : layout.getTop();
        layout = (LinearLayout) (getView() == null ? null : getView().findViewById(R.id.ll_loading_view));
        // hideFrom is the panel's bottom edge in its parent. For example, top 120 plus height 200
        // gives 320 px, and a missing panel counts as 0.
        hideFrom += (layout == null ? 0 : layout.getHeight());

        ViewGroup.LayoutParams lp = rv == null ? null : rv.getLayoutParams();
        if (!(lp instanceof ConstraintLayout.LayoutParams))
            lp = null;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) lp;
        if (layoutParams == null) return;
        layoutParams.topToBottom = ConstraintSet.UNSET;
        layoutParams.topToTop = 0;
        // Moving the anchor from the panel's bottom to the parent's top, with a margin equal to
        // that bottom, leaves the list where it was. updateHideAnim can then shrink only the
        // margin.
        layoutParams.topMargin = hideFrom;
        if (rv != null) {
            rv.setLayoutParams(layoutParams);
            // Stored as an Integer tag, which updateHideAnim reads back with an instanceof check
            // each frame.
            rv.setTag(hideFrom);
        }
    }

    /**
     * 进入小图标加载模式
     */
    public final void startSmallLoadingViewMode() {
        if (debug) Log.d("AlbumPortraitFragment", "startSmallLoadingViewMode() called ");
        smallLoadingStartTime = System.currentTimeMillis();
        // The start time and the SMALL_LOADING state are set before the layout-params check, so
        // they hold even if the animation never starts.
        loadingState = ListLoadingState.SMALL_LOADING;
        final float from = getResources().getDimension(R.dimen.portrait_loading_view_size);
        final float to = getResources().getDimension(R.dimen.portrait_loading_view_min_size);
        final float heightFrom = getResources().getDimension(R.dimen.dimen_30dp);
        // There are two ranges: the animation view's side goes from the full to the minimum
        // loading size, and the title height goes from 30dp to 18dp.
        final float heightTo = getResources().getDimension(R.dimen.dp_18);

        LinearLayout layout = (LinearLayout) (getView() == null ? null : getView().findViewById(R.id.ll_loading_view));
        ViewGroup.LayoutParams params = layout == null ? null : layout.getLayoutParams();
        if (!(params instanceof ConstraintLayout.LayoutParams))
            params = null;
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) params;
        if (layoutParams == null) return;
        // 动画
        if (smallLoadingAnimator == null) {
            ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
            va.setDuration(500);
            va.addUpdateListener(animation -> updateLoadingSizeAnim(layoutParams, from, to, AlbumPortraitFragment.this, heightFrom, heightTo, animation));
            va.addListener(new AnimatorListenerAdapter() { // 动画监听器
                @Override public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (checkActivityGone(AlbumPortraitFragment.this)) return;
                    // The flag is set only when startLoadingCompleteMode was called while this
                    // shrink animation ran. It waits 250 ms, then on the UI thread checks the
                    // activity again and starts the complete step.
                    if (isCompleteAnimRunningGetter(AlbumPortraitFragment.this)) // 已请求进入完成阶段
                        Task.delay(250).continueWith(task -> {
                            if (checkActivityGone(AlbumPortraitFragment.this)) return Unit.INSTANCE;
                            startLoadingCompleteModeStatic(AlbumPortraitFragment.this);
                            return Unit.INSTANCE;
                        }, Task.UI_THREAD_EXECUTOR);
                }
            });
            smallLoadingAnimator = va;
            va.start();
        }
    }

    // 随动画进度缩小加载视图及标题高度
    public static final void updateLoadingSizeAnim(ConstraintLayout.LayoutParams layoutParams, float from, float to,
            AlbumPortraitFragment fragment, float heightFrom, float heightTo, ValueAnimator animation) {
        Object animatedValue = animation.getAnimatedValue();
        Float value = animatedValue instanceof Float ? (Float) animatedValue : null;
        if (value == null) return;
        float fraction = value;
        // The panel's vertical bias moves from 0.26 down to 0.06, so it slides up as it shrinks.
        // At fraction 0.5 the bias is 0.16.
        layoutParams.verticalBias = 0.26f - 0.2f * fraction;
        // The size is interpolated linearly and truncated. With from 120 px and to 60 px at
        // fraction 0.5 it gives 90, and it reaches to at fraction 1.
        int size = (int) (from - (from - to) * fraction);
        JsonAnimationView v = (JsonAnimationView) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.la_loading_view));
        if (v != null) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp != null) {
                // The width and height are changed in place without a setLayoutParams on this
                // view. The re-layout comes from the container's setLayoutParams call at the end
                // of this update.
                lp.width = size;
                lp.height = size;
            }
        }
        TextView tv = (TextView) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tv_loading_title));
        ViewGroup.LayoutParams titleParams = tv == null ? null : tv.getLayoutParams();
        if (titleParams != null) titleParams.height = (int) (heightFrom - (heightFrom - heightTo) * fraction);
        LinearLayout layout = (LinearLayout) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.ll_loading_view));
        if (layout != null) layout.setLayoutParams(layoutParams);
    }

    public final void setPresenter(AlbumPickerHost presenter) {
        this.presenter = presenter;
    }

    public final void setScrollCallback(ScrollIdleDragListener scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    /**
     * 进入滚动表格中的显示模式
     */
    public final void startHideLoadingViewMode2() {
        if (debug) Log.d("AlbumPortraitFragment", "startHideLoadingViewMode() called ");
        loadingState = ListLoadingState.HIDE_LOADING;
        // Like the other animators, it is built once; a second call only sets the state again.
        final ValueAnimator anim = hideAnimator;
        if (anim == null) {
            ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
            va.setDuration(500);
            va.addUpdateListener(animation -> updateHideAnim(AlbumPortraitFragment.this, animation));
            va.addListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (checkActivityGone(AlbumPortraitFragment.this)) return;
                    hideLoadingViewStatic(AlbumPortraitFragment.this);
                }

                @Override public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Joining at start records the margin before the first frame. updateHideAnim
                    // also joins if the tag is still missing, covering frames that run first.
                    onHideAnimationStart(AlbumPortraitFragment.this);
                }
            });
            hideAnimator = va;
            va.start();

        }
    }

    // 随动画进度把列表上边距收回到 0，并淡出加载视图
    public static final void updateHideAnim(AlbumPortraitFragment fragment, ValueAnimator animation) {
        RecyclerView rv = (RecyclerView) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.list_view));
        // This is a fallback that fixes the margin before the first frame reads the tag.
        if ((rv == null ? null : rv.getTag()) == null) fragment.joinHideLoadingViewMode2();
        Object animatedValue = animation.getAnimatedValue();
        Float value = animatedValue instanceof Float ? (Float) animatedValue : null;
        if (value == null) return;
        float fraction = value;
        rv = (RecyclerView) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.list_view));
        Object tag = rv == null ? null : rv.getTag();
        Integer hideFrom = tag instanceof Integer ? (Integer) tag : null;
        if (hideFrom == null) return;
        int maxMargin = hideFrom;
        // The margin falls linearly from hideFrom to 0. With hideFrom 320 at fraction 0.25 it is
        // 240, and at fraction 1 it is 0.
        int margin = (int) (maxMargin - maxMargin * fraction);
        rv = (RecyclerView) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.list_view));
        ViewGroup.LayoutParams lp = rv == null ? null : rv.getLayoutParams();
        if (!(lp instanceof ConstraintLayout.LayoutParams))
            lp = null;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) lp;
        if (layoutParams == null) return;
        rv = (RecyclerView) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.list_view));
        if (rv != null) {
            // Capped at the recorded hideFrom, so the list never sits lower than where the panel's
            // bottom was.
            layoutParams.topMargin = margin <= maxMargin ? margin : maxMargin;
            rv.setLayoutParams(layoutParams);
        }
        LinearLayout layout = (LinearLayout) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.ll_loading_view));
        // The panel fades out as the list slides up, reaching alpha 0 together with margin 0.
        if (layout != null) layout.setAlpha(1f - fraction);
    }

    public final void refreshLoadingState() {
        // NORMAL hides straight away. BIG_LOADING first shrinks to small mode, and because
        // startSmallLoadingViewMode sets SMALL_LOADING at once, the checks below already see
        // SMALL_LOADING in the same call.
        if (loadingState != ListLoadingState.NORMAL) {
            if (loadingState == ListLoadingState.BIG_LOADING) startSmallLoadingViewMode();
            // When the pager reports changed data, small mode moves to the "done" step and any
            // other state hides after the delay.
            if (pagerCallback != null && pagerCallback.isDataChanged()) {
                // 小图标显示状态，转完成
                if (loadingState == ListLoadingState.SMALL_LOADING)
                    startLoadingCompleteMode();
                else hideLoadingView();
            } else if (loadingState == ListLoadingState.SMALL_LOADING
                    && Math.abs(System.currentTimeMillis() - smallLoadingStartTime) > 10000L) {
                startHideLoadingViewMode2();
            }
        } else hideLoadingView();
    }

    /**
     * 完成状态
     */
    public final void startLoadingCompleteMode() {
        if (debug) Log.d("AlbumPortraitFragment", "startLoadingViewCompleteMode() called ");

        // For a trace, take a first result with changed data. The shrink animator was started
        // moments ago and is running, so the flag becomes true and this call returns. The shrink
        // end listener then calls again after 250 ms; the animator is no longer running, the flag
        // resets to false and the complete animation starts.
        isCompleteAnimRunning = smallLoadingAnimator != null && smallLoadingAnimator.isRunning();
        if (isCompleteAnimRunning) return;
        // LOADING_COMPLETE is set only once the shrink has finished, so refreshLoadingState cannot
        // re-enter small mode logic for this pass.
        loadingState = ListLoadingState.LOADING_COMPLETE;
        final ValueAnimator completeAnimator = loadingCompleteAnimator;
        if (completeAnimator == null) {
            ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
            va.setDuration(500);
            va.addUpdateListener(animation -> updateCompleteAlpha(AlbumPortraitFragment.this, animation));
            va.addListener(new AnimatorListenerAdapter() {// 动画监听器
                @Override public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    JsonAnimationView view = (JsonAnimationView) (getView() == null ? null : getView().findViewById(R.id.la_loading_view));
                    if (view != null) {
                        // The loading animation view is switched to a static check icon starting
                        // at alpha 0, which updateCompleteAlpha then fades in.
                        view.setImageResource(R.drawable.ic_album_select_state_checked);
                        view.setAlpha(0f);
                    }
                    TextView tv = (TextView) (getView() == null ? null : getView().findViewById(R.id.tv_loading_title));
                    if (tv != null) tv.setText(R.string.done);
                }

                @Override public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (checkActivityGone(AlbumPortraitFragment.this)) return;
                    // The end of the complete step starts the hide animation, which finishes
                    // through hideLoadingView.
                    onCompleteAnimEnd(AlbumPortraitFragment.this);
                }
            });
            loadingCompleteAnimator = va;
            va.start();
        }
    }

    // 随动画进度淡入完成图标
    public static final void updateCompleteAlpha(AlbumPortraitFragment fragment, ValueAnimator animation) {
        JsonAnimationView v = (JsonAnimationView) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.la_loading_view));
        if (v != null) {
            Object animatedValue = animation.getAnimatedValue();
            Float value = animatedValue instanceof Float ? (Float) animatedValue : null;
            // Alpha follows the animated value from 0 to 1, and a value that is not a Float counts
            // as fully opaque.
            v.setAlpha(value == null ? 1f : value);
        }
    }

    public final ScrollIdleDragListener getScrollCallback() {
        return scrollCallback;
    }

    public final boolean isActivityGone() {
        Activity activity = getActivity();
        // A detached fragment with no activity counts as gone, so animator listeners stop their
        // chains.
        if (activity == null) return true;
        return activity.isFinishing() || activity.isDestroyed();
    }

    public static final boolean checkActivityGone(AlbumPortraitFragment fragment) {
        // These static helpers take the fragment and delegate to the instance member, giving the
        // lambdas and listeners a single entry point.
        return fragment.isActivityGone();
    }

    public static final boolean isCompleteAnimRunningGetter(AlbumPortraitFragment fragment) {
        return fragment.isCompleteAnimRunning;
    }

    public static final void onHideAnimationStart(AlbumPortraitFragment fragment) {
        fragment.joinHideLoadingViewMode2();
    }

    public static final void onCompleteAnimEnd(AlbumPortraitFragment fragment) {
        // Chains the complete step into the hide animation.
        fragment.startHideLoadingViewMode2();
    }

    public static final void hideLoadingViewStatic(AlbumPortraitFragment fragment) {
        // Chains the hide animation into the delayed final hide.
        fragment.hideLoadingView();
    }

    public static final void startLoadingCompleteModeStatic(AlbumPortraitFragment fragment) {
        // Chains the delayed shrink callback into the complete step.
        fragment.startLoadingCompleteMode();
    }

    @Override public void showDataListToView(List<?> datum) {
        FragmentActivity a = getActivity();
        if (a == null) return;
        if (a.isDestroyed() || a.isFinishing() || !isAdded())
            return;
        if (debug) Log.d("AlbumPortraitFragment", "showDataListToView() called ");
        if (!isActivityGone()) {
            // The loading state is moved on before the adapter receives the new items, so the
            // panel's transition and the grid update begin in the same pass.
            refreshLoadingState();
            app.album.common.AlbumSharedData store = ImageStore.INSTANCE.getLayer();
            List<Long> datum2 = store == null ? null : store.getSelectedIds();

            // A missing store or selection list becomes an empty list, so the adapter is never
            // given null ids.
            if (datum2 == null) datum2 = CollectionsKt.emptyList();
            adapter.setSelectedIds(datum2);
            // A raw cast passes the wildcard list to the adapter unchecked, so the element type is
            // not checked here.
            adapter.setData((List) datum);
        }
    }

    @Override public void onSelectionBlocked() {
        // When the adapter blocks a selection, the presenter is asked to close; with no presenter
        // it is ignored.
        if (presenter != null) presenter.onRequestClose();
    }

    public static final class Companion {
        public Companion() {
        }

        public final AlbumPortraitFragment newInstance() {
            // Creates a fragment with no arguments bundle; everything it needs comes later through
            // the setters and the shared ImageStore.
            return new AlbumPortraitFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
