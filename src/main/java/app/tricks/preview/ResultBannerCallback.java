/*
 * Exposes a stateless Kotlin two-argument function that styles a text view from the registered
 * trick result resource.
 */
package app.tricks.preview;

import android.content.Context;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.tricks.camera.module.ui.TrickResultRes;
import app.tricks.camera.module.ui.ViewUtils;

public final class ResultBannerCallback extends Lambda implements Function2 {

    public static final ResultBannerCallback INSTANCE = new ResultBannerCallback();

    @Override
    public Object invoke(Object p1, Object p2) {
        // Arguments must arrive as context then text view; other types throw ClassCastException
        // here.
        onInvoke((Context) p1, (TextView) p2);
        return Unit.INSTANCE;
    }

    public final void onInvoke(Context context, TextView textView) {
        // The resource is looked up on every call rather than cached.
        TrickResultRes idRes = ViewUtils.INSTANCE.getIdRes();
        // When no TrickResultRes is registered, the text view is left unchanged.
        if (idRes != null) {
            idRes.apply(context, textView);
        }
    }

    public ResultBannerCallback() {
        // Declares arity two to the Kotlin lambda base.
        super(2);
    }
}
