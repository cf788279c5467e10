package app.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.mmxjandroid.txcameracts.R;

import bolts.Task;

import app.cache.storage.CameraPreferences;
import app.cache.storage.AppCacheCleaner;
import app.cache.storage.NotificationHelper;
import app.core.common.util.widget.ClearCacheDialogFragment;
import app.ui.base.BaseActivity;

/**
 * The settings page used while sign-in is switched off: watermark, quick-edit notification, cache
 * and the agreements, without account rows.
 */
public class LiteSettingsActivity extends BaseActivity {
    public SettingSwitch watermarkSwitch;
    public SettingSwitch notifySwitch;
    public SettingItem cacheItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_title);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        int rowHeight = (int) (52 * getResources().getDisplayMetrics().density);

        watermarkSwitch = new SettingSwitch(this);
        watermarkSwitch.setTitle(getString(R.string.settings_watermark));
        watermarkSwitch.setChecked(CameraPreferences.getInstance().isWaterMarkEnabled());
        watermarkSwitch.setOnCheckedChangeListener((button, checked) ->
                CameraPreferences.getInstance().setWaterMarkEnabled(checked));
        list.addView(watermarkSwitch, row(rowHeight));

        notifySwitch = new SettingSwitch(this);
        notifySwitch.setTitle(getString(R.string.settings_notification));
        notifySwitch.setChecked(CameraPreferences.getInstance().isResidentNotificationEnabled());
        notifySwitch.setOnCheckedChangeListener((button, checked) -> {
            CameraPreferences.getInstance().setResidentNotificationEnabled(checked);
            if (checked) {
                NotificationHelper.showEditNotification();
            } else {
                NotificationHelper.cancel();
            }
        });
        list.addView(notifySwitch, row(rowHeight));

        cacheItem = new SettingItem(this);
        cacheItem.setTitle(getString(R.string.settings_clear_cache));
        cacheItem.setOnClickListener(v -> showClearCacheDialog());
        list.addView(cacheItem, row(rowHeight));

        SettingItem agreements = new SettingItem(this);
        agreements.setTitle(getString(R.string.agreement_title));
        agreements.setOnClickListener(v -> startActivity(new Intent(this, AgreementActivity.class)));
        list.addView(agreements, row(rowHeight));

        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        refreshCacheSize();
    }

    public final void refreshCacheSize() {
        Task.callInBackground(() -> AppCacheCleaner.getCacheSize(this))
                .continueWith(task -> {
                    String size = task.getResult();
                    cacheItem.setTitle(getString(R.string.settings_clear_cache)
                            + (size == null ? "" : "  " + size));
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    public final void showClearCacheDialog() {
        if (isFinishing()) {
            return;
        }
        ClearCacheDialogFragment dialog = new ClearCacheDialogFragment();
        dialog.setOnClearListener(clearAll -> AppCacheCleaner.clearCacheAsync(this, clearAll, () -> {
            runOnUiThread(this::refreshCacheSize);
            return null;
        }));
        dialog.show(getSupportFragmentManager(), "ClearCacheDialogFragment");
    }

    private static LinearLayout.LayoutParams row(int height) {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }
}
