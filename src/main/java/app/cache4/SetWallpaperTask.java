package app.cache4;

import app.ads.camera.module.StringDecryptor;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

@DebugMetadata(c = "com.bramerel.edit.free.wallpaper.cache.ProxyCacheManager$registeredUrls$1$entryRemoved$1", f = "ProxyCacheManager.kt", l = {}, m = "invokeSuspend")
public final class SetWallpaperTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String url;
    public int label;
    public final ProxyCacheManager outer;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new SetWallpaperTask(this.outer, this.url, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SetWallpaperTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SetWallpaperTask(ProxyCacheManager proxyCacheManager,
                            String url,
                            Continuation<? super SetWallpaperTask> continuation) {
        super(2, (Continuation) continuation);
        this.outer = proxyCacheManager;
        this.url = url;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                this.outer.releaseUrl(this.url);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }
}
