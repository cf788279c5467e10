package app.splash2;

import android.app.Activity;
import android.widget.Toast;

import com.bramerel.edit.free.vip.presenter.VipCyclePayDatePresenter;
import com.filter.camera.common.pref.CommonSharedPrefs;

import app.cache.util.AppFacade;
import app.photo.capture.ui.Preconditions2;
import app.ui.loading.overlay.OverlayHost;
import vip.cyclepay.view.DownloadTask;

/**
 * The home screen's trial-expiry reminder: asks {@link VipCyclePayDatePresenter} whether a trial
 * with automatic renewal renews soon and, the first time it does, shows the reminder dialog
 * (ExpiryReminderListener records that it was shown).
 */
public final class ExpiryReminderHost implements OverlayHost, DownloadTask {
    public static final String FILE = "cycle_pay_data_sp_file_name";
    public static final String KEY = "cycle_pay_data_sp_key";

    public final Activity activity;
    public final VipCyclePayDatePresenter presenter = new VipCyclePayDatePresenter();

    private ExpiryReminderHost(Activity activity) {
        this.activity = activity;
    }

    /** Starts the check for {@code activity}, unless the reminder was shown before. */
    public static ExpiryReminderHost check(Activity activity) {
        if (CommonSharedPrefs.getBoolean(FILE, AppFacade.getContext(), KEY, false)) {
            return null;
        }
        ExpiryReminderHost host = new ExpiryReminderHost(activity);
        host.presenter.bind(host);
        host.presenter.checkCyclePayDate();
        return host;
    }

    @Override
    public void showCyclePayDate(long times) {
        presenter.release();
        if (CommonSharedPrefs.getBoolean(FILE, AppFacade.getContext(), KEY, false)) {
            return;
        }
        Preconditions2.show(activity, times, new ExpiryReminderListener());
    }

    @Override
    public void showError() {
        presenter.release();
    }

    @Override
    public android.content.Context getContext2() {
        return activity;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRetry() {
        presenter.checkCyclePayDate();
    }

    @Override
    public void onRefresh() {
        presenter.checkCyclePayDate();
    }
}
