package app.cache.report;

import app.cache.util.AppFacade;

/** When the patch settings in the cloud change, the patch updater checks for a patch again. */
public final class PatchConfigListener implements AppFacade.CloudListener {

    @Override
    public void onCloudFileUpdated(String file) {
        PatchUpdater.getInstance().onComplete();
    }
}
