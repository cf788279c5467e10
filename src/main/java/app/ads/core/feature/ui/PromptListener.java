package app.ads.core.feature.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.mmxjandroid.txcameracts.R;

import java.util.Arrays;

import app.ads.feature.AppContext2;
import app.ads.camera.module.StringDecoder;
import app.base.core.widget.ToastUtils;

import base.runtime.internal.CounterLock;
import kotlin.jvm.internal.Intrinsics;

public final class PromptListener implements AppContext2 {
    public final FragmentActivity context;

    public PromptListener(FragmentActivity context) {
        this.context = context;
    }

    @Override
    public void onPositive() {
        Activity activity = this.context;
        CounterLock counterLock = CounterLock.INSTANCE;
        String template = activity.getString(R.string.ak0);
        Intrinsics.checkState(template, StringDecoder.decode(""));
        String message = String.format(template, Arrays.copyOf(new Object[]{this.context.getString(R.string.atu)}, 1));
        Intrinsics.checkState(message, StringDecoder.decode(""));
        ToastUtils.show(activity, message);
    }

    @Override
    public void onNegative() {
        Activity activity = this.context;
        CounterLock counterLock = CounterLock.INSTANCE;
        String template = activity.getString(R.string.ak0);
        Intrinsics.checkState(template, StringDecoder.decode(""));
        String message = String.format(template, Arrays.copyOf(new Object[]{this.context.getString(R.string.atu)}, 1));
        Intrinsics.checkState(message, StringDecoder.decode(""));
        ToastUtils.show(activity, message);
    }
}
