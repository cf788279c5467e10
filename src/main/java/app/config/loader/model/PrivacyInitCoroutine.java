package app.config.loader.model;

import android.app.Application;

import app.adsettings.core.AdSettings;
import app.ads.camera.core.EncodedStrings;
import app.cache.util.SettingsStore;
import app.ads.camera.core.startup.HomeAdPreloader;
import app.cache.storage.CameraPreferences;
import app.ads.camera.core.startup.StartupInitializer;
import app.ads.camera.core.startup.WallpaperToggle;
import app.style.core.SspInitializer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bramerel.edit.free.AppSdkAgreedPrivacyInit$onCreateInit$2", f = "AppSdkAgreedPrivacyInit.kt", l = {}, m = "invokeSuspend")
public final class PrivacyInitCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public int label;
    public final Application val$application;

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);

            SspInitializer.init(val$application).initAll(val$application);
            StartupInitializer.init(val$application);

            SettingsStore.companion.init().init(val$application);
            if (CameraPreferences.getInstance().isWallpaperEnabled()) {
                WallpaperToggle.onStart();
            } else {
                WallpaperToggle.onStop();
            }

            HomeAdPreloader.launch(HomeAdPreloader.INSTANCE, false, 1, null);
            AdSettings.init(val$application);

            return Unit.INSTANCE;
        }
        throw new IllegalStateException(EncodedStrings.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
    }

    public PrivacyInitCoroutine(Application application, Continuation<? super PrivacyInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        val$application = application;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PrivacyInitCoroutine(val$application, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((PrivacyInitCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
