package app.ads.core.feature.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.mmxjandroid.txcameracts.R;

import java.util.Arrays;

import app.ads.feature.PromptAnswerListener;
import app.ads.camera.module.StringDecoder;
import app.base.core.widget.ToastUtils;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

public final class PromptListener implements PromptAnswerListener {
    public final FragmentActivity context;

    public PromptListener(FragmentActivity context) {
        this.context = context;
    }

    @Override
    public void onPositive() {
        Activity activity = this.context;
        StringCompanionObject counterLock = StringCompanionObject.INSTANCE;
        String template = activity.getString(R.string.ak0);
        Intrinsics.checkNotNullExpressionValue(template, StringDecoder.decode(""));
        String message = String.format(template, Arrays.copyOf(new Object[]{this.context.getString(R.string.atu)}, 1));
        Intrinsics.checkNotNullExpressionValue(message, StringDecoder.decode(""));
        ToastUtils.show(activity, message);
    }

    @Override
    public void onNegative() {
        Activity activity = this.context;
        StringCompanionObject counterLock = StringCompanionObject.INSTANCE;
        String template = activity.getString(R.string.ak0);
        Intrinsics.checkNotNullExpressionValue(template, StringDecoder.decode(""));
        String message = String.format(template, Arrays.copyOf(new Object[]{this.context.getString(R.string.atu)}, 1));
        Intrinsics.checkNotNullExpressionValue(message, StringDecoder.decode(""));
        ToastUtils.show(activity, message);
    }
}
