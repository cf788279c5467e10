/*
 * Kotlin-style helpers that run a no-argument action when a view is clicked. They install a
 * ViewClickListener whose onViewClick calls the action.
 */
package app.web.util;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import common.ui.view.listener.ViewClickListener;

public final class ViewClickKt {
    public static final void setOnClick(View $this$onClick, final Function0<Unit> action) {
        Intrinsics.checkNotNullParameter($this$onClick, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        // Each call replaces the view's current click listener, so only the last action set will
        // run.
        $this$onClick.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                action.invoke();
            }
        });
    }

    /** Same as {@link #setOnClick(View, Function0)}. */
    public static final void onClick(View $this$onClick, final Function0<Unit> action) {
        setOnClick($this$onClick, action);
    }
}
