package app.share.h5;

import app.widget.SettingsActivity2;

import app.share.main.api.ApiCallback;
import app.core.main.ui.dialog.BabyPredictionConfig;

public class SettingsSwitchListener implements BabyPredictionConfig.Listener {
    public final SettingsActivity2 activity;

    public SettingsSwitchListener(SettingsActivity2 activity) {
        this.activity = activity;
    }

    /**
     * The type argument is ignored. Disabling clears the face consent, and enabling only refreshes
     * the settings screen.
     */
    @Override
    public void onDisable(int type) {
        ApiCallback.setFaceAgreed(false);
    }

    @Override
    public void onEnable(int type) {

        SettingsActivity2.refreshSettings(activity);

    }
}
