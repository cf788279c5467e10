/*
 * Runs a screen that lists photo tricks in a horizontal strip and previews the chosen one in a
 * square BifacialView. onInit sets the layout and attaches a new TricksListPresenter.
 * onViewCreated then reads the "extra_type" argument, builds the TricksListEventLogger, passes the
 * arguments to the presenter, wires clicks and views, and only then calls load, so the adapter
 * exists before any items arrive. The TricksListView overrides take in items, titles and loading
 * state. Taps on an item, the apply button and the back arrow each log an event with currentBean
 * and pass the action on to the OnTrickSelectListener or the activity.
 */
package app.core.module.camera.photo.tricks.ui.preview;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.x.r.rarl;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import app.widget.JsonAnimationView;
import widget.BifacialView;

import app.base.util.StatusBarHelper;
import app.cache.storage.ScreenUtils;
import app.camera.module.photo.stats.SourceRecorder;
import app.camera.module.photo.ui.TricksTypeMapper;
import app.camera.module.photo.ui.tricks.feature.preview.OnTrickSelectListener;
import photo.watermark.magic.module.feature.function.record.RecordItem;
import app.core.module.camera.photo.BackPressAwarePage;
import photo.watermark.OnCompleteListener;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.media.DensityUtil;
import app.core.module.camera.photo.LoadingAnimRes;
import com.mmxjandroid.txcameracts.R;
import app.core.module.camera.photo.LayoutIds;
import app.core.module.camera.photo.ViewIds;
import app.tricks.select.TrickSelectAdapter;
import app.core.module.camera.photo.tricks.ui.contract.TricksListView;
import app.core.module.camera.photo.tricks.ui.task.TricksListEventLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.immersive.ImageSource;
import app.ui.immersive.DataSource2;

public final class TrickListFragment extends ImageSource implements BackPressAwarePage, OnCompleteListener, TricksListView {
    /**
     * Created in setupViews. The methods that read it throw UninitializedPropertyAccessException
     * while it is null, so setupViews must run before items load or an item is selected.
     */
    public TrickSelectAdapter adapter;
    public OnTrickSelectListener listener;
    /**
     * Logs page events with currentBean. It is created in onViewCreated, so every handler checks
     * it for null before use.
     */
    public TricksListEventLogger downloadTask;
    /**
     * Created and attached in onInit, then given the arguments and asked to load in onViewCreated.
     * Its getMode also picks the adapter mode.
     */
    public app.core.module.camera.photo.tricks.ui.config.TricksListPresenter appContext;
    /**
     * Kept so that onDestroy can cancel the endless pulse that startPulse begins.
     */
    public ScaleAnimation scaleAnimation;
    public String extraType = "";
    /**
     * Last item passed to onItemSelected. It stays null until the first selection, and the logger
     * calls receive that null unchanged.
     */
    public RecordItem currentBean;
    /**
     * Set once the Lottie resource has been loaded, so later showLoading calls only resume the
     * animation.
     */
    public boolean animationStarted;
    /**
     * Set by the back arrow so that a later onBackPressed does not log a back event on top of the
     * close event.
     */
    public boolean backClicked = false;
    /**
     * Screen width minus 40dp, in pixels, used as both sides of the preview. It stays 0 if
     * setupViews had no context. For a 1080 px screen at density 3 it is 1080 - 120 = 960.
     */
    public int maxWidth;

    /**
     * Empty handler set on the loading overlay; having a click listener makes the overlay take
     * taps, so they do not reach the views beneath it.
     */
    public static final void onLoadingClick(View view) {}
    
    /**
     * Back-arrow handler. It sets backClicked first, logs the close with the current item, and
     * then asks the activity to handle back.
     */
    public static final void onBackClick(TrickListFragment stringUtils, View view) {
        Intrinsics.checkNotNullParameter(stringUtils, "this$0");
        stringUtils.backClicked = true;
        if (stringUtils.downloadTask != null) {
            stringUtils.downloadTask.onClose(stringUtils.currentBean);
        }
        ComponentActivity activity = stringUtils.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Apply-button handler. It logs the transform for currentBean, records the source type mapped
     * from extraType, and then tells the listener to apply.
     */
    public static final void onTransformClick(TrickListFragment stringUtils, View view) {
        Intrinsics.checkNotNullParameter(stringUtils, "this$0");
        if (stringUtils.downloadTask != null) {
            stringUtils.downloadTask.onTransform(stringUtils.currentBean);
        }
        SourceRecorder.record(TricksTypeMapper.INSTANCE.mapType(stringUtils.extraType));
        OnTrickSelectListener onTrickSelectListener = stringUtils.getListener();
        if (onTrickSelectListener != null) {
            onTrickSelectListener.onApply();
        }
    }

    // Shrinks the preview container to a square that fits the remaining screen height, then shows it.
    public static final void adjustRoundContainer(TrickListFragment stringUtils) {
        Intrinsics.checkNotNullParameter(stringUtils, "this$0");
        View view = stringUtils.getView();
        // rarl is held as a RelativeLayout here. A null root view or a missing container leaves
        // context null and ends the method before any height is read.
        RelativeLayout container = (rarl) (view == null ? null : view.findViewById(ViewIds.roundContainer));
        
        Context context;
        if (container == null) {
            context = null;

        } else {
            context = container.getContext();

        }
        
        if (context == null) {
            return;
        }
        
        int screenHeight = ScreenUtils.getScreenHeight(context);
        View view2 = stringUtils.getView();
        int containerHeight = ((rarl) view2.findViewById(ViewIds.roundContainer)).getHeight();
        View view3 = stringUtils.getView();
        int contentHeight = view3.findViewById(ViewIds.viewContent)
                .getHeight();
        
        int margin = ScreenUtils.dip2px(context, 70.0f);
        // Example: a 2340 px screen, 1000 px of content, 70dp = 210 px at density 3 and an 80 px
        // status bar give maxSize = 2340 - 1000 - 210 - 80 = 1050. A 1080 px container is cut to
        // 1050 x 1050; one of 1050 or less keeps its size.
        int maxSize = (screenHeight - contentHeight) - margin - StatusBarHelper.getStatusBarHeight(stringUtils);
        if (maxSize < containerHeight) {
            View view4 = stringUtils.getView();
            ViewGroup.LayoutParams layoutParams = ((rarl) view4.findViewById(ViewIds.roundContainer)).getLayoutParams();
            layoutParams.height = maxSize;
            layoutParams.width = maxSize;
            View view5 = stringUtils.getView();
            rarl render = (rarl) view5.findViewById(ViewIds.roundContainer);
            render.setLayoutParams(layoutParams);
        }
        View view6 = stringUtils.getView();
        rarl render2 = (rarl) view6.findViewById(ViewIds.roundContainer);
        // 0 is VISIBLE. The container is shown whether or not it was resized.
        render2.setVisibility(0);
    }
    
    /**
     * Lets the anonymous item decoration in setupViews read adapter.
     */
    public static final TrickSelectAdapter adapterOf(TrickListFragment stringUtils) {
        return stringUtils.adapter;
    }

    /**
     * Runs 200 ms after updateBifacialPreview posts it and restarts the preview.
     */
    public static final void onDelayedUpdate(TrickListFragment stringUtils) {
        Intrinsics.checkNotNullParameter(stringUtils, "this$0");
        stringUtils.toggleBifacial();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false on every path. Only a system back logs onBackPressed; after the back
        // arrow, backClicked is true and nothing more is logged here.
        if (!this.backClicked) {
            TricksListEventLogger downloadTask = this.downloadTask;
            if (downloadTask != null) {
                downloadTask.onBackPressed(this.currentBean);
                return false;
            }
        }
        return false;
    }
    
    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setContentLayout(LayoutIds.fragment_tricks_select);
        app.core.module.camera.photo.tricks.ui.config.TricksListPresenter appContext = new app.core.module.camera.photo.tricks.ui.config.TricksListPresenter();
        // The presenter is attached before the view exists; its init and load calls wait for
        // onViewCreated.
        appContext.attach(this);
        this.appContext = appContext;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener means no apply or selection callback reaches the host after
        // destruction.
        this.listener = null;
        pauseBifacial();
        ScaleAnimation scaleAnimation = this.scaleAnimation;
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
        this.scaleAnimation = null;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String type = "";
        if (arguments != null) {
            String string = arguments.getString("extra_type");
            if (string != null) {
                type = string;
            }
        }
        // A missing argument bundle and a missing key both give "". TricksListEventLogger is initialised
        // with that value.
        this.extraType = type;
        TricksListEventLogger downloadTask = new TricksListEventLogger();
        downloadTask.init(this.extraType);
        
        this.downloadTask = downloadTask;
        app.core.module.camera.photo.tricks.ui.config.TricksListPresenter appContext = this.appContext;
        if (appContext != null) {
            // The presenter gets the same bundle that extraType came from, which may be null.
            appContext.init(getArguments());
        }
        // bindClicks runs before setupViews. It dereferences tvTransformation and iv_preview_back
        // without null checks, so the layout must contain both.
        bindClicks();
        setupViews();
        app.core.module.camera.photo.tricks.ui.config.TricksListPresenter appContext2 = this.appContext;
        if (appContext2 != null) {
            // Called last, after setupViews has created the adapter that onPlayTypesLoaded and
            // onItemSelected need.
            appContext2.load();
        }
        EventTrackerKt.logPositionNameOnly("fun_list_page");
    }
    
    @Override
    public void onPlayTypesLoaded(List<RecordItem> mCommonPlayTypeList) {
        Intrinsics.checkNotNullParameter(mCommonPlayTypeList, "mCommonPlayTypeList");
        TrickSelectAdapter comicTypeAdapter = this.adapter;
        if (comicTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // Replaces the list, then undoes the hiding done in setupViews: it shows the apply button
        // and the tips, sets the tips cover to GONE (8) and starts the pulse on the apply button.
        comicTypeAdapter.setItems(mCommonPlayTypeList);
        View view = getView();
        View textView = view == null ? null : view.findViewById(ViewIds.tvTransformation);
        // Throws a NullPointerException if the view or tvTransformation is missing.
        Intrinsics.checkNotNullExpressionValue(textView, "tvTransformation");
        textView.setVisibility(0);
        TextView textView2 = (TextView) (view == null ? null : view.findViewById(ViewIds.tvTips));
        textView2.setVisibility(0);
        View tipsCover = view == null ? null : view.findViewById(ViewIds.tv_tips_cover);
        if (tipsCover != null) {
            tipsCover.setVisibility(8);
        }
        startPulse(view == null ? null : view.findViewById(ViewIds.tvTransformation));
    }
    
    @Override
    public void onItemSelected(RecordItem recordItem, int position) {
        Intrinsics.checkNotNullParameter(recordItem, "bean");
        // Stored before logging, so the logger and later button handlers see the new item.
        this.currentBean = recordItem;
        TricksListEventLogger downloadTask = this.downloadTask;
        if (downloadTask != null) {
            downloadTask.onSelect(recordItem);
        }
        TrickSelectAdapter comicTypeAdapter = this.adapter;
        if (comicTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        comicTypeAdapter.setSelected(recordItem);
        OnTrickSelectListener onTrickSelectListener = this.listener;
        if (onTrickSelectListener != null) {
            onTrickSelectListener.onTapSelected(recordItem);
        }
        // Resizes the preview for the chosen type and label and schedules its restart.
        updateBifacialPreview(recordItem.getType(), recordItem.getLabel());
        View view = getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(ViewIds.rvComicType));
        if (recyclerView != null) {
            // Keeps the chosen item in view; position comes from the adapter click or from the
            // caller.
            recyclerView.scrollToPosition(position);
        }
    }
    
    @Override
    public void onInvisible() {
        super.onInvisible();
        // Stops preview playback while the page is hidden.
        if (isBifacialPlaying()) {
            View view = getView();
            BifacialView bifacialView = (BifacialView) (view == null ? null : view.findViewById(ViewIds.ivBifacialView));
            if (bifacialView != null) {
                bifacialView.setPlaying(false);
            }
        }
    }

    public final OnTrickSelectListener getListener() {
        return this.listener;
    }
    
    public final void pauseBifacial() {
        View view = getView();
        BifacialView bifacialView = (BifacialView) (view == null ? null : view.findViewById(ViewIds.ivBifacialView));
        if (bifacialView != null) {
            // Passes true to setPlaying if both the root view and the preview exist; otherwise it
            // does nothing.
            bifacialView.setPlaying(true);
        }
    }
    
    public final void bindClicks() {
        View view = getView();
        TextView textView = (TextView) (view == null ? null : view.findViewById(ViewIds.tvTransformation));
        textView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                TrickListFragment.onTransformClick(TrickListFragment.this, view);
            }
        });
        View view2 = getView();
        ImageView imageView = (ImageView) (view2 == null ? null : view2.findViewById(ViewIds.iv_preview_back));
        imageView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                TrickListFragment.onBackClick(TrickListFragment.this, view);
            }
        });
    }
    
    public final void setupViews() {
        View view = getView();
        FrameLayout frameLayout = (FrameLayout) (view == null ? null : view.findViewById(ViewIds.fl_loading_container));
        if (frameLayout != null) {
            // Installs the empty handler that makes the loading overlay absorb taps.
            frameLayout.setOnClickListener(TrickListFragment::onLoadingClick);
        }
        StatusBarHelper.adjustStatusBar(this, new View[]{view == null ? null : view.findViewById(ViewIds.statusBar)});
        Context context = getContext();
        if (context != null) {
            // Worked example: 1080 px wide at density 3 gives 1080 - 120 = 960.
            this.maxWidth = (int) (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 40.0f));
        }
        app.core.module.camera.photo.tricks.ui.config.TricksListPresenter appContext = this.appContext;
        // Without a presenter, the adapter falls back to mode 1.
        TrickSelectAdapter comicTypeAdapter = new TrickSelectAdapter(appContext != null ? appContext.getMode() : 1);
        // Adapts the adapter's Kotlin (position, item) callback to onItemSelected and returns Unit
        // as Function2 requires.
        class ItemClickCallback extends Lambda implements Function2 {

            ItemClickCallback() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                onItemClick(((Number) obj).intValue(), (RecordItem) obj2);
                return Unit.INSTANCE;
            } 
            
            public final void onItemClick(int position, RecordItem recordItem) {
                Intrinsics.checkNotNullParameter(recordItem, "bean");
                onItemSelected(recordItem, position);
            }
        }
        comicTypeAdapter.setOnItemClick(new ItemClickCallback());
        this.adapter = comicTypeAdapter;
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(ViewIds.rvComicType));
        final View view2 = view;
        if (recyclerView != null) {
            // Horizontal strip, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            TrickSelectAdapter comicTypeAdapter2 = this.adapter;
            if (comicTypeAdapter2 != null) {
                recyclerView.setAdapter(comicTypeAdapter2);
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                        Intrinsics.checkNotNullParameter(rect, "outRect");
                        Intrinsics.checkNotNullParameter(view, "view");
                        Intrinsics.checkNotNullParameter(recyclerView, "parent");
                        Intrinsics.checkNotNullParameter(state, "state");
                        // With three items, position 0 gets a 20dp left inset, position 1 gets the
                        // adapter spacing on its left, and position 2 gets the spacing on its left
                        // plus 20dp on its right. A single item only matches the first branch, so
                        // it gets no right inset.
                        int position = recyclerView.getChildAdapterPosition(view);
                        if (position == 0) {
                            Context context = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "view.context");
                            rect.left = (int) DataSource2.dp2px(context, 20.0f);
                        } else {
                            TrickSelectAdapter adapter = TrickListFragment.adapterOf(TrickListFragment.this);
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                throw null;
                            } else if (position == adapter.getItemCount() - 1) {
                                Context context = view.getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                                rect.right = (int) DataSource2.dp2px(context, 20.0f);
                                TrickSelectAdapter adapter2 = TrickListFragment.adapterOf(TrickListFragment.this);
                                if (adapter2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                    throw null;
                                }
                                rect.left = adapter2.getSpacing();
                            } else {
                                TrickSelectAdapter adapter3 = TrickListFragment.adapterOf(TrickListFragment.this);
                                if (adapter3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                    throw null;
                                }
                                rect.left = adapter3.getSpacing();
                            }
                        }
                    }
                });
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        }
        rarl roundRelativeLayout = (rarl) (view2 == null ? null : view2.findViewById(ViewIds.roundContainer));
        if (roundRelativeLayout != null) {
            // Posted so it runs after the pending layout pass, when getHeight returns laid-out
            // sizes rather than 0.
            roundRelativeLayout.post(new Runnable() {
                public final void run() {
                    TrickListFragment.adjustRoundContainer(TrickListFragment.this);
                }
            });
        }
        View transformationView = (TextView) (view2 == null ? null : view2.findViewById(ViewIds.tvTransformation));
        if (transformationView != null) {
            // Initial state: the apply button is GONE, the tips are INVISIBLE (4) and keep their
            // space, and the cover is VISIBLE until onPlayTypesLoaded reverses all three.
            transformationView.setVisibility(8);
        }
        final TextView textView = (TextView) (view2 == null ? null : view2.findViewById(ViewIds.tvTips));
        if (textView != null) {
            textView.setVisibility(4);
        }
        View tipsCover = view2 == null ? null : view2.findViewById(ViewIds.tv_tips_cover);
        if (tipsCover != null) {
            tipsCover.setVisibility(0);
        }
    }
    
    public final boolean isBifacialPlaying() {
        View view = getView();
        BifacialView bifacialView = (BifacialView) (view == null ? null : view.findViewById(ViewIds.ivBifacialView));
        // Reports false when there is no root view or no preview.
        return bifacialView == null ? false : bifacialView.isPlaying();
    }

    public final void toggleBifacial() {
        // A playing preview is set to not playing first, so start always begins from a stopped
        // state.
        boolean playing = isBifacialPlaying();
        if (playing) {
            View view = getView();
            BifacialView bifacialView2 = (BifacialView) (view == null ? null : view.findViewById(ViewIds.ivBifacialView));
            if (bifacialView2 != null) {
                bifacialView2.setPlaying(false);
            }
        }
        View view = getView();
        BifacialView bifacialView = (BifacialView) (view == null ? null : view.findViewById(ViewIds.ivBifacialView));
        if (bifacialView != null) {
            bifacialView.start();
        }
    }
    
    public final void updateBifacialPreview(String type, String label) {
        View view = getView();
        BifacialView bifacialView = (BifacialView) (view == null ? null : view.findViewById(ViewIds.ivBifacialView));
        if (bifacialView != null) {
            int i = this.maxWidth;
            // Passes maxWidth as both width and height, giving a square preview; it is 0 x 0 if no
            // context was found in setupViews.
            bifacialView.setSize(type, label, i, i);
        }
        View view2 = getView();
        View view3 = (BifacialView) (view2 == null ? null : view2.findViewById(ViewIds.ivBifacialView));
        if (view3 != null) {
            // The restart runs 200 ms after the resize request, through onDelayedUpdate.
            view3.postDelayed(new Runnable() {
                public final void run() {
                    TrickListFragment.onDelayedUpdate(TrickListFragment.this);
                }
            }, 200);
        }
    }
    
    @Override
    public void setTitleTexts(String title, String tips) {
        Intrinsics.checkNotNullParameter(title, "string");
        Intrinsics.checkNotNullParameter(tips, "tips");
        // Both casts are dereferenced without a check, so tvTitle and tvTips must exist in the
        // view.
        View view = getView();
        ((TextView) (view == null ? null : view.findViewById(ViewIds.tvTitle))).setText(title);
        ((TextView) (view == null ? null : view.findViewById(ViewIds.tvTips))).setText(tips);
    }

    public final void setListener(OnTrickSelectListener listener) {
        this.listener = listener;
    }
    
    public final void startPulse(View view) {
        if (view == null) {
            return;
        }
        // Scales from 1.0 to 0.9 on both axes around the view's own centre (type 1 is
        // RELATIVE_TO_SELF, pivot 0.5).
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
        this.scaleAnimation = scaleAnimation;
        ScaleAnimation scaleAnimation2 = this.scaleAnimation;
        if (scaleAnimation2 != null) {
            scaleAnimation2.setDuration(600);
        }
        scaleAnimation2 = this.scaleAnimation;
        if (scaleAnimation2 != null) {
            // Repeat mode 2 is REVERSE and repeat count -1 is INFINITE, so the view shrinks and
            // grows every 600 ms until the animation is cancelled.
            scaleAnimation2.setRepeatMode(2);
        }
        scaleAnimation2 = this.scaleAnimation;
        if (scaleAnimation2 != null) {
            scaleAnimation2.setRepeatCount(-1);
        }
        view.startAnimation(this.scaleAnimation);
    }

    @Override
    public void hideLoading() {
        View view = getView();
        // Hides the overlay (8 is GONE) and pauses, rather than stops, the animation so that
        // showLoading can resume it.
        FrameLayout frameLayout = (FrameLayout) (view == null ? null : view.findViewById(ViewIds.fl_loading_container));
        if (frameLayout != null) {
            frameLayout.setVisibility(8);
        }
        view = getView();
        
        JsonAnimationView fullScreenLoadingAnim = (JsonAnimationView) (view == null ? null : view.findViewById(ViewIds.full_screen_loading));
        if (fullScreenLoadingAnim != null) {
            fullScreenLoadingAnim.pauseAnimation();
        }
    }
    
    @Override
    public void showLoading() {
        View view = getView();
        FrameLayout frameLayout = (FrameLayout) (view == null ? null : view.findViewById(ViewIds.fl_loading_container));
        if (frameLayout != null) {
            frameLayout.setVisibility(0);
        }
        // Only the first call loads the Lottie resource; later calls resume the paused animation.
        if (this.animationStarted) {
            view = getView();
            JsonAnimationView fullScreenLoadingAnim = (JsonAnimationView) (view == null ? null : view.findViewById(ViewIds.full_screen_loading));
            if (fullScreenLoadingAnim != null) {
                fullScreenLoadingAnim.resumeAnimation();
            }
        } else {
            LoadingAnimRes iconRes = new LoadingAnimRes(R.raw.lottie_saving);
            int iconRes2 = iconRes == null ? 0 : iconRes.getResId();
            // A resource id of 0 returns early without setting animationStarted, so the next call
            // tries loading again.
            if (iconRes2 == 0) {
                return;
            }
            this.animationStarted = true;
            view = getView();
            LottieAnimationView fullScreenLoadingAnim = (JsonAnimationView) (view == null ? null : view.findViewById(ViewIds.full_screen_loading));
            if (fullScreenLoadingAnim != null) {
                // The "anim" assets folder is where Lottie looks for the images that the animation
                // refers to.
                fullScreenLoadingAnim.setImageAssetsFolder("anim");
                fullScreenLoadingAnim.setAnimation(iconRes2);
            }
        }
    }
    
    @Override
    public void onComplete() {
        TricksListEventLogger downloadTask = this.downloadTask;
        if (downloadTask != null) {
            // On completion, logs a refresh event for currentBean, which may still be null.
            downloadTask.onRefresh(this.currentBean);
        }
    }

}
