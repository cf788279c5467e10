/*
 * A coroutine body that writes a bitmap as a PNG file to the path from
 * WallpaperLoader.getCacheDirOf, unless that file already exists. It has no suspension points.
 * invoke builds a fresh instance through create and runs invokeSuspend once with Unit. Write
 * errors are swallowed, so the coroutine always completes with Unit unless a non-Exception
 * Throwable escapes.
 */
package app.surface.render;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import app.ads.camera.module.StringDecryptor;

@DebugMetadata(c = "com.bramerel.edit.free.wallpaper.dynamicw.WallpaperUtil$saveWallpaperToLocal$1", f = "WallpaperUtil.kt", l = {}, m = "invokeSuspend")
public final class SaveWallpaperContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The captured bitmap, which create copies into each new instance.
    public final Bitmap $bitmap;
    // The state-machine label. It is never advanced here, so it stays 0 for a single run.
    public int label;

    public SaveWallpaperContinuation(Bitmap bitmap, Continuation<? super SaveWallpaperContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveWallpaperContinuation(this.$bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SaveWallpaperContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Any label other than 0 means an invalid resumption, and it is rejected.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecryptor.decrypt("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }
        // If the coroutine was resumed with a failure result, that failure is rethrown before any
        // work starts.
        ResultKt.throwOnFailure(obj);
        File cacheDir = WallpaperLoader.getCacheDirOf(WallpaperLoader.INSTANCE);
        if (cacheDir != null) {
            Bitmap bmp = this.$bitmap;
            // An existing file is kept as it is, so nothing is rewritten on later calls.
            if (cacheDir.exists()) {
                return Unit.INSTANCE;
            }
            BufferedOutputStream bufferedOutputStream = null;
            try {
                File parentFile = cacheDir.getParentFile();
                if (parentFile != null) {
                    // The mkdirs result is ignored. A missing directory shows up instead as an
                    // exception from createNewFile or FileOutputStream, which the catch below
                    // handles.
                    Boxing.boxBoolean(parentFile.mkdirs());
                }
                cacheDir.createNewFile();
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(cacheDir));
                // PNG is lossless, so Android ignores the quality value of 100 for this format.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
                bufferedOutputStream.flush();
            } catch (Exception e) {
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.close();
                    } catch (Exception unused2) {
                    }
                }
                return Unit.INSTANCE;
            } catch (Throwable th) {
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.close();
                    } catch (Exception unused3) {
                    }
                }
                throw th;
            }
            try {
                // The stream is non-null here, because normal completion of the try means it was
                // assigned.
                bufferedOutputStream.close();
            } catch (Exception unused) {
            }
        }
        return Unit.INSTANCE;
    }
}
