package app.config.loader.model;

import android.app.Application;

import app.adsettings.core.AdSettings;
import app.ads.camera.core.EncodedStrings;
import app.cache.util.SettingsStore;
import app.ads.camera.core.startup.AbstractAdLoader;
import app.cache.storage.ServiceLauncher;
import app.ads.camera.core.startup.StartupInitializer;
import app.ads.camera.core.startup.WallpaperToggle;
import app.style.core.AdStyle;

import feed.template.CoroutineScope;

import runtime.Boxing;
import runtime.Unit;
import runtime.coroutines.Continuation;
import runtime.coroutines.impl.base.CoroutineDebugInfo;
import runtime.coroutines.impl.base.SuspendBlock;
import runtime.coroutines.intrinsics.SuspendState;
import runtime.lang.functions.ApiResult;

@CoroutineDebugInfo(c = "com.bramerel.edit.free.AppSdkAgreedPrivacyInit$onCreateInit$2", f = "AppSdkAgreedPrivacyInit.kt", l = {}, m = "invokeSuspend")
public final class PrivacyInitCoroutine extends SuspendBlock implements ApiResult<CoroutineScope, Continuation<? super Unit>, Object> {

    public int label;
    public final Application val$application;

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState.coroutineSuspend();
        if (this.label == 0) {
            Boxing.box(obj);

            AdStyle.init(val$application).initAll(val$application);
            StartupInitializer.init(val$application);

            SettingsStore.companion.init().init(val$application);
            if (ServiceLauncher.getInstance().isWallpaperEnabled()) {
                WallpaperToggle.onStart();
            } else {
                WallpaperToggle.onStop();
            }

            AbstractAdLoader.launch(AbstractAdLoader.INSTANCE, false, 1, null);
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
