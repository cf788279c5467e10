/*
 * A shared zero-argument function producing LinearLayout params of -1 by -1, MATCH_PARENT both
 * ways; the loading overlay uses it to fill its host.
 */
package app.ui.loading.overlay;

import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TemplateFeedLoader extends Lambda<LinearLayout.LayoutParams> implements Function0<LinearLayout.LayoutParams> {

    public static final TemplateFeedLoader INSTANCE = new TemplateFeedLoader();

    public TemplateFeedLoader() {
        super(0);
    }
    @Override
    public final LinearLayout.LayoutParams invoke() {
       return new LinearLayout.LayoutParams(-1, -1);
    }
}
