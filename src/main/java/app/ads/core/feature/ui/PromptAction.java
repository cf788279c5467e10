package app.ads.core.feature.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import app.ads.camera.module.StringDecoder;
import app.base.core.widget.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PromptAction extends Lambda<Unit> implements Function0<Unit> {
    public final FragmentActivity activity;

    public PromptAction(FragmentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        showMessage();
        return Unit.INSTANCE;
    }

    public final void showMessage() {
        Activity activity = this.activity;
        StringCompanionObject counterLock = StringCompanionObject.INSTANCE;
        String template = activity.getString(com.mmxjandroid.txcameracts.R.string.ak0);
        Intrinsics.checkNotNullExpressionValue(template, StringDecoder.decode(""));
        String message = String.format(template, Arrays.copyOf(new Object[]{this.activity.getString(com.mmxjandroid.txcameracts.R.string.atu)}, 1));
        Intrinsics.checkNotNullExpressionValue(message, StringDecoder.decode(""));
        ToastUtils.show(activity, message);
    }
}
