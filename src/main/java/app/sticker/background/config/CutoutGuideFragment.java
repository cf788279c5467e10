/*
 * Shows one step of a guide at a time through CutoutGuideHelper: flag 1 points at the add-photo
 * button, flag 256 at the template list, and flag 4096 at the save button. checkGuideState runs on
 * each resume and whenever a template is applied, until the save step has been shown. The shared
 * template callback hides the current step and checks again, which moves the guide on to the next
 * flag. A pending add-photo request together with flag 16 holds back every step, and helper state
 * 4369 turns the checks off for good.
 */
package app.sticker.background.config;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.ModuleContextHolder;
import app.ads.camera.module.bridge.Analytics;
import app.ads.camera.module.AnimationDefaults.FlagConfig;
import app.cutout.guide2.CutoutGuideHelper;
import app.callback.api.ClickCallback;
import app.callback.api.GuideListener;
import app.ads.camera.api.DeviceChecker;
import app.template.access.TemplateAccess;
import app.ui.data.ScreenNode;

/**
 * Guide screen that walks through adding a photo, choosing a template and saving, showing one
 * guide step at a time based on the CutoutGuideHelper flags.
 */
public class CutoutGuideFragment extends BaseGuideFragment {

    public boolean guideDisplayed = false;
    public boolean needsCheck = true; // 状态为 4369 后不再检查引导
    public boolean portraitPending = false; // Track if portrait add was triggered
    public boolean emotionOn = false;
    public ScreenNode pendingNode;
    public View guideView, addButton, saveButton;
    public GuideListener guideListener;
    
    public CutoutGuideFragment() {
    }

    /**
     * Falls back to the application context when the view is gone, so a posted show still has a
     * context.
     */
    private Context getContext() {
        View view = rootView;
        return view == null ? ModuleContextHolder.getAppContext() : view.getContext();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // These ids are the add and save buttons found in onViewCreated, so clicks on them and the
        // guide callbacks do the same work.
        if (id == R.id.a62) {
            if (listener != null) {
                portraitPending = true; // Mark that we're waiting for portrait
                listener.onAddPhoto();
            }
        } else if (id == R.id.amq) {
            // onBeforeSave runs before the listener saves, so a subclass can act first.
            onBeforeSave();
            if (listener != null) {
                listener.onSave();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guide is re-evaluated on every resume, for example after returning from the photo
        // picker.
        checkGuideState();
    }

    public void setEmotion(boolean enabled) {
        emotionOn = enabled;
        if (templateView != null) {
            templateView.setEmotion(enabled);
        }
    }

    // --- BaseGuideFragment 抽象方法实现 ---

    /**
     * 检查引导状态，满足条件时尝试显示引导
     */
    @Override
    public void checkGuideState() {
        if (!needsCheck) return;
        int state = CutoutGuideHelper.getState();
        if(state == 4369){
            needsCheck = false;
            return;
        }
        if (CutoutGuideHelper.isIdle()) return;

        // Example: state 300 with the save guide already shown does nothing, while state 256
        // always tries again. 4369 is caught above, even though it is also a blocking state.
        if (isBlockingState(state) && !guideDisplayed) {
            tryShowGuide();
        } else if (!isBlockingState(state)) {
            tryShowGuide();
        }
    }

    /**
     * 按当前引导标志显示对应的引导
     */
    public final void tryShowGuide() {
        // Each guard stops the guide: a pending portrait with flag 16, a hidden guide view (state
        // 2), a blocked template, a gone view, or a ready config. guideView must already be bound,
        // because it is read before rootView is checked.
        if (hasPortraitFlag()) return;
        if (guideView.getVisibility() != View.VISIBLE) return;
        if (isNodeBlocked()) return;
        if (rootView == null) return;

        if (FlagConfig.isConfigReady()) return;
        // Any step already on screen is hidden first, so at most one guide step is visible.
        CutoutGuideHelper.hide();

        // The flags are checked in order 1, then 256, then 4096, so with flags 1 and 4096 both set
        // only the add-photo step appears.
        if (CutoutGuideHelper.hasFlag(1)) {
            // Posted to the button's message queue, so the show runs after the current UI work.
            addButton.post(() -> CutoutGuideHelper.show(getContext(),
                    addButton, createAddCallback(), createTemplateCallback(), 1,
                    ModuleContextHolder.getAppContext().getResources().getDimensionPixelSize(R.dimen.fk)));
        } else if (CutoutGuideHelper.hasFlag(256)) {
            RecyclerView categoryView = templateView.getGuideTargetView();
            // With no templates loaded, the template callback is attached as the list's cancel
            // listener instead of showing a step.
            if (templateView.getDataCount() > 0) {
                CutoutGuideHelper.show(getContext(),
                        categoryView, null,
                        templateView.getCurrentTemplate() != null ? createTemplateCallback() : null,
                        256, 0);
            } else {
                templateView.post(() -> templateView.setCancelListener(createTemplateCallback()));
            }
        } else if (CutoutGuideHelper.hasFlag(4096) && templateView.getCurrentTemplate() != null) {
            // This is set only for the save step, and it stops applyNode from re-checking and
            // blocking states from showing again.
            guideDisplayed = true;
            saveButton.post(() -> CutoutGuideHelper.show(getContext(),
                    saveButton, createSaveCallback(), new GuideListener() {
                        @Override
                        public void onNodeShown(ScreenNode node) {
                            // Unlike the template callback, this one only hides the step and does
                            // not move on to another.
                            CutoutGuideHelper.hide();
                        }
                    }, 4096, ModuleContextHolder.getAppContext().getResources().getDimensionPixelSize(R.dimen.fk)));
        }
    }

    public boolean hasPortraitFlag() {
        return portraitPending && CutoutGuideHelper.hasFlag(16);
    }

    public void clearPortraitFlag() {
        portraitPending = false;
        CutoutGuideHelper.clearFlag(16);
    }

    /**
     * 保存前调用，子类可重写
     */
    public void onBeforeSave() {}

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The base onViewCreated has already run with a null guideView, so the visibility is set
        // here directly.
        guideView = rootView.findViewById(R.id.ev);
        guideView.setVisibility(View.VISIBLE);
        addButton = rootView.findViewById(R.id.a62);
        addButton.setOnClickListener(this);
        saveButton = rootView.findViewById(R.id.amq);
        saveButton.setOnClickListener(this);
        // Reapplies an emotion setting that setEmotion stored before the selector existed.
        if (templateView != null) templateView.setEmotion(emotionOn);
    }

    /**
     * 构建模板引导回调
     */
    public GuideListener createTemplateCallback() {
        // Built lazily once and reused, so every show and cancel registration shares one instance.
        if (guideListener == null) {
            guideListener = new GuideListener() {
                @Override
                public void onNodeShown(ScreenNode node) {
                    if (rootView == null) return;
                    CutoutGuideHelper.hide();
                    checkGuideState();
                }
            };
        }
        return guideListener;
    }

    /**
     * 构建"添加照片"引导回调
     */
    public ClickCallback createAddCallback() {
        // The same work as clicking the add button, plus an analytics event.
        return v -> {
            if (listener != null) {
                portraitPending = true;
                listener.onAddPhoto();
            }
            Analytics.logEvent("cutout_guide", null, null, "guide", "cutout_cut_page", "add_portrait", null, null);
        };
    }

    /**
     * 构建"保存"引导回调
     */
    public ClickCallback createSaveCallback() {
        return v -> {
            onBeforeSave();
            if (listener != null) {
                listener.onSave();
            }
            Analytics.logEvent("cutout_guide", null, null, "guide", "cutout_cut_page", "save", null, null);
        };
    }

    public final boolean isBlockingState(int state) {
        // Example: 256 is not blocking, but 257 and above are.
        return state >= 257;
    }

    @Override
    public void onGuideStateChanged(int state) {
        if (this.guideView == null) {
            return;
        }
        // States other than 0, 1 and 2 leave the visibility unchanged.
        switch (state) {
            case 0:
                this.guideView.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.guideView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                this.guideView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setPendingNode(ScreenNode node) {
        this.pendingNode = node;
    }

    public final boolean isNodeBlocked() {
        // A pending node takes precedence over the selected template. A node is blocked only when
        // it is unfocused, the device is unsupported, and its template id is not allowed.
        ScreenNode node = pendingNode != null ? pendingNode : templateView.getCurrentTemplate();
        if (node != null && !node.isFocused() && !DeviceChecker.isSupported() && !TemplateAccess.isNodeAllowed(node.getTemplateId())) {
            return true;
        }
        return false;
    }

    @Override
    public void syncTemplate() {
        super.syncTemplate();
        // The template plays when the config is ready, and the same flag makes tryShowGuide skip
        // showing any step.
        if (templateView != null && FlagConfig.isConfigReady()) {
            templateView.play();
        }
    }

    // --- 模板选择回调 ---

    @Override
    public void applyNode(ScreenNode node) {
        super.applyNode(node);
        // Each applied template re-runs the check until the save step has been shown.
        if(!guideDisplayed) {
            checkGuideState();
        }
    }
}
