package app.ads.camera.module.bridge;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bramerel.edit.free.CameraApp;

import app.config.loader.model.PersonalAdsHelper;
import app.config.loader.model.privacy.PrivacyUi;
import app.ads.camera.api.VipManager;
import app.ads.camera.module.storage.StorageAdUnit;
import app.cache.storage.CameraPreferences;
import modular.auth.core.AuthChecker;
import modular.host.core.ModuleLocator;
import app.report.analytics.Reporter;

public class CommonEventParamsProvider extends ModuleLocator.ParamsProvider {
    public static final CommonEventParamsProvider INSTANCE = new CommonEventParamsProvider();
    public boolean enabled = true;

    public final void reportBundle(Context context, Bundle bundle) {
        Reporter.reportBundle(bundle);
    }

    public final void fillContext(Context context, Bundle bundle) {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void fillBundle(Bundle bundle) {
        Context globalContext = CameraApp.getGlobalContext();
        // The personalization value is written only after the helper reports one as set.
        if(PersonalAdsHelper.isPersonalized()) {
            bundle.putBoolean("personalized_ad_b", PersonalAdsHelper.getPersonalized());
        }

        // The bundle is reported here and again at the end, so this first report sees only the
        // keys added before it.
        this.reportBundle(CameraApp.getGlobalContext(), bundle);
        this.fillContext(CameraApp.getGlobalContext(), bundle);
        // True once the user has agreed to the privacy terms.
        bundle.putBoolean("agree_privacy_b", PrivacyUi.isAgreed(globalContext));
        bundle.putBoolean("auth_check_status_b", AuthChecker.isAuthChecked());
        // The storage flag is added only when an ad unit id has been set.
        if(!TextUtils.isEmpty(StorageAdUnit.adUnitId)) {
            bundle.putBoolean("external_sd_card_b", CameraPreferences.getInstance().isExternalSdCard());
        }

        bundle.putBoolean("wallpaper_static_b", CameraPreferences.getInstance().isWallpaperEnabled());
        bundle.putInt("vip_l", VipManager.companion.getVipLevel());
        Reporter.reportBundle(bundle);
    }
}
