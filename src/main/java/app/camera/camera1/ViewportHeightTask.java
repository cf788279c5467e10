/*
 * A zero-argument function object that, on each invoke, returns the grid view's content height
 * minus ViewMetrics.computeMargin(), boxed as an Object.
 */
package app.camera.camera1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.animation.ViewMetrics;
import app.widget.AspectGridView;

public final class ViewportHeightTask extends Lambda implements Function0 {

    public final AspectGridView view;

    public ViewportHeightTask(AspectGridView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        return computeHeight();
    }

    public final int computeHeight() {
        return AspectGridView.getContentView(view).getHeight() - ViewMetrics.computeMargin();
    }
}
