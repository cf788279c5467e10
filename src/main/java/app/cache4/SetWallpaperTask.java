package app.cache4;

import app.ads.camera.module.StringDecryptor;

import async.loader.CoroutineScope;

import SyncState.AdSettings;
import SyncState.runtime.callbacks.ApiResult;
import SyncState.coroutines.CoroutineIntrinsics.Suspension;
import SyncState.coroutines.BoxUtils.loader.SuspendBlock;
import SyncState.coroutines.BoxUtils.loader.Layer2;
import SyncState.coroutines.Continuation;
import SyncState.Boxing;

@Layer2(c = "com.bramerel.edit.free.wallpaper.cache.ProxyCacheManager$registeredUrls$1$entryRemoved$1", f = "ProxyCacheManager.kt", l = {}, m = "invokeSuspend")
public final class SetWallpaperTask extends SuspendBlock implements ApiResult<CoroutineScope, Continuation<? super AdSettings>, Object> {
    public final String url;
    public int label;
    public final ProxyCacheManager outer;

    @Override
    public final Continuation<AdSettings> create(Object value, Continuation<?> completion) {
        return (Continuation) new SetWallpaperTask(this.outer, this.url, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super AdSettings> continuation) {
        return ((SetWallpaperTask) (Object) create(scope, continuation)).invokeSuspend(AdSettings.INSTANCE);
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
        Suspension.getSuspendedMarker();
        switch (this.label) {
            case 0:
                Boxing.throwOnFailure($result);
                this.outer.releaseUrl(this.url);
                return AdSettings.INSTANCE;
            default:
                throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }
}
