package org.lorvaria.mediation.alias;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import org.galmera.mediation.activity.InlandInterActivity;
import org.galmera.mediation.activity.InlandNatActivity;
import org.galmera.mediation.activity.InlandSplActivity;

import java.util.HashMap;
import java.util.Map;

import app.cache.util.AppFacade;

/**
 * Finds the alias of each full-screen host activity: a subclass of it that the app declares in its
 * manifest (such as those in {@code org.galmera.mediation.activity.alias}). Each lookup is made
 * once and kept.
 */
public final class AliasActivityCollector {
    private static final Map<Class<?>, Optional<Class<?>>> found = new HashMap<>();

    private AliasActivityCollector() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static Optional<Class<? extends InlandInterActivity>> subClassOfInlandInterActivity() {
        return (Optional<Class<? extends InlandInterActivity>>) (Optional<?>) subClassOf(InlandInterActivity.class);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static Optional<Class<? extends InlandNatActivity>> subClassOfInlandNatActivity() {
        return (Optional<Class<? extends InlandNatActivity>>) (Optional<?>) subClassOf(InlandNatActivity.class);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static Optional<Class<? extends InlandSplActivity>> subClassOfInlandSplActivity() {
        return (Optional<Class<? extends InlandSplActivity>>) (Optional<?>) subClassOf(InlandSplActivity.class);
    }

    /** The first activity of the manifest that is a proper subclass of {@code base}. */
    @NonNull
    private static synchronized Optional<Class<?>> subClassOf(@NonNull Class<? extends Activity> base) {
        Optional<Class<?>> known = found.get(base);
        if (known != null) {
            return known;
        }
        Optional<Class<?>> result = Optional.absent();
        Context context = AppFacade.getContext();
        if (context != null) {
            try {
                PackageInfo info = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (info.activities != null) {
                    for (ActivityInfo activity : info.activities) {
                        try {
                            Class<?> c = Class.forName(activity.name, false, base.getClassLoader());
                            if (c != base && base.isAssignableFrom(c)) {
                                result = Optional.<Class<?>>of(c);
                                break;
                            }
                        } catch (ClassNotFoundException ignored) {
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        found.put(base, result);
        return result;
    }
}
