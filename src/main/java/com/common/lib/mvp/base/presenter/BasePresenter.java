package com.common.lib.mvp.base.presenter;

import java.lang.ref.WeakReference;

import app.ui.loading.overlay.OverlayHost;
import com.common.lib.mvp.base.BaseView;
import com.common.lib.mvp.base.IPresenter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Base of the coroutine presenters: holds its host weakly while attached and runs its work in a
 * main-thread scope that {@link #release()} cancels.
 */
public abstract class BasePresenter implements IPresenter {
    private WeakReference<OverlayHost> hostRef;
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    @Override
    public void attach(OverlayHost overlayHost) {
        hostRef = new WeakReference<>(overlayHost);
    }

    @Override
    public void detach(OverlayHost overlayHost) {
        hostRef = null;
    }

    @Override
    public void release() {
        CoroutineScopeKt.cancel(scope, null);
        hostRef = null;
    }

    /** The attached host; null before attach, after detach or release. */
    public OverlayHost getOverlayHost() {
        WeakReference<OverlayHost> ref = hostRef;
        return ref == null ? null : ref.get();
    }

    /** The attached host, as {@link #getOverlayHost()}. */
    public OverlayHost getHost() {
        return getOverlayHost();
    }

    /** The attached host as a presenter's view; null when there is none or it is no {@link BaseView}. */
    public BaseView getView() {
        OverlayHost host = getOverlayHost();
        return host instanceof BaseView ? (BaseView) host : null;
    }

    public CoroutineScope getScope() {
        return scope;
    }

    /** Starts {@code block} in the presenter's scope on the main thread. */
    public Job launch(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public Job launchCoroutine(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        return launch(block);
    }
}
