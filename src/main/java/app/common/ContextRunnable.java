/*
 * Runnable base that holds its Context only through a weak reference. It skips the work when that
 * context is gone or ContextUtils judges it dead, and otherwise hands the live context to onRun.
 */
package app.common;

import android.content.Context;

import androidx.annotation.CallSuper;

import java.lang.ref.WeakReference;

/**
 * 专门持有context的runnable，每次执行前判断context是否还存活
 */

public abstract class ContextRunnable implements Runnable {

    public final WeakReference<Context> contextRef;

    public ContextRunnable(Context context) {
        contextRef = new WeakReference<Context>(context);
    }

    /**
     * Final so that subclasses cannot bypass the liveness check; they put their work in onRun
     * instead.
     */
    @CallSuper
    @Override
    public final void run() {
        Context context = contextRef.get();
        if (!ContextUtils.isContextAlive(context)) return;
        onRun(context);
    }

    public abstract void onRun(Context context);
}
