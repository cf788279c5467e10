package app.cutout.core.ui.editor.sticker.base;

import android.view.View;

import app.cutout.core.ui.editor.sticker.model.CutoutItem;
import app.sticker.layer.RegionListener;

/**
 * Base of a cutout editor panel over its presenter: the inflated root view, the shared click and
 * sticker listeners, the page's info, the action bar and VIP tip, and the reward gate.
 */
public abstract class BaseEditPanel<P> {
    /** Where the page was opened from. */
    public static class PageInfo {
        public String source;
    }

    public P presenter;
    public View rootView;
    public PageInfo pageInfo;
    public View.OnClickListener clickListener;
    public RegionListener stickerOperationListener;
    public View actionBar;
    public View vipTipView;
    public View previewView;
    public CutoutItem imageInfo;
    /** The action waiting for the reward; run once the reward completes. */
    public Runnable pendingReward;
    public boolean rewardUnlocked;

    /** Called once the root view is inflated; panels look their views up here. */
    public void onViewCreated() {
    }

    public void setupViews() {
    }

    public void setupObservers() {
    }

    public void setupStickerView() {
    }

    /** Runs the action only after the reward completes ({@link #onRewardCompleted}). */
    public void runAfterReward(Runnable action) {
        pendingReward = action;
    }

    public void onRewardCompleted() {
        Runnable action = pendingReward;
        pendingReward = null;
        if (action != null) {
            action.run();
        }
    }

    public void onRewardUnlocked() {
        rewardUnlocked = true;
        refreshButtons();
    }

    public void setActionBarVisible(boolean visible) {
        if (actionBar != null) {
            actionBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public View getVipTipView() {
        return vipTipView;
    }

    public void resetToolPanels() {
    }

    public void refreshButtons() {
    }

    public void refreshLayers() {
    }

    public void clearPreview() {
        if (previewView != null) {
            previewView.setVisibility(View.GONE);
        }
    }

    public CutoutItem getImageInfo() {
        return imageInfo;
    }
}
