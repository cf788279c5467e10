package app.ads.camera.module.nativead.provider;

import android.content.Context;

/** Gives the offline ads the context they load and show with. */
public interface ContextProvider {
    Context getContext();
}
