package app.ads.core.feature.ui;

import androidx.fragment.app.FragmentActivity;

import bridge.api.Checker;
import app.base.core.util.StringDecoder;

import app.widget.PermissionActivity;

import app.hook.core.PermissionRequester;
import permission.request.core.PermissionState;

public final class PermissionChecker2 implements Checker {
    public final FragmentActivity context;

    public PermissionChecker2(FragmentActivity context) {
        this.context = context;
    }

    @Override
    public boolean check() {
        PermissionState state = PermissionRequester.from(this.context)
                .request(StringDecoder.decode(""));
        if (PermissionState.GRANTED == state) {
            return true;
        }
        PermissionActivity.start(this.context, 1, "", true);
        return false;
    }
}
