package app.cutout.edit;

import androidx.fragment.app.FragmentActivity;
import app.ads.camera.module.bridge.Analytics;
import app.ads.camera.module.bridge.EventTracker;
import app.ads.camera.module.event.EventHub;
import app.ads.camera.module.layout.cutout.base.DownloadTask;
import app.ads.camera.module.layout.page.Callback;
import app.sticker.background.config.TemplateItem;
import app.lib.camera.camera.camera.dialog.DialogFactory;
import app.lib.camera.camera.camera.dialog.UnlockDialog;
import app.lib.camera.camera.camera.unlock.RewardUnlock;

/**
 * Unlock prompt for a cutout edit page; the fields data, rootView and pendingUnlock used below
 * come from DownloadTask.
 */
public class CutoutEditPage extends DownloadTask<Callback> implements EventHub.Screen {
    public int rewardCount;

    public String rewardKey = "TEMPLATE_CUT_Reward";

    public int dialogResult = 0;

    /**
     * Requires rootView to be attached to a FragmentActivity: the show call casts its context
     * without a null check, unlike the watch-ad listener.
     */
    public final void showUnlockDialog(RewardUnlock.Screen screen) {
        UnlockDialog unLockDialog = DialogFactory.newDialog();
        unLockDialog.setRewardCount(rewardCount);
        unLockDialog.setOnWatchAdListener(view -> {
            String hostPageName = data != null ? data.name : null;
            EventTracker.trackEvent("cutout_edit_page_premium_unlock_dialog", hostPageName, data == null ? "0" : data.id, "pay", "cutout_edit_page");
            // Stored before opening the page so the unlock can be resumed for this screen when the
            // flow returns.
            pendingUnlock = screen;
            if (rootView != null && rootView.getContext() != null) {
                // Set only when a context exists to open the page from; otherwise dialogResult
                // keeps its earlier value.
                dialogResult = 2;
                TemplateItem.openPage(rootView.getContext(), "cutout_edit_page");
            }
            Analytics.trackButtonClick("premium_unlock_dialog", "cutout_edit_page", "cutout_download", "vip", null, null, data != null ? data.category : null, data != null ? data.id : null);
        });
        unLockDialog.setOnSaveListener(view -> {
            // Overwrites the key for later reward calls too; it is never reset to the template cut
            // key here.
            rewardKey = "TEMPLATE_SAVE_Reward";
            showRewardAd(screen);
            Analytics.trackButtonClick("premium_unlock_dialog", "cutout_edit_page", "cutout_download", "video", null, null, data != null ? data.category : null, data != null ? data.id : null);
        });
        unLockDialog.setOnCloseListener(view -> {
            Analytics.trackButtonClick("premium_unlock_dialog", "cutout_edit_page", "cutout_download", "close", null, null, data != null ? data.category : null, data != null ? data.id : null);
        });
        unLockDialog.setOnBackListener(() -> {
            Analytics.trackButtonClick("premium_unlock_dialog", "cutout_edit_page", "cutout_download", "back", null, null, data != null ? data.category : null, data != null ? data.id : null);
        });
        unLockDialog.prepare();
        // Set after prepare so the dialog cannot be dismissed except through its listeners.
        unLockDialog.setClosable(false);
        unLockDialog.show(((FragmentActivity) rootView.getContext()).getSupportFragmentManager(), "unLockDialog");
        EventTracker.trackClick("cutout_edit_page", "cutout_edit_page", data == null ? "0" : data.id, "cutout_edit_page");
        Analytics.trackDialogShow("premium_unlock_dialog", "cutout_edit_page", "cutout_download", null, null, null, data != null ? data.category : null, data != null ? data.id : null, 0L, 0L);
    }
}
