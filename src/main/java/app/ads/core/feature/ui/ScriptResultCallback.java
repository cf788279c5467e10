package app.ads.core.feature.ui;

import android.webkit.ValueCallback;

import app.ads.camera.module.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ScriptResultCallback implements ValueCallback<String> {
    public final String key = StringDecoder.decode("");

    @Override
    public void onReceiveValue(String result) {
        Intrinsics.checkNotNull(result, StringDecoder.decode(""));
        Intrinsics.areEqual(this.key, result);
    }
}
