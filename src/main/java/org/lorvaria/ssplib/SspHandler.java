/*
 * Forwards each message from this Handler to an IHandler held only by a weak reference, so the
 * handler does not keep its target alive. Once the target has been collected, messages are dropped
 * without error.
 */
package org.lorvaria.ssplib;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

import app.ads.camera.module.StringDecryptor;

import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;

public final class SspHandler extends Handler {
    /**
     * The target is held weakly and looked up again for every message.
     */
    public final WeakReference<IHandler> weakReference;

    public SspHandler(WeakReference<IHandler> weakReference) {
        Intrinsics.checkParameterIsNotNull(weakReference, StringDecryptor.decrypt(""));
        this.weakReference = weakReference;
    }

    @Override
    public void handleMessage(Message message) {
        Intrinsics.checkParameterIsNotNull(message, StringDecryptor.decrypt(""));
        super.handleMessage(message);
        // The target is read twice. If it is collected between the check and the second read, the
        // null branch throws TypeCastException rather than dropping the message.
        if (this.weakReference.get() != null) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
            IHandler iHandler = weakReference.get();
            if (iHandler != null) {
                iHandler.handleMessage(message);
                return;
            }
            throw new TypeCastException(StringDecryptor.decrypt(""));
        }
    }

    public interface IHandler {
        void handleMessage(Message message);
    }

}
