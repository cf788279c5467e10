/*
 * A shared zero-argument function producing LinearLayout params of -2 by -2, WRAP_CONTENT both
 * ways; the loading overlay sizes its caption with it.
 */
package app.ui.loading.overlay;

import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WrapParamsFactory extends Lambda<LinearLayout.LayoutParams> implements Function0<LinearLayout.LayoutParams> {

    public static final WrapParamsFactory INSTANCE = new WrapParamsFactory();
    public WrapParamsFactory() {
        super(0);
    }
    @Override
    public final LinearLayout.LayoutParams invoke() {
       return new LinearLayout.LayoutParams(-2, -2);
    }
}
