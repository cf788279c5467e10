package app.splash;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ads.camera.module.StringDecryptor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class SplashViewModel extends ViewModel {

    public final MutableLiveData<Boolean> privacyStatus;

    /**
     * 1 or 2, posted after the privacy check.
     */
    public final MutableLiveData<Integer> countLiveData;

    /**
     * Posted true once the attribution is settled and the splash may route on.
     */
    public final MutableLiveData<Boolean> attributionResult;

    public SplashViewModel() {
        StringDecryptor.decrypt("");
        privacyStatus = new MutableLiveData<>();
        countLiveData = new MutableLiveData<>();
        attributionResult = new MutableLiveData<>();
    }

    /** Starts the privacy check, whose answer arrives through progressState(). */
    public final void start(Context context) {
        checkPrivacyStatus(context);
    }

    /** 1: consent given, go on; 2: the privacy dialog must be shown first. */
    public final MutableLiveData<Integer> progressState() {
        return countLiveData;
    }

    public final MutableLiveData<Boolean> getAttributionResult() {
        return attributionResult;
    }

    public final MutableLiveData<Boolean> attributionReady() {
        return attributionResult;
    }

    public final void checkPrivacyStatus(Context context) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdatePrivacyStatusCoroutine(context, this, (Continuation<? super UpdatePrivacyStatusCoroutine>) null));
    }

    public final MutableLiveData<Integer> getCountLiveData() {
        return countLiveData;
    }

    public final MutableLiveData<Boolean> getPrivacyStatus() {
        return privacyStatus;
    }

    /**
     * Posts the given value to countLiveData on the main dispatcher.
     */
    public final void loadCount(int count) {
        @DebugMetadata(c = "", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
        final class PortraitCountCoroutine extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object obj) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(StringDecryptor.decrypt(""));
                }
                ResultKt.throwOnFailure(obj);
                SplashViewModel.this.getCountLiveData()
                        .setValue(Boxing.boxInt(count));
                return Unit.INSTANCE;
            }

            public PortraitCountCoroutine(int count, Continuation<? super PortraitCountCoroutine> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new PortraitCountCoroutine(count, (Continuation) continuation);
            }

            @Override
            public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                return ((PortraitCountCoroutine) (Object) create(coroutineScope, continuation))
                        .invokeSuspend(Unit.INSTANCE);
            }
        }
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PortraitCountCoroutine(count, (Continuation<? super PortraitCountCoroutine>) null));
    }
}
