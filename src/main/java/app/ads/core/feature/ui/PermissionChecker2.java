package app.ads.core.feature.ui;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import bridge.api.Checker;
import app.ads.camera.module.StringDecryptor;

import app.widget.PermissionActivity;

public final class PermissionChecker2 implements Checker {
    public final FragmentActivity context;

    public PermissionChecker2(FragmentActivity context) {
        this.context = context;
    }

    @Override
    public boolean check() {
        int state = ContextCompat.checkSelfPermission(this.context, StringDecryptor.decode(""));
        if (PackageManager.PERMISSION_GRANTED == state) {
            return true;
        }
        PermissionActivity.start(this.context, 1, "", true);
        return false;
    }
}
