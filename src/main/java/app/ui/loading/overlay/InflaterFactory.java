/*
 * A Kotlin zero-argument function that returns a LayoutInflater for its stored context; passing it
 * to lazy defers getting the inflater until first read.
 */
package app.ui.loading.overlay;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InflaterFactory extends Lambda<LayoutInflater> implements Function0<LayoutInflater> {
    public final Context context;
    public InflaterFactory(Context context) {
        super(0);
        this.context = context;
    }
    @Override
    public final LayoutInflater invoke() {
        return LayoutInflater.from(this.context);
    }
}
