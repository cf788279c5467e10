/*
 * Runs a sticker cutout editing panel. onViewCreated looks up the panel's views from rootView,
 * attaches one shared click listener to many of them, and wires the reward and VIP callbacks on
 * the sticker background view. It then runs the setup steps and hands the sticker view, layout
 * helper and screen loader to the controller. applyEditState switches the panel between modes:
 * states 6, 7 and 9 hide the action bar, VIP tip and loader and set skipAnimation. Any other state
 * resets tools, layers, previews and options for fresh editing.
 */
package app.cutout.core.ui.editor.sticker;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.abc.camera.text.widget.BackgroundedEditText;
import com.airbnb.lottie.LottieAnimationView;
import com.mmxjandroid.txcameracts.R;
import app.widget.HintOverlay;
import app.widget.StickerBackgroundView2;
import app.widget.TransitionView;
import app.widget.ScrollHintView;
import app.ui.base2.ScreenContract;
import app.cutout.core.ui.analytics.EventTracker;
import app.cutout.core.ui.common.LayoutConfig;
import app.cutout.core.ui.common.StickerEvents;
import app.cutout.core.ui.editor.controller.CutoutRequestResult;
import app.cutout.core.ui.editor.controller.ScreenLoader;
import app.cutout.core.ui.editor.controller.StickerController;
import app.cutout.core.ui.editor.controller.StickerLayoutHelper;
import app.cutout.core.ui.editor.presenter.CutoutPresenter;
import app.cutout.core.ui.editor.sticker.base.BaseEditPanel;
import app.cutout.core.ui.editor.sticker.guide.StickerViewBinder;
import app.cutout.core.ui.editor.sticker.model.CutoutItem;
import app.cutout.core.ui.editor.sticker.options.OptionsPanel;
import app.ui.watermark.list.holder.PickerFragment;
import app.shared.core.page.vip.VipEquityPresenter;
import app.util.core.ViewInsets;

/**
 * Edit panel driven by a CutoutPresenter that also receives sticker events; its view fields stay
 * null until onViewCreated has run.
 */
public class StickerEditor extends BaseEditPanel<CutoutPresenter> implements StickerEvents.Listener {
    public View container;
    public ImageView redoButton;
    public TextView hintText;
    public HintOverlay hintOverlay;
    public LottieAnimationView animationView;
    public FrameLayout animationFrame;
    public View placeholderView;
    public TextView titleText;
    public OptionsPanel optionsPanel;
    public ImageView undoButton;
    public TextView rewardText;
    public FrameLayout bottomContainer;
    public View titleHolder;
    public BackgroundedEditText inputText;
    public TextView infoText;
    public View hiddenView;
    public ImageView holder;
    public PickerFragment pickerFragment;
    public View topBar;
    public View rightPanel;
    public View closeView;
    public TransitionView transitionView;
    public CutoutItem currentData;
    public ScrollHintView scrollHint;
    public StickerBackgroundView2 stickerView;
    public ScreenContract screenContract;
    public View dimView;
    /**
     * Starts at 1 and is overwritten with every state passed to applyEditState, which also
     * forwards it to the sticker view.
     */
    public int editMode = 1;
    /**
     * Set to 1 when the VIP button is clicked with a live context; nothing shown here resets it.
     */
    public int vipFlag = 0;
    /**
     * True after states 6, 7 or 9 and false after any other state.
     */
    public boolean skipAnimation = false;
    /**
     * Cleared on every full reset in applyEditState.
     */
    public boolean isDirty = false;
    public Activity activity;
    public CutoutRequestResult apiResult;
    public ScreenLoader screenLoader;
    public StickerLayoutHelper stickerLayoutHelper;
    public StickerController stickerController;
    /**
     * Holds Java's default 0 until the full reset in applyEditState sets it to 0 again.
     */
    public int editState;

    @Override
    public void onViewCreated() {
        this.transitionView = (TransitionView) this.rootView.findViewById(R.id.aqm);
        this.hintOverlay = (HintOverlay) this.rootView.findViewById(R.id.a8n);
        this.animationView = (LottieAnimationView) this.rootView.findViewById(R.id.a91);
        this.placeholderView = this.rootView.findViewById(R.id.att);
        this.hiddenView = this.rootView.findViewById(R.id.a8_);
        this.undoButton = (ImageView) this.rootView.findViewById(R.id.b4e);
        // Undo, redo, container, close, title and text views all share clickListener, so that
        // listener must tell its sources apart by the view it receives.
        this.undoButton.setOnClickListener(clickListener);
        this.redoButton = (ImageView) this.rootView.findViewById(R.id.aii);
        this.redoButton.setOnClickListener(clickListener);
        // INVISIBLE rather than GONE, so the view keeps its layout space while hidden.
        this.hiddenView.setVisibility(View.INVISIBLE);

        stickerView =  rootView.findViewById(R.id.la);
        stickerView.setRewardClickListener(v -> {
                // Sends a null source when pageInfo is not set, so the tracking call does not
                // dereference a missing pageInfo.
                EventTracker.track("rendering_result_show", pageInfo != null ? pageInfo.source : null, "unlock");
                // onRewardUnlocked runs only when runAfterReward invokes the callback, not
                // directly on the click.
                runAfterReward(() -> onRewardUnlocked());
        });
        stickerView.setOnVipClickListener(v -> {
            // The VIP page needs a context, so a click while rootView or its context is missing
            // does nothing, and vipFlag stays unchanged.
            if (rootView != null && rootView.getContext() != null) {
                vipFlag = 1;
                EventTracker.track("rendering_result_show", pageInfo != null ? pageInfo.source : null, "vip");
                VipEquityPresenter.showPage(rootView.getContext(), "cutout_cut_page");
            }
        });

        this.inputText = (BackgroundedEditText) this.rootView.findViewById(R.id.nm);
        // Not focusable, so tapping the text does not give it input focus.
        this.inputText.setFocusable(false);
        this.holder = (ImageView) this.rootView.findViewById(R.id.y2);
        stickerView.resetState();
        this.container = this.rootView.findViewById(R.id.acc);
        this.container.setOnClickListener(clickListener);
        stickerView.setBorder(true);
        stickerView.setIcons(true);
        this.bottomContainer = (FrameLayout) this.rootView.findViewById(R.id.acd);
        this.animationFrame = (FrameLayout) this.rootView.findViewById(R.id.ace);
        this.closeView = this.rootView.findViewById(R.id.a8f);
        this.closeView.setOnClickListener(clickListener);
        this.scrollHint =  rootView.findViewById(R.id.b67);
        this.topBar = this.rootView.findViewById(R.id.s_);
        this.rightPanel = this.rootView.findViewById(R.id.r1);
        this.rootView.findViewById(R.id.uy).setOnClickListener(clickListener);
        this.rootView.findViewById(R.id.ux).setOnClickListener(clickListener);
        this.titleHolder = this.rootView.findViewById(R.id.a7j);
        this.titleHolder.setOnClickListener(clickListener);
        this.dimView = this.rootView.findViewById(R.id.dp);
        this.dimView.setOnClickListener(clickListener);
        this.hintText = (TextView) this.rootView.findViewById(R.id.amp);
        this.titleText = (TextView) this.rootView.findViewById(R.id.ab9);
        this.rewardText = (TextView) this.rootView.findViewById(R.id.ng);
        this.infoText = (TextView) this.rootView.findViewById(R.id.ax3);
        this.hintText.setOnClickListener(clickListener);
        this.titleText.setOnClickListener(clickListener);
        this.rewardText.setOnClickListener(clickListener);
        this.infoText.setOnClickListener(clickListener);
        this.hintText.setVisibility(View.GONE);
        stickerView.setOnStickerOperationListener(stickerOperationListener);
        // Order matters: init passes the current stickerLayoutHelper and screenLoader values, so
        // whatever assigns them must run before it.
        setupViews();
        setupObservers();
        setupStickerView();
        stickerController.init(stickerView, stickerLayoutHelper, screenLoader);
        StickerViewBinder.INSTANCE.bind(stickerView.getStickerView(), activity, apiResult, pageInfo);
        View back = this.rootView.findViewById(R.id.b5y);
        // The top inset is applied to the back view only when the layout config is enabled;
        // otherwise it keeps its layout position.
        if (LayoutConfig.INSTANCE.isEnabled()) {
            ViewInsets.applyTopInset(activity, back);
        }
    }

    public final void applyEditState(int state) {
        this.editMode = state;
        this.stickerView.setEditMode(state);
        // States 6 and 7 hide rewardText and fall to the shared tail below. State 9 reaches that
        // tail without touching rewardText. Any other state, e.g. 1, does the full reset and
        // returns before the tail.
        switch (state) {
            case 6:
            case 7:
                rewardText.setVisibility(View.GONE);
                break;
            case 9:
                break;
            default:
                resetToolPanels();
                stickerLayoutHelper.reset();
                skipAnimation = false;
                // With no current data, the loader keeps whatever source it had.
                if (currentData != null) {
                    screenLoader.bind(currentData.source);
                }
                // A full reset shows the action bar but hides the reward, info and title texts
                // until later steps show them again.
                setActionBarVisible(true);
                rewardText.setVisibility(View.GONE);
                infoText.setVisibility(View.GONE);
                titleText.setVisibility(View.GONE);
                refreshButtons();
                refreshLayers();
                getVipTipView().setVisibility(View.GONE);
                // Show the VIP tip after a delay unless a screen contract is attached by then.
                rewardText.postDelayed(() -> {
                    if (screenContract != null) {
                        return;
                    }
                    getVipTipView().setVisibility(View.VISIBLE);
                }, 2000);
                screenLoader.setEnabled(true);
                stickerView.setBlurryVisible(false);
                // Clears the bitmap before hiding the view, so the holder does not keep the old
                // image.
                this.holder.setImageBitmap(null);
                this.holder.setVisibility(View.GONE);
                clearPreview();
                // Dirty flag and editState go back to zero before the options panel and picker are
                // reset. The options panel is then updated from the same image info.
                this.isDirty = false;
                this.editState = 0;
                this.optionsPanel.reset();
                this.pickerFragment.resetEditMode(getImageInfo());
                this.optionsPanel.update(getImageInfo());
                return;
        }
        // Reached only from states 6, 7 and 9, which use this view without the action bar, VIP tip
        // or enabled loader.
        setActionBarVisible(false);
        getVipTipView().setVisibility(View.GONE);
        screenLoader.setEnabled(false);
        this.skipAnimation = true;
    }
}
