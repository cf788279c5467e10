/*
 * Hands a Bitmap loaded by Glide to a Kotlin function: Glide calls onResourceReady with the
 * finished bitmap, which goes to the stored callback.
 */
package app.album.common;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapTarget extends SimpleTarget<Bitmap> {

    public final Function1<Bitmap, Unit> callback;

    public BitmapTarget(Function1<? super Bitmap, Unit> callback) {
        this.callback = (Function1<Bitmap, Unit>) callback;
    }
        
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Function1<Bitmap, Unit> function1 = this.callback;
        // A null callback is accepted by the constructor, and the bitmap is then silently dropped.
        if (function1 != null) {
            function1.invoke(resource);
        }
    }
        
}
