/*
 * Decides whether to ask for the cycle pay date and, if so, fetches it off the main thread and
 * reports it to the attached view, which must be a DownloadTask. checkCyclePayDate runs a chain of
 * guards on feature flags, analytics state, VIP access and a stored purchase flag, then launches
 * CheckCyclePayDateTask. That task hands SetWallpaperTask to withContext on the IO dispatcher,
 * resumes with its TryCyclePayDate, and calls showCyclePayDate for a nonzero day count or
 * showError otherwise.
 */
package com.bramerel.edit.free.vip.presenter;

import com.common.lib.mvp.base.BaseView;
import com.common.lib.mvp.base.IPresenter;
import app.cache.util.AppFacade;
import com.common.lib.mvp.base.presenter.BasePresenter;
import app.ads.camera.module.StringDecryptor;
import com.common.lib.util.config.FeatureFlags;
import app.cache.storage.TryCyclePayDate;
import app.ads.camera.api.VipManager;
import com.filter.camera.common.pref.CommonSharedPrefs;
import vip.cyclepay.view.DownloadTask;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import app.widget.MainActivity;

public final class VipCyclePayDatePresenter extends BasePresenter implements IPresenter {

    /**
     * Returns silently unless all three guards pass; a stored purchase flag short-circuits to
     * showError before any fetch is started.
     */
    public void checkCyclePayDate() {

        boolean canTrialCycle = FeatureFlags.isFallbackOff();

        if (!canTrialCycle) return;

        boolean fcm_fa = MainActivity.Companion.isAnalyticsOn();

        if (fcm_fa) return;

        boolean vip = VipManager.INSTANCE.hasVipAccess();

        if (!vip) return;

        // Reads a boolean preference that defaults to false when absent, so a fresh install goes
        // on to the fetch.
        boolean isBought = CommonSharedPrefs.getBoolean(StringDecryptor.decode("AhNaOQg+GlgsMgULTTQyEhpmMwQND2Y7DAwP"), AppFacade.getContext(),
                StringDecryptor.decode("AhNaOQg+GlgsMgULTTQyEhpmPggY"), false);
        if (isBought) {
            BaseView view = getView();
            // A missing view is treated as a hard error here rather than skipped.
            if (view == null) {
                throw new NullPointerException(StringDecryptor.decode("Dx9VOU0CC1c7AhVKWzBNAgtKIU0VBRk7Ag9HVyABDUpNLB0ESlo6AE8aUToZDkRcMQQVRF8nCARETzwdTwlWOxkTC1ohQyg8UCUuGAlVMD0AE300GQQ8UDAa"));
            }
            ((DownloadTask) view).showError();
            return;
        }

        // Loads the cycle pay date in the background and passes it to the view; any failure shows the error.
        @DebugMetadata(c = "com.bramerel.edit.free.vip.presenter.VipCyclePayDatePresenter$checkCyclePayDate$1", f = "VipCyclePayDatePresenter.kt", l = {59}, m = "invokeSuspend")
        final class CheckCyclePayDateTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

            // Zero before the fetch starts, one while waiting on the IO call.
            public int label;

            public CheckCyclePayDateTask(Continuation<? super CheckCyclePayDateTask> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new CheckCyclePayDateTask((Continuation) continuation);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((CheckCyclePayDateTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state == 0) {
                    // On first entry result is only the start value; this call just rethrows a
                    // failure passed in.
                    ResultKt.throwOnFailure(result);
                } else if (state != 1) {
                    throw new IllegalStateException(StringDecryptor.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
                }

                // On resume, the rethrow below sits inside this try, so a failure from the IO
                // fetch lands in the catch and shows the error.
                try {
                    if (state == 0) {
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        SetWallpaperTask task = new SetWallpaperTask(null);
                        // Set before withContext so that, if it suspends, the resumed call takes
                        // the state one branch.
                        label = 1;
                        result = BuildersKt.withContext(dispatcher, task, this);
                        // Suspended: return the marker now; the coroutine machinery calls
                        // invokeSuspend again with the fetched value.
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    } else {
                        ResultKt.throwOnFailure(result);
                    }

                    TryCyclePayDate cycleRs = (TryCyclePayDate) result;
                    // Example: days 30 shows a 30-day cycle date; a null result or days 0 falls
                    // through to showError.
                    if (cycleRs != null && cycleRs.getDays() != 0L) {
                        BaseView view = getView();
                        if (view == null) {
                            throw new NullPointerException(StringDecryptor.decode("Dx9VOU0CC1c7AhVKWzBNAgtKIU0VBRk7Ag9HVyABDUpNLB0ESlo6AE8aUToZDkRcMQQVRF8nCARETzwdTwlWOxkTC1ohQyg8UCUuGAlVMD0AE300GQQ8UDAa"));
                        }
                        ((DownloadTask) view).showCyclePayDate(cycleRs.getDays());

                        return Unit.INSTANCE;
                    }

                    BaseView view = getView();
                    if (view == null) {
                        throw new NullPointerException(StringDecryptor.decode("Dx9VOU0CC1c7AhVKWzBNAgtKIU0VBRk7Ag9HVyABDUpNLB0ESlo6AE8aUToZDkRcMQQVRF8nCARETzwdTwlWOxkTC1ohQyg8UCUuGAlVMD0AE300GQQ8UDAa"));
                    }
                    ((DownloadTask) view).showError();

                    return Unit.INSTANCE;
                } catch (Exception e) {
                    BaseView view = getView();
                    if (view == null) {
                        throw new NullPointerException(StringDecryptor.decode("Dx9VOU0CC1c7AhVKWzBNAgtKIU0VBRk7Ag9HVyABDUpNLB0ESlo6AE8aUToZDkRcMQQVRF8nCARETzwdTwlWOxkTC1ohQyg8UCUuGAlVMD0AE300GQQ8UDAa"));
                    }
                    ((DownloadTask) view).showError();
                }

                return Unit.INSTANCE;
            }
        }

        // The task is handed to the inherited coroutine launcher; nothing here waits for its
        // result.
        launchCoroutine(new CheckCyclePayDateTask(null));

    }
}
