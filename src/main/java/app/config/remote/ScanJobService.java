package app.config.remote;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.annotation.RequiresApi;

import app.ads.camera.module.StringDecryptor;

@RequiresApi(api = 21)
public class ScanJobService extends JobService {
    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // android.app.job.JobService
    public boolean onStartJob(JobParameters jobParameters) {
        boolean enabled = false;
        if (jobParameters != null) {
            PersistableBundle extras = jobParameters.getExtras();
            if (Build.VERSION.SDK_INT >= 22 && extras != null) {
                try {
                    enabled = extras.getBoolean(StringDecryptor.decrypt(""), false);
                } catch (Exception ignored) {
                    JobHelper.getInstance(this).handle(enabled);
                    return true;
                }
                try {
                    int i = extras.getInt(StringDecryptor.decrypt(""), 0);
                    SettingsVersionState layer2 = AppStateHolder.getInstance(this).getState();
                    if (layer2 != null && i > 0 && i > layer2.version) {
                        layer2.version = i;
                        EntryCache.getInstance().update(this);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        JobHelper.getInstance(this).handle(enabled);
        return true;
    }

    @Override // android.app.job.JobService
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
