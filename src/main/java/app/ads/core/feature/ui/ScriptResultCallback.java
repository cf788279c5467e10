package app.ads.core.feature.ui;

import android.webkit.ValueCallback;

import app.base.core.util.StringDecoder;

import base.runtime.internal.Preconditions2;

public final class ScriptResultCallback implements ValueCallback<String> {
    public final String key = StringDecoder.decode("");

    @Override
    public void onReceiveValue(String result) {
        Preconditions2.checkNotNull(result, StringDecoder.decode(""));
        Preconditions2.checkEquals(this.key, result);
    }
}
