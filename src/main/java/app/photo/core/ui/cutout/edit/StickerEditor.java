/*
 * Runs a sticker cutout editing screen: it answers lifecycle calls from its host, passes the back
 * key through a fixed chain of overlays and dialogs, and resumes waiting work when a cutout event
 * arrives. Shared flags such as loading, hintShown, transitionShowing, cutoutEditing, edited and
 * step decide which branch each callback takes. applyLayer sets loading before it renders, so a
 * second request only shows a toast. onCreated detaches the ad listeners, the task listener and
 * the event bus registration.
 */
package app.photo.core.ui.cutout.edit;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.abc.camera.text.TextEditorActivity;
import com.mmxjandroid.txcameracts.R;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.screen.Screen;
import app.ui.base2.ScreenContract;
import app.ad.util.InterstitialAdLoader;
import app.photo.core.ui.analytics.AdTracker;
import app.ads.camera.module.bridge.Analytics;
import app.photo.core.ui.cutout.activity.CutoutActivity;
import app.photo.core.ui.cutout.edit.base.BasePhotoCutoutEditor;
import app.photo.core.ui.cutout.edit.report.ReportPage;
import app.photo.core.ui.cutout.edit.task.TaskManager;
import app.vip.equity.VipEquityDialog;
import app.photo.core.ui.cutout.helper.CurrentBackgroundHolder;
import app.editor.layers.loader.LayerManager;
import app.photo.core.ui.cutout.helper.LayerTracker;
import app.photo.core.ui.cutout.helper.TransitionValueHolder;
import app.photo.core.ui.cutout.widget.AdRequest;
import app.photo.core.ui.cutout.widget.ToolPanelPage;
import app.photo.core.ui.event.AppEventBus;
import app.home.template.presenter.factory.TemplateDownloader;
import app.photo.core.util.ToastUtils;
import app.widget.HintOverlay;
import app.widget.StickerBackgroundView2;
import app.widget.TransitionView;

public class StickerEditor extends BasePhotoCutoutEditor<CutoutActivity> implements AppEventBus.AppContext2 {

    public Activity activity;
    /**
     * When true and a host exists, the back key leaves editing mode through exitEditing(1) instead
     * of leaving the screen.
     */
    public boolean cutoutEditing = false;
    /**
     * When set and a cutoutPage exists, the back key closes editPanel and clears this flag.
     */
    public boolean edited = false;
    public boolean layersChanged = false;
    /**
     * Together with a non-null hintOverlay, this makes the back key stop at the hint step.
     */
    public boolean hintShown = false;
    public CurrentBackgroundHolder adHelper;
    public HintOverlay hintOverlay;
    public InterstitialAdLoader.Listener overlayHelper;
    public InterstitialAdLoader adLoader;
    public AdRequest adRequest;
    /**
     * adTag and adPlacement are logged as a "cancel" click and then cleared when back is pressed
     * on the hint, but only if both are non-empty.
     */
    public String adTag;
    public String adPlacement;
    public ReportPage reportPage;
    public StickerBackgroundView2 stickerBackground;
    public File cacheFile;
    public Handler handler;
    public LayerManager stickerLayoutHelper;
    public LayerTracker layerTracker;
    public boolean blendEnabled = true;
    public RewardMode rewardMode = RewardMode.REWARD_NORMAL;
    public ToolPanelPage cutoutPage;
    public View rootView;
    public ScreenContract screen;
    public TransitionView transitionView;
    /**
     * Set on every back key, so onCreated logs "close" only when the screen went away some other
     * way.
     */
    public boolean backPressed = false;
    /**
     * Picks what a code-6 cutout event resumes: 1 saves the result, 2 runs pendingTask, 3 resumes
     * the TaskManager's pending work, and any other value does nothing.
     */
    public int step = 0;
    public TemplateDownloader downloader;
    public boolean transitionShowing = false;
    /**
     * Guards applyLayer so that only one render runs at a time.
     */
    public boolean loading = false;

    /**
     * Once the background confirms the layer selection, this shows progress, renders a bitmap with
     * aiLabel and 1000 as the last argument, and applies the result to layerId.
     */
    public final void applyLayer(boolean aiLabel, final int layerId) {
        if (loading) {
            ToastUtils.showResource(activity, R.string.ai9);
            return;
        }
        loading = true;
        stickerBackground.setLayerSelected(() -> {
            showLoading();
            renderBitmap(aiLabel, text -> {
                applyBitmap(layerId, text);
            }, 1000);
        });
    }

    @Override
    public boolean onBackPressed() {
        backPressed = true;
        if (cutoutPage != null) {
            if (cutoutPage.onBackPressed()) {
                // Already handled.
                return false;
            }
        }
        if (hintShown && hintOverlay != null) {
            if (blendEnabled) {
                if (rewardMode == RewardMode.REWARD_BLEND) {
                    rewardMode = RewardMode.REWARD_NORMAL;
                }
            }

            if (!TextUtils.isEmpty(adTag) && !TextUtils.isEmpty(adPlacement)) {
                AdTracker.logPositionBasic("click_ad_pre", null, null, adPlacement, adTag, null, "cancel");
                adPlacement = null;
                adTag = null;
            }
            return false;
        }
        // A visible transition overlay is hidden, and the shared TransitionValueHolder value is
        // cleared with it.
        if (transitionShowing && transitionView != null && transitionView.getVisibility() == View.VISIBLE) {
            transitionShowing = false;
            transitionView.hideLoading();
            TransitionValueHolder.setValue(null);
            return false;
        }
        // A download that is neither DONE nor FAILED while the transition view shows is cancelled
        // by resetting the downloader.
        if (downloader.getStatus() != TemplateDownloader.Status.DONE && downloader.getStatus() != TemplateDownloader.Status.FAILED && transitionView.getVisibility() == View.VISIBLE) {
            transitionView.hideLoading();
            downloader.reset();
            return false;
        }

        // A visible hint overlay swallows the key and nothing else happens.
        if (hintOverlay != null && hintOverlay.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (cutoutEditing) {
            Object nb = host;
            if (nb != null) {
                ((CutoutActivity) nb).exitEditing(1);
                Analytics.logEvent("cutout_cancel", "cutout_edit_page", null);
                return false;
            }
        }
        if (edited) {
            if (cutoutPage != null) {
                edited = false;
                editPanel.close();
                return false;
            }
        }
        if (screen != null) {
            // The VIP dialog handles back itself, and its result is ignored.
            if (screen instanceof VipEquityDialog) {
                screen.onBackPressed();
                return false;
            }
            if (screen.onBackPressed()) {
                logExit("back");
                return true;
            }
            // If the screen did not take the key, its inner Screen is closed instead.
            Screen nb = (Screen) screen.getScreen();
            if (nb != null) {
                nb.close();
                return false;
            }
        }

        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEventBus.CutoutEvent event) {
        // Continue the action that the current step was waiting for.
        if (event.getCode() == 6) {
            switch (step) {
                case 1:
                    runAfterReward(this::saveResult);
                    break;
                case 2:
                    runAfterReward(pendingTask);
                    break;
                case 3:
                    TaskManager.INSTANCE.resumePending();
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        // Pause goes to the active screen if there is one, and otherwise to reportPage.
        if (screen != null) {
            screen.onPause();
        } else if (reportPage != null) {
            reportPage.onPause();
        }
    }

    @Override
    public void onResume() {
        if (stickerBackground != null) {
            stickerBackground.refresh();
        }
        adLoader.tryDismiss(true);
        if (screen != null) {
            // With a screen open, layersChanged is computed again from the current layer list,
            // session type and current background id before the screen resumes, and the guide is
            // skipped.
            layersChanged = hasLayerChanges(stickerBackground.getLayersList(), session.getType(), adHelper.getCurrentId());
            screen.onResume();
            return;
        } else if (reportPage != null) {
            reportPage.onResume();
        }
        if (stickerBackground != null) {
            // The guide shows after 1000 ms, unless a screen has been opened in the meantime.
            stickerBackground.postDelayed(() -> {
                if (screen != null) {
                    return;
                }
                showGuideIfNeeded();
            }, 1000);
        }
    }

    public final void openEditor() {
        // Layers are capped at 15, and the same number fills the limit message; under the cap the
        // text editor starts with request code 1001.
        if (stickerLayoutHelper.getLayerCount() >= 15) {
            String limit2 = String.format(activity.getResources().getString(R.string.a1y), 15);
            ToastUtils.showMessage(activity, limit2);
            return;
        }
        TextEditorActivity.Companion.start(activity, "cutout_edit_page", 1001, null);
    }

    @Override
    public void onCreated() {
        if (screen != null) {
            screen.onCreated();
        }
        // Teardown order: resources first, then the ad loader's receiver and pending work, then
        // the task listener and the event bus, so no callback reaches this editor afterwards.
        releaseResources();
        if (adLoader != null) {
            adLoader.unregisterHomeKeyReceiver(u923u94bu91cu921.u915u91cu930u930u932u921.u91cu923u91cu941u923u921u923u91c.u924u941u93eu91cu924u932.णजाा(), overlayHelper);
            adLoader.cancelPending();
        }
        overlayHelper = null;
        TaskManager.INSTANCE.setListener(null);
        AppEventBus.unregister(this);
        if (!backPressed) {
            logExit("close");
        }
    }

    public final void showCancelHint() {
        // The ad loader's loading state is always cleared, but the toast shows only while the
        // background view exists.
        adLoader.setLoading(false);
        if (stickerBackground != null) {
            ToastUtils.showMessage(activity, activity.getString(R.string.aht));
        }
    }

    /**
     * REWARD_BLEND falls back to REWARD_NORMAL when back is pressed on the hint with blendEnabled
     * set.
     */
    public enum RewardMode {
        REWARD_BLEND, REWARD_NORMAL
    }
}
