package ads.sdk.mediation.core;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.CallSuper;

import ads.sdk.mediation.core.loader.CachingAdLoader;
import ads.sdk.mediation.core.loader.TaggedAdLoader;
import app.image.core.Cancelable;
import app.image.core.ElapsedClock;
import app.image.core.Logger;
import ads.sdk.mediation.event.AdFillEvent;
import ads.sdk.mediation.event.AdLoadFailEvent;
import app.analytics.event.BaseEvent;
import bolts.Task;
import common.app.lifecycle.activity.ActivityHolder;
import app.ads.camera.module.StringDecryptor;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.lorvaria.mediation.core.AdSwitch;
import org.brilaria.mediation.runtime.MediationInitializer;

public abstract class BaseAdSourceLoader<C extends AdLoadRequest, T extends BaseAdFormat<?, C>>
        implements CachingAdLoader<C, T>,
        TaggedAdLoader<C, T>, AdFormatLoader<C, T> {

    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final ReentrantLock lock = new ReentrantLock();

    public volatile Timer timer;

    public Cancelable pending;

    public final String buildTag(C request) {
        return StringDecryptor.decrypt("") + request.getAdId()
                + StringDecryptor.decrypt("") + request.getPlacement()
                + StringDecryptor.decrypt("") + request.getSourceId() + "]";
    }

    @Override
    public final T get(Object tag) {
        return TaggedAdLoader.DefaultImpls.get(this, tag);
    }

    @Override
    public final void register(Object tag, Function0<? extends C> listener) {
        TaggedAdLoader.DefaultImpls.register(this, tag, listener);
    }

    public final Cancelable attach(Object tag, Function0<? extends C> listener, boolean reload,
            LoadAction<T> callback) {
        return TaggedAdLoader.DefaultImpls.attach(this, tag, listener, reload, callback);
    }

    @Override
    public final boolean unregister(Object tag) {
        return TaggedAdLoader.DefaultImpls.unregister(this, tag);
    }

    @Override
    public final T getCached(C request) {
        return CachingAdLoader.DefaultImpls.getCached(this, request);
    }

    public final void putCached(C request, T action) {
        CachingAdLoader.DefaultImpls.putCached(this, request, action);
    }

    // Fails at once when the placement is switched off; otherwise arms the optional
    // timeout and schedules the load, which serves a cached ad when there is one.
    @Override
    public final void load(C request, final LoadAction<T> callback) {
        AdSwitch.State switchState = AdSwitch.getState(request.getPlacement());
        AdSwitch.State state = AdSwitch.State.OFF;
        final Long leftTimeout;
        if (switchState == state) {
            Logger.logError(Logger.instance, getName(), buildTag(request) + StringDecryptor.decrypt(""), null, 4, null);
            callback.onFailure();
            reportFailure(request, new AdErrorInfo(AdErrorCode.DISABLED, null));

            return;
        }
        Long timean = request.getTimeoutMillis();
        if (timean != null && (timean >= 0)) {
            leftTimeout = timean;
        } else {
            leftTimeout = null;
        }
        if (leftTimeout != null) {
            Logger.instance.log(this.getName(), buildTag(request) + StringDecryptor.decrypt("") + leftTimeout + StringDecryptor.decrypt(""));

            ensureTimer().schedule(new TimerTask() {

                public final Unit handleTimeout(BaseAdSourceLoader<C, T> self, C request, LoadAction<T> callback) {
                    Logger.logError(Logger.instance, self.getName(), self.buildTag(request) + StringDecryptor.decrypt(""), null, 4, null);
                    self.cancel();
                    callback.onFailure();
                    self.reportFailure(request, new AdErrorInfo(AdErrorCode.TIMEOUT, null));

                    return Unit.INSTANCE;
                }

                @Override
                public void run() {
                    BaseAdSourceLoader<C, T> self = BaseAdSourceLoader.this;
                    Task.call(() -> handleTimeout(self, request, callback), Task.UI_THREAD_EXECUTOR);
                }

            }, leftTimeout);
        } else {
            Logger.instance.log(getName(), buildTag(request) + StringDecryptor.decrypt(""));
        }

        final class LoadTask extends Lambda<Unit> implements Function0<Unit> {
            LoadTask() {
                super(0);
            }

            void execute() {
                Logger.instance.log(BaseAdSourceLoader.this.getName(), BaseAdSourceLoader.this.buildTag(request) + StringDecryptor.decrypt("") + BaseAdSourceLoader.this.getSourceTag() + StringDecryptor.decrypt(""));
                if (isCancelled()) {
                    Logger.logError(Logger.instance, getName(), buildTag(request) + StringDecryptor.decrypt(""), null, 4, null);
                    return;

                } else {
                    T dateResult = getCached(request);
                    if (dateResult != null) {
                        String name = dateResult.getName();
                        Double price = dateResult.getPrice();
                        Logger.instance.log(BaseAdSourceLoader.this.getName(), BaseAdSourceLoader.this.buildTag(request) + StringDecryptor.decrypt("") + name + StringDecryptor.decrypt("") + price + StringDecryptor.decrypt(""));
                        saveResult(request, name, price, true);
                        callback.onSuccess(dateResult);
                    } else {
                        doLoad(request, callback);
                    }
                }
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        pending = schedule(new LoadTask());
    }

    public abstract String getName();

    public abstract String getSourceTag();

    public abstract void doLoad(C request, LoadAction<T> callback);

    public abstract Cancelable schedule(Function0<Unit> block);

    public final void saveResult(C request, String lineItemName, Double price, boolean success) {
        cancelTimer();
        long cost = ElapsedClock.CLOCK.elapsedMillis(request.getTimeout());
        String resolvedLineItem = lineItemName == null ? request.getSourceId() : lineItemName;
        Double resolvedPrice = price;
        BaseEvent event = new AdFillEvent(request.getAdId(), null, request.getPlacement(), cost, resolvedLineItem, resolvedPrice, Boolean.valueOf(success), null, null,
                null, null, null, null, 8066, null);
        event.report();
    }

    @CallSuper
    public void cancel() {
        if (isCancelled()) {
            return;
        }
        lock.lock();
        try {
            cancelled.compareAndSet(false, true);
        } finally {
            lock.unlock();
        }
        Logger.instance.log(this.getName(), StringDecryptor.decrypt(""));
        Cancelable cancelable = this.pending;
        if (cancelable != null) {
            cancelable.cancel();
        }
    }

    public boolean isCancelled() {
        lock.lock();
        try {
            return this.cancelled.get();
        } finally {
            lock.unlock();
        }
    }

    // Lazily creates the timer that drives load timeouts.
    public final Timer ensureTimer() {
        if (this.timer == null) {
            synchronized (this) {
                if (this.timer == null) {
                    this.timer = new Timer(StringDecryptor.decrypt("") + System.identityHashCode(this));
                }
            }
        }
        return this.timer;
    }

    public final void cancelTimer() {
        synchronized (this) {
            Timer currentTimer = this.timer;
            if (currentTimer != null) {
                currentTimer.cancel();
                currentTimer.purge();
            }
            this.timer = null;
        }
    }

    // Loads with the current activity when there is one, else with the application context.
    public abstract static class SwatchAdapter<C extends AdLoadRequest, T extends BaseAdFormat<?, C>> extends BaseAdSourceLoader<C, T> {

        public abstract void doLoadWithContext(Context appContext, C request, LoadAction<T> callback);

        @Override
        public final void doLoad(C request, LoadAction<T> callback) {
            Activity activity = ActivityHolder.get();
            if (activity == null) {
                Logger.logError(Logger.instance, this.getName(), this.buildTag(request) + StringDecryptor.decrypt(""), null, 4, null);
                this.doLoadWithContext(MediationInitializer.AppContext.get(), request, callback);

            } else {
                this.doLoadWithContext(activity, request, callback);
            }
        }
    }

    // Needs a current activity; fails the load when there is none.
    public abstract static class DownloadTask<C extends AdLoadRequest, T extends BaseAdFormat<?, C>> extends BaseAdSourceLoader<C, T> {

        public abstract void doLoadWithActivity(Activity activity, C request, LoadAction<T> callback);

        @Override
        public final void doLoad(C request, LoadAction<T> callback) {
            Activity activity = ActivityHolder.get();
            if (activity == null) {
                Logger.logError(Logger.instance, this.getName(), this.buildTag(request) + StringDecryptor.decrypt(""), null, 4, null);
                AdErrorInfo info = new AdErrorInfo(AdErrorCode.NOT_READY, null, 2, null);
                reportFailure(request, info);
                callback.onFailure();
            } else {
                doLoadWithActivity(activity, request, callback);
            }
        }

    }

    public final void reportFailure(C request, AdErrorInfo error) {
        cancelTimer();
        String lineItem = request.getAdId();
        String placement = request.getPlacement();
        String sourceId = request.getSourceId();
        long elapsed = ElapsedClock.CLOCK.elapsedMillis(request.getTimeout());
        String errorCode = String.valueOf(error.getErrorCode().getCode());
        String errorMessage = String.valueOf(error.getMessage());

        new AdLoadFailEvent(lineItem, null, placement, elapsed, errorCode, errorMessage, null, sourceId, null, null, null, null, null, null, 16194, null).report();
    }

}
