/*
 * Returns the template_share_pref SharedPreferences from the application context each time it is
 * invoked. The class holds no state, so one INSTANCE serves every caller.
 */
package app.cutout.template.cache.data.source.repo;

import android.content.SharedPreferences;

import app.cache.util.AppFacade;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrefsProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public static final PrefsProvider INSTANCE = new PrefsProvider();

    public PrefsProvider() {
        super(0);
    }

    @Override
    public final SharedPreferences invoke() {
        // Mode 0 is Context.MODE_PRIVATE, and Android caches preferences per name, so repeated
        // calls give the same object.
        return AppFacade.getContext().getSharedPreferences("template_share_pref", 0);
    }
}
